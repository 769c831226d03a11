/*
 * Keeps one progress listener per image url in a static, thread-safe map shared by every caller.
 */
package app.common.base.image.glide;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The progress listeners of the images being loaded, by url.
 */
public class ProgressManager {
    /**
     * A later addListener for the same url replaces the earlier listener.
     */
    private static final Map<String, ProgressListener> listeners = new ConcurrentHashMap<>();

    public static void addListener(String url, ProgressListener listener) {
        if (url != null && listener != null) {
            listeners.put(url, listener);
        }
    }

    public static ProgressListener getListener(String url) {
        // The map rejects null keys, so a null url gives null here instead of throwing.
        return url == null ? null : listeners.get(url);
    }

    public static void removeListener(String url) {
        if (url != null) {
            listeners.remove(url);
        }
    }
}
