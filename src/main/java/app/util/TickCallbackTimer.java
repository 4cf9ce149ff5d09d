package app.util;

import android.os.CountDownTimer;

/**
 * Forwards CountDownTimer callbacks to the listener. The listener must be non-null, since both
 * callbacks call it without a check.
 */
public class TickCallbackTimer extends CountDownTimer {
    private TimerListener listener;

    /**
     * @param millisInFuture Number of milliseconds from start, which will run as a coundown
     * @param countDownInterval Tick length
     */
    public TickCallbackTimer(long millisInFuture, long countDownInterval, TimerListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        listener.onTimerFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.onTimerTick(millisUntilFinished);
    }

    public interface TimerListener {
        void onTimerFinish();
        void onTimerTick(long millisUntilFinished);
    }
}
