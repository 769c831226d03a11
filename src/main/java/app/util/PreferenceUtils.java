/*
 * Reads and writes strings in one private preferences file named "app_prefs", not the default
 * preferences file.
 */
package app.util;

import android.content.Context;

/**
 * Strings in the app's default SharedPreferences file.
 */
public class PreferenceUtils {

    public static String getString(Context context, String key) {
        // A missing key gives an empty string.
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getString already sees the value.
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
