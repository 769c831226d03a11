package app.util;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {

    /** Dark status bar icons on a light background when light is true, light icons otherwise. */
    public static void setStatusBarLight(boolean light, Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Only the light-status-bar bit changes; the other system UI flags read above are kept.
        decorView.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
