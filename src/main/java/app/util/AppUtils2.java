package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.support.DeviceUuidFactory;

/**
 * 一些APP基本信息的获取
 */
public class AppUtils2 {
    /**
     * Generated once and stored under the preference key "UUID", so later calls return the same
     * value. A missing or empty stored value is regenerated and overwritten.
     */
    public static String getDeviceUuid(Context context) {
        String uuid = PreferenceUtils.getString(context, "UUID");
        if (TextUtils.isEmpty(uuid)) {
            DeviceUuidFactory uuidHandler = new DeviceUuidFactory(context);
            uuid = uuidHandler.getDeviceUuid();
            PreferenceUtils.putString(context, "UUID", uuid);
        }
        return uuid;
    }
}
