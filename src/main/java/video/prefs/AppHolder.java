/*
 * Process-wide holder created eagerly in a static block. init stores the Application and
 * initializes VideoPrefs with it; getApplication returns null until init runs.
 */
package video.prefs;

import android.app.Application;

public class AppHolder {
    public static AppHolder instance;
    public Application application;

    static {
        instance = new AppHolder();
    }

    public static Application getApplication() {
        return instance.application;
    }

    public static AppHolder getInstance() {
        return instance;
    }

    public static void init(Application application) {
        AppHolder.getInstance().application = application;
        VideoPrefs.init(application);
    }
}
