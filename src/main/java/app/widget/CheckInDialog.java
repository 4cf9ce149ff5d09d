/*
 * Shows a cancelable check-in dialog with total and consecutive day counts and a check button. The
 * check button only forwards to the listener given to setListener and leaves the dialog open; the
 * close button dismisses it. Call setData to fill the texts and the button state, then call show.
 */
package app.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welsalio.eqibao.R;

public class CheckInDialog {
    private View contentView;

    private AlertDialog dialog;
    private TextView continueDaysText;
    private TextView totalDaysText;
    private Button checkButton;

    private CheckInListener listener;

    public CheckInDialog(Context context) {
        contentView = View.inflate(context, R.layout.content_check_in_dialog, null);
        initViews(context);
    }

    private void initViews(Context context) {
        dialog = new AlertDialog.Builder(context, R.style.MDialog)
                .setView(contentView)
                .setCancelable(true)
                .create();
        checkButton = contentView.findViewById(R.id.btn_check_content_check_in_dialog);
        // A tap does nothing until a listener is set; the dialog itself does no check-in work.
        checkButton.setOnClickListener(this::onCheckClick);
        contentView.findViewById(R.id.btn_close_content_check_in_dialog).setOnClickListener(this::onCloseClick);
        totalDaysText = contentView.findViewById(R.id.tv_total_num_content_check_in_dialog);
        continueDaysText = contentView.findViewById(R.id.tv_continue_num_content_check_in_dialog);
    }

    private void onCheckClick(View v) {
        if (null != listener) {
            listener.onCheckIn();
        }
    }

    private void onCloseClick(View view) {
        dialog.dismiss();
    }

    public void setListener(CheckInListener listener) {
        this.listener = listener;
    }

    /**
     * Both counts are inserted as given into fixed phrases, so any string, even a non-number, is
     * shown.
     */
    public void setData(String totalDays, String continueDays, String checkText, String checkStatus) {
        continueDaysText.setText(String.format("已连续签到%s天", continueDays));
        totalDaysText.setText(String.format("累计签到%s天", totalDays));
        checkButton.setText(checkText);
        // A status of "1" disables the button. Any other value leaves its enabled state as it was,
        // so once it is disabled it stays disabled on later calls.
        if (TextUtils.equals("1", checkStatus)) {
            checkButton.setEnabled(false);
        }
    }

    public void show() {
        dialog.show();
    }

    public interface CheckInListener {
        void onCheckIn();
    }
}
