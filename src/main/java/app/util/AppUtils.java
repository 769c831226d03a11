/*
 * Reads details of an installed package from PackageManager: a meta-data value, the version name,
 * the label, the signatures and an MD5 hex digest of the first signature. Two values are cached
 * through PreferenceUtils, the channel under "mySid" and a device UUID under "UUID". Each is
 * computed only while the stored value is empty and is then written back, so later calls skip the
 * lookup. Most failures turn into null, an empty string or the fixed channel "admin";
 * getVersionName lets its exception through.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import app.support.DeviceUuidFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 一些APP基本信息的获取
 */
public class AppUtils {

    /**
     * Any value type, for example an integer entry, comes back as text through String.valueOf; a
     * failed package lookup is printed and then handled as below.
     */
    public static String getMetaData(Context context, String key) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A failed package lookup, no meta-data or a missing key gives null.
        Object value = appInfo == null || appInfo.metaData == null ? null : appInfo.metaData.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Throws PackageManager.NameNotFoundException for a package that is not installed, instead of
     * returning null.
     */
    public static String getVersionName(Context context, String packageName) throws Exception {
        return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
    }

    /**
     * Yields null for a null or empty name, an unknown package or a null PackageInfo; otherwise it
     * returns the signatures read with GET_SIGNATURES.
     */
    public static Signature[] getSignatures(Context context, String packageName) {
        if ((packageName == null) || (packageName.length() == 0)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (null == packageInfo) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return packageInfo.signatures;
    }

    /** The software number: the channel the app is published in. */
    public static String getSid(Context context) {
        return getChannel(context);
    }

    /**
     * Once a channel is cached under "mySid", the meta-data is not read again. Any exception on
     * the way, from the preferences or the lookup, also yields "admin".
     */
    public static String getChannel(Context context) {
        String mySid;

        try {
            mySid = PreferenceUtils.getString(context, "mySid", "");

            if (StringUtils.isEmpty(mySid)) {
                mySid = AppUtils.getMetaData(context, "UMENG_CHANNEL");
                // A missing meta-data entry is not stored, so it is looked up again next time;
                // until then the fixed channel below answers, as for a failure.
                if (mySid == null) return "admin";
                PreferenceUtils.putString(context, "mySid", mySid);
            }

        } catch (Exception e) {
            return "admin";
        }

        return mySid;
    }

    /**
     * Only the first signature is hashed; no signatures, or a package that cannot be read, gives
     * null.
     */
    public static String getSignatureMd5(Context context, String packageName) throws NoSuchAlgorithmException {
        Signature[] signatures = getSignatures(context, packageName);
        if (signatures == null || signatures.length == 0) {
            return null;
        }
        return md5Hex(signatures[0].toByteArray());
    }

    /**
     * An unknown package gives an empty string, not null.
     */
    public static String getAppLabel(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        String label = "";
        try {
            label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return label;
    }

    /**
     * The declared exception never leaves this method: it and any other failure, such as null
     * data, are printed and an empty string is returned.
     */
    public static String md5Hex(byte[] data) throws NoSuchAlgorithmException {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(data);
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking turns a signed byte such as -1 into 255, so toHexString gives "ff"
                // rather than "ffffffff". Values below 16, such as 10, get a leading zero to make
                // "0a", so a 16-byte digest gives 32 characters.
                int i = b & 0xFF;
                if (i < 16) {
                    builder.append("0");
                }
                builder.append(Integer.toHexString(i));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return "";
    }

    /**
     * The name is read through the label's resource id, so a failure such as a label with no
     * resource behind it is printed and null is returned.
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * DeviceUuidFactory is consulted only when nothing is stored under "UUID"; its result is
     * stored and returned by later calls.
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
