package app.util;

/**
 * Guards against double taps: a tap within 500 ms of the last counted one is a fast click.
 */
public class ClickUtil {
    private static final long INTERVAL_MILLIS = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < INTERVAL_MILLIS;
        // A fast tap doesn't move the mark: of taps at 0, 400 and 800 ms, those at 0 and 800
        // count.
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
