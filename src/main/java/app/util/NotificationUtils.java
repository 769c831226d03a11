/*
 * Reports whether this app may post notifications, choosing a reflection path by API level. From
 * Android O it calls areNotificationsEnabledForPackage on the NotificationManager's service, and
 * falls back to NotificationManagerCompat if that fails. Below O it reads the OP_POST_NOTIFICATION
 * app-op through checkOpNoThrow. The two string constants name the reflected method and field.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtils {
    public static final String CHECK_OP_METHOD = "checkOpNoThrow";

    public static final String OP_POST_NOTIFICATION_KEY = "OP_POST_NOTIFICATION";

    public static boolean areNotificationsEnabled(Context context) {
        // SDK_INT 26 and above take the service path; older releases take the app-ops path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return areNotificationsEnabledViaService(context);
        } else {
            return isPostNotificationAllowedViaAppOps(context);
        }
    }

    public static boolean areNotificationsEnabledViaService(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;
        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getService and areNotificationsEnabledForPackage are not public API, so they are
            // found with getDeclaredMethod and made accessible before invoking.
            Method m1 = mNotificationManager.getClass().getDeclaredMethod("getService");
            m1.setAccessible(true);
            Object mService = m1.invoke(mNotificationManager);
            Method m2 = mService.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
            m2.setAccessible(true);
            // The package name and uid are those of the calling app. A null result would throw on
            // unboxing, and that is also caught below.
            return (Boolean) m2.invoke(mService, packageName, uid);
        } catch (Exception e) {
            // If reflection fails or is blocked, the public query answers instead.
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    /**
     * Lint's API-level check is suppressed for the AppOpsManager calls in this method.
     */
    @SuppressLint("NewApi")
    public static boolean isPostNotificationAllowedViaAppOps(Context context) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;

        try {
            Class<?> cls = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = cls.getMethod(CHECK_OP_METHOD, Integer.TYPE, Integer.TYPE,
                    String.class);
            Field postNotificationConstant = cls.getDeclaredField(OP_POST_NOTIFICATION_KEY);
            // The op code comes from the static OP_POST_NOTIFICATION field; for a static field,
            // Field.get ignores its argument.
            int value = (Integer) checkOpNoThrowMethod.invoke(ops, (Integer) postNotificationConstant.get(Integer.class),
                    uid, packageName);
            // Only MODE_ALLOWED counts as enabled; any other mode, such as MODE_IGNORED, reports
            // false.
            return value == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unlike the service path, which falls back to the public query, a reflection failure here
        // reports notifications as disabled.
        return false;
    }
}
