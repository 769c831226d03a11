/*
 * Sorts the active connection reported by ConnectivityManager into the NETWORK_* codes, and
 * answers yes/no questions about connectivity. getNetworkType also checks the system default proxy
 * host to tell two proxy gateways apart. The class only offers static methods; its constructor
 * throws.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

/**
 * Network工具类
 */
public class NetworkUtils {

    /**
     * Matched as substrings of the default proxy host in getNetworkType.
     */
    public static final String PROXY_HOST_172 = "10.0.0.172";
    public static final String PROXY_HOST_200 = "10.0.0.200";
    /**
     * Return codes of getNetworkType.
     */
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_PROXY_172 = 1;
    public static final int NETWORK_UNKNOWN = 2;
    public static final int NETWORK_WIFI = 3;
    public static final int NETWORK_PROXY_200 = 4;

    // Constructor
    public NetworkUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取网络类型
     *
     * @param context 上下文
     * @return int 网络类型
     */
    public static int getNetworkType(Context context) {
        // A null context is one of two ways to get NETWORK_UNKNOWN; the other is a non-Wi-Fi
        // network with no default proxy host.
        if (context == null) return NETWORK_UNKNOWN;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network, or one that is not available, is reported as NETWORK_MOBILE rather
        // than NETWORK_UNKNOWN.
        if (networkInfo == null || !networkInfo.isAvailable())
            return NetworkUtils.NETWORK_MOBILE;
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
            return NetworkUtils.NETWORK_WIFI;
        final String host = Proxy.getDefaultHost();
        if (host != null) {
            if (host.indexOf(NetworkUtils.PROXY_HOST_172) != -1)
                return NetworkUtils.NETWORK_PROXY_172;
            if (host.indexOf(NetworkUtils.PROXY_HOST_200) != -1)
                return NetworkUtils.NETWORK_PROXY_200;
            return NetworkUtils.NETWORK_MOBILE;
        }
        return NetworkUtils.NETWORK_UNKNOWN;
    }

    /**
     * Requires isConnected and the CONNECTED state, which is stricter than isNetworkAvailable,
     * whose only test is isAvailable.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED;
        }
        return false;
    }

    /**
     * An exception from the query is printed and counts as no network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean hasNetwork = false;
        if (cm != null) {
            try {
                NetworkInfo net = cm.getActiveNetworkInfo();
                if (net != null && net.isAvailable()) {
                    hasNetwork = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hasNetwork;
    }


    /**
     * Only the type of the active network is tested, not whether it is connected.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        return activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
