// Stand-in for the date picker dialog the code names (its library is not served): year / month / day wheels on the jaaksi pickerview wheel; confirm hands back the picked Date.
package widget.picker.date.dialog;

import android.content.Context;

import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A date picker dialog. The type says which wheels it has: 1 = year, 2 = month, 4 = day, added together
 * (7 = year, month and day). A date part without a wheel is taken from the current date. The day wheel always
 * holds the days of the picked month. Confirm hands the listener the picked date at 00:00, which becomes the date
 * shown the next time.
 */
public class DatePickerDialog extends BasePicker {

    /** Told the picked date when the user confirms. */
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog dialog, Date date);
    }

    private static final int TYPE_YEAR = 1;
    private static final int TYPE_MONTH = 2;
    private static final int TYPE_DAY = 4;
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final OnDateSetListener listener;
    private final Calendar current = Calendar.getInstance();
    private final PickerView<CharSequence> yearView;
    private final PickerView<CharSequence> monthView;
    private final PickerView<CharSequence> dayView;

    private DatePickerDialog(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        int type = builder.type & (TYPE_YEAR | TYPE_MONTH | TYPE_DAY);
        if (type == 0) {
            type = TYPE_YEAR | TYPE_MONTH | TYPE_DAY;
        }
        yearView = (type & TYPE_YEAR) != 0 ? new PickerView<CharSequence>(context) : null;
        monthView = (type & TYPE_MONTH) != 0 ? new PickerView<CharSequence>(context) : null;
        dayView = (type & TYPE_DAY) != 0 ? new PickerView<CharSequence>(context) : null;
        if (yearView != null) {
            List<CharSequence> years = new ArrayList<>();
            for (int year = MIN_YEAR; year <= MAX_YEAR; year++) {
                years.add(year + "年");
            }
            yearView.setItems(years);
            yearView.setOnSelectedListener((view, position) -> fillDays(pickedDayIndex()));
            addPicker(yearView);
        }
        if (monthView != null) {
            List<CharSequence> months = new ArrayList<>();
            for (int month = 1; month <= 12; month++) {
                months.add(twoDigits(month) + "月");
            }
            monthView.setItems(months);
            monthView.setOnSelectedListener((view, position) -> fillDays(pickedDayIndex()));
            addPicker(monthView);
        }
        if (dayView != null) {
            addPicker(dayView);
        }
        setCurrentMillis(System.currentTimeMillis());
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /** Puts the wheels on the date of {@code millis} (years outside 1900-2100 are brought inside). */
    public void setCurrentMillis(long millis) {
        current.setTimeInMillis(millis);
        int year = Math.max(MIN_YEAR, Math.min(MAX_YEAR, current.get(Calendar.YEAR)));
        int month = current.get(Calendar.MONTH);
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.clear();
        current.set(year, month, 1);
        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (yearView != null) {
            yearView.setSelectedPosition(year - MIN_YEAR);
        }
        if (monthView != null) {
            monthView.setSelectedPosition(month);
        }
        fillDays(current.get(Calendar.DAY_OF_MONTH) - 1);
    }

    private int selectedYear() {
        return yearView != null ? MIN_YEAR + yearView.getSelectedPosition() : current.get(Calendar.YEAR);
    }

    private int selectedMonth() {
        return monthView != null ? monthView.getSelectedPosition() : current.get(Calendar.MONTH);
    }

    private static int daysIn(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int pickedDayIndex() {
        return dayView != null ? dayView.getSelectedPosition() : current.get(Calendar.DAY_OF_MONTH) - 1;
    }

    /** Gives the day wheel the days of the picked month and puts it on day index {@code keep} (or the month's last). */
    private void fillDays(int keep) {
        if (dayView == null) {
            return;
        }
        int days = daysIn(selectedYear(), selectedMonth());
        List<CharSequence> items = new ArrayList<>();
        for (int day = 1; day <= days; day++) {
            items.add(twoDigits(day) + "日");
        }
        dayView.setItems(items);
        dayView.setSelectedPosition(Math.min(keep, days - 1));
    }

    @Override
    protected void onConfirm() {
        int year = selectedYear();
        int month = selectedMonth();
        int day = dayView != null
                ? dayView.getSelectedPosition() + 1
                : Math.min(current.get(Calendar.DAY_OF_MONTH), daysIn(year, month));
        current.clear();
        current.set(year, month, day);
        if (listener != null) {
            listener.onDateSet(this, current.getTime());
        }
    }

    /** Makes date picker dialogs of one type reporting to one listener. */
    public static class Builder {
        private final Context context;
        private final int type;
        private final OnDateSetListener listener;

        public Builder(Context context, int type, OnDateSetListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public DatePickerDialog build() {
            return new DatePickerDialog(this);
        }
    }
}
