package logging.core;

import timber.log.Timber;

/**
 * The app's log facade over Timber: one tag for every message, debug for plain messages and
 * error for failures. Nothing is printed until a Timber tree is planted.
 */
public final class Logger {

    private static final String TAG = "eqibao";

    private Logger() {}

    public static void log(String message) {
        Timber.tag(TAG).d(message);
    }

    public static void error(String message) {
        Timber.tag(TAG).e(message);
    }

    public static void error(Throwable throwable) {
        Timber.tag(TAG).e(throwable);
    }
}
