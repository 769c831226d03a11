package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's model and identifiers; an identifier the app may not read is "".
 */
@SuppressLint({"MissingPermission", "HardwareIds"})
public class DeviceInfo {

    public static String getModel() {
        return Build.MODEL;
    }

    /** The SIM card's serial number. */
    public static String getIccid(Context context) {
        try {
            // Only a SecurityException turns into ""; with no SIM the platform returns null, and
            // that null passes through.
            return telephony(context).getSimSerialNumber();
        } catch (SecurityException e) {
            return "";
        }
    }

    /** The subscriber id of the SIM. */
    public static String getImsi(Context context) {
        try {
            return telephony(context).getSubscriberId();
        } catch (SecurityException e) {
            return "";
        }
    }

    /** The phone's IMEI. */
    public static String getDeviceId(Context context) {
        try {
            // Same rule as getIccid: where the value is unavailable, null can pass through.
            return telephony(context).getDeviceId();
        } catch (SecurityException e) {
            return "";
        }
    }

    /** The device's own IPv4 address on its network, sent where the MAC address can't be read. */
    public static String getFallbackIp(Context context) {
        try {
            // getNetworkInterfaces may return null; Collections.list then throws, the catch logs
            // it, and "" is returned.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // The first non-loopback IPv4 address in enumeration order wins; IPv6
                    // addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
