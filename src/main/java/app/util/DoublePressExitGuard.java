/*
 * Decides whether a back press should exit: it returns true only when the previous press came less
 * than intervalMillis earlier, and otherwise shows a short toast with the hint message.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 两次按退出程序
 */
public class DoublePressExitGuard {
    private int intervalMillis;
    private Context context;
    private long lastPressTime;
    private String message;

    private static String DEFAULT_MESSAGE = "再按一次退出程序";

    public static String EXIT_HINT = "Press again to exit the program";

    public DoublePressExitGuard(Context context, String message, int intervalMillis) {
        this.context = context;
        this.message = message;
        this.intervalMillis = intervalMillis;
    }

    // default 2 seconds
    public DoublePressExitGuard(Context context, String message){
        this(context, message, 2000);
    }

    public DoublePressExitGuard(Context context){
        this(context, DEFAULT_MESSAGE, 2000);
    }

    public boolean handleBackPress() {
        long curPressTime = System.currentTimeMillis();
        // lastPressTime starts at 0, so the first press never counts as a double; it is updated on
        // every press. With 2000 ms, presses at t and t + 1500 return false, then true.
        boolean doublePressed = curPressTime - lastPressTime < intervalMillis;
        lastPressTime = curPressTime;

        if (!doublePressed) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        return doublePressed;
    }

    public void setIntervalMillis(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
