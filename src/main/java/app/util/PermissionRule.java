/*
 * Pairs a guide code with an explicit intent for one system settings activity. needsGuide asks the
 * package manager whether this device can resolve that intent, and openSettings starts it. Callers
 * should check needsGuide first, because starting an activity the device lacks throws. RULES is
 * the fixed list of all known screens.
 */
package app.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.List;

import video.prefs.AppHolder;

/**
 * One system settings screen where the user lets the app keep running (protected apps, auto-start,
 * background running), by the code DeviceHelper shows its guide under. It needs a guide on the
 * devices that have that screen.
 */
public class PermissionRule {

    /**
     * The list is fixed-size: Arrays.asList lets entries be set but not added or removed. Some
     * packages appear twice with different activities, such as codes 111 and 112 or 116 and 117,
     * so one device can match more than one rule.
     */
    public static final List<PermissionRule> RULES = Arrays.asList(
            new PermissionRule(100, "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
            new PermissionRule(101, "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            new PermissionRule(105, "com.meizu.safe", "com.meizu.safe.powerui.PowerAppPermissionActivity"),
            new PermissionRule(106, "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            new PermissionRule(107, "com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity"),
            new PermissionRule(109, "com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity"),
            new PermissionRule(110, "com.gionee.softmanager", "com.gionee.softmanager.MainActivity"),
            new PermissionRule(111, "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
            new PermissionRule(112, "com.letv.android.letvsafe", "com.letv.android.letvsafe.BackgroundAppManageActivity"),
            new PermissionRule(113, "com.yulong.android.security", "com.yulong.android.seccenter.tabbarmain"),
            new PermissionRule(114, "com.lenovo.security", "com.lenovo.security.purebackground.PureBackgroundActivity"),
            new PermissionRule(115, "com.lenovo.powersetting", "com.lenovo.powersetting.ui.Settings$HighPowerApplicationsActivity"),
            new PermissionRule(116, "com.zte.heartyservice", "com.zte.heartyservice.autorun.AppAutoRunManager"),
            new PermissionRule(117, "com.zte.heartyservice", "com.zte.heartyservice.setting.ClearAppSettingsActivity"));

    /**
     * The guide code passed in; it takes no part in resolving or starting the intent.
     */
    public final int type;
    public final Intent intent;

    public PermissionRule(int type, String packageName, String activityName) {
        this.type = type;
        // NEW_TASK lets the intent start from a non-activity context; the intent is built once and
        // reused by needsGuide and openSettings.
        this.intent = new Intent().setComponent(new ComponentName(packageName, activityName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * The app's name, taken from the application object held by AppHolder.
     */
    public static String getAppName() {
        return AppUtils.getAppName(AppHolder.getApplication());
    }

    /** Whether this device has the settings screen. */
    public boolean needsGuide() {
        // resolveActivity returns null when no installed activity matches the explicit component,
        // so a device without that package or screen gets false.
        return AppHolder.getApplication().getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    public void openSettings(Activity activity) {
        // Throws ActivityNotFoundException if the screen is absent, or SecurityException if it
        // isn't exported, so check needsGuide first.
        activity.startActivity(intent);
    }
}
