package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * toast 帮助类
 */
public class ToastHelper {

    /**
     * One shared Toast is reused. Later calls change its text and show it again rather than queue.
     * The application context from the first call is kept in this static field.
     */
    private static Toast toast;

    @SuppressLint("ShowToast")
    public static void showToast(Context context, String text){
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }

        toast.show();
    }

}
