/*
 * Stores strings in the private "video_prefs" SharedPreferences, with optional expiry. Each timed
 * key has a companion key, the key plus ".expiry", that holds an absolute time in milliseconds.
 * get checks it and drops an expired entry, put clears it, and remove deletes both keys.
 */
package video.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in SharedPreferences; a value put with a time flag expires after that many
 * seconds.
 */
public class CacheStore {
    private static final String EXPIRY = ".expiry";
    private final SharedPreferences preferences;

    private CacheStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Returns null without a context. */
    public static CacheStore create(Context context) {
        if (context == null) {
            return null;
        }
        return new CacheStore(context.getSharedPreferences("video_prefs", Context.MODE_PRIVATE));
    }

    public String get(String key) {
        // 0 means no expiry; it is what getLong returns when the companion key is missing.
        long expiry = preferences.getLong(key + EXPIRY, 0);
        // An expired entry is removed on read, and the lookup returns null.
        if (expiry != 0 && System.currentTimeMillis() > expiry) {
            remove(key);
            return null;
        }
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        // Clearing the expiry key makes a value that was timed before permanent. apply updates
        // memory at once, so a get right after sees the new value.
        preferences.edit().putString(key, value).remove(key + EXPIRY).apply();
    }

    public void putWithFlag(String key, String value, int timeFlag) {
        // Converts seconds to an absolute time. putWithFlag(k, v, 60) at time T stores T + 60000,
        // and get returns null from T + 60001 on. The 1000L keeps the product in long arithmetic.
        preferences.edit().putString(key, value)
                .putLong(key + EXPIRY, System.currentTimeMillis() + timeFlag * 1000L).apply();
    }

    public void remove(String key) {
        // Removes the value and its expiry in one edit.
        preferences.edit().remove(key).remove(key + EXPIRY).apply();
    }
}
