// Stand-in for jaaksi pickerview (not served): a dialog with one wheel per column; each column lists the getSubs() of the option picked in the column before it.
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Option picker with {@code hierarchy} linked columns. Column 0 shows the options given to {@link #setData}; column
 * i + 1 shows the subs of the option in the middle of column i, and is refilled (back at its first option) whenever
 * column i settles on another option. Confirm hands the listener one position and one option per column
 * (-1 and null for an empty column).
 */
public class OptionPicker extends BasePicker {

    /** Told the picked positions and options when the user confirms. */
    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }

    private final int hierarchy;
    private final OnOptionSelectListener listener;
    private final List<PickerView<OptionDataSet>> columns = new ArrayList<>();

    private OptionPicker(Builder builder) {
        super(builder.context);
        hierarchy = Math.max(1, builder.hierarchy);
        listener = builder.listener;
        for (int i = 0; i < hierarchy; i++) {
            final int column = i;
            PickerView<OptionDataSet> pickerView = new PickerView<>(context);
            pickerView.setOnSelectedListener((view, position) -> fillColumnsAfter(column));
            addPicker(pickerView);
            columns.add(pickerView);
        }
    }

    /** The number of linked columns. */
    public int getHierarchy() {
        return hierarchy;
    }

    /** Sets the options of the first column (null = none); every column goes back to its first option. */
    public void setData(List<? extends OptionDataSet> options) {
        PickerView<OptionDataSet> first = columns.get(0);
        first.setItems(options);
        first.setSelectedPosition(0);
        fillColumnsAfter(0);
    }

    /** Refills every column after {@code column} from the subs of the option picked before it. */
    private void fillColumnsAfter(int column) {
        for (int i = column + 1; i < hierarchy; i++) {
            OptionDataSet parent = columns.get(i - 1).getSelectedItem();
            PickerView<OptionDataSet> pickerView = columns.get(i);
            pickerView.setItems(parent == null ? null : parent.getSubs());
            pickerView.setSelectedPosition(0);
        }
    }

    @Override
    protected void onConfirm() {
        int[] positions = new int[hierarchy];
        OptionDataSet[] options = new OptionDataSet[hierarchy];
        for (int i = 0; i < hierarchy; i++) {
            positions[i] = columns.get(i).getSelectedPosition();
            options[i] = columns.get(i).getSelectedItem();
        }
        if (listener != null) {
            listener.onOptionSelect(this, positions, options);
        }
    }

    /** Makes option pickers; each {@link #create()} gives a new picker with this builder's settings. */
    public static class Builder {
        private final Context context;
        private final int hierarchy;
        private final OnOptionSelectListener listener;

        public Builder(Context context, int hierarchy, OnOptionSelectListener listener) {
            this.context = context;
            this.hierarchy = hierarchy;
            this.listener = listener;
        }

        public OptionPicker create() {
            return new OptionPicker(this);
        }
    }
}
