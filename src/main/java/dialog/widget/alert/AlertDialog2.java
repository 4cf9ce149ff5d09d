/*
 * Builds a themed Dialog from one layout. AlertDialogBuilder collects the theme, the layout and
 * the cancelable flag, and create applies them to a new AlertDialog2.
 */
package dialog.widget.alert;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

/**
 * A plain dialog that shows one layout, built with AlertDialogBuilder (theme, cancelable, layout).
 */
public class AlertDialog2 extends Dialog {

    public AlertDialog2(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class AlertDialogBuilder {

        private final Context context;
        private final int themeResId;
        /**
         * Cancelable unless setCancelable(false) is called.
         */
        private boolean cancelable = true;
        private int layoutRes;

        public AlertDialogBuilder(@NonNull Context context, @StyleRes int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        /** When false, neither the back key nor a touch outside closes the dialog. */
        public AlertDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialogBuilder setLayoutRes(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * Each call makes a new dialog from the current settings and returns it without showing
         * it.
         */
        public AlertDialog2 create() {
            AlertDialog2 dialog = new AlertDialog2(context, themeResId);
            // Layout 0 means none was set, so the dialog is created without content.
            if (layoutRes != 0) {
                dialog.setContentView(layoutRes);
            }
            // One flag drives both back-key cancel and cancel on outside touch, so a cancelable
            // dialog also closes when the user taps outside it.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }
    }
}
