/*
 * Request body map that, when constructed, fills fixed system parameters about the app, the device
 * and the time of the request. Its keys are the string values of its own fields. putSign formats a
 * parameter map, hashes it with a fixed key prefix and stores the uppercase MD5 under the sign
 * key. Because it hashes whatever map it is given, entries added after the call are not covered by
 * the returned sign.
 */
package com.caltanex.pandasdk.net.body;

import android.content.Context;
import android.os.Build;

import com.caltanex.pandasdk.core.user.PandaUser;

import com.common.base.support.AppInfo;
import app.support.RandomStrings;
import com.common.base.support.TimeUtils;
import video.account.UserAccount;
import video.prefs.AppHolder;
import app.util.AppUtils;
import app.util.DeviceInfo;
import app.util.StringUtils;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Raw HashMap, so keys and values are untyped, although the constructor stores strings only.
 */
public class BodyMap extends HashMap {
    /**
     * Context and user are read once, when the body is created. The context must already be set in
     * AppHolder before any BodyMap is built.
     */
    public Context context = AppHolder.getApplication();
    public UserAccount userAccount = PandaUser.getInstance();

    /**
     * 系统参数
     */
    public String pid = "pid";// int    请求端:50代表android系统上层聚合sdk
    public String sid = "sid";// int     软件编号 默认渠道编号,参考参数列表
    public String version = "version";// String    软件版本号 必填,例如1.0.0,字母大写
    public String vercode = "vercode";// int     软件版本号
    public String sver = "sver";// String     系统版本号
    public String noncestr = "noncestr";// String    随机字符串 必填
    public String timestamp = "timestamp";// String   秒
    public String uuid = "uuid";// String   设备唯一号 必填
    public String pname = "pname";// String   包名 必填
    public String qname = "qname";// String    签名  必填
    public String iccid = "iccid";// String  SIM卡的唯一串号
    public String imsi = "imsi";// String     移动用户码
    public String imei = "imei";// String      移动设备码
    public String macAddress = "macAddress";//    String mac地址
    public String mobileModel = "mobileModel";//    String     机型
    public String sign = "sign";// String     签名

    /**
     * Each value is built with an empty-string prefix, so a null result is stored as the text null
     * rather than as a null value.
     */
    public BodyMap() {
        put(pid, "50");
        put(sid, "" + AppUtils.getSid(context));
        put(version, "" + AppInfo.getVersionName(context));
        put(sver, "" + Build.VERSION.RELEASE);
        put(vercode, "" + AppInfo.getVersionCode(context));
        // Thirty-two random characters give each body a fresh nonce.
        put(noncestr, "" + RandomStrings.getRandomStr(32));
        // Dividing milliseconds by 1000 gives whole seconds; for example, 12345678 ms is stored as
        // 12345.
        put(timestamp, "" + (TimeUtils.getCurrentTimeMillis() / 1000));
        put(uuid, "" + AppUtils.getDeviceUuid(context));
        put(pname, "" + context.getPackageName());
        // If MD5 is unavailable, the exception is printed and qname is left out of the map.
        try {
            put(qname, "" + AppUtils.getSignatureMd5(context, context.getPackageName()));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        put(iccid, "" + DeviceInfo.getIccid(context));
        put(imsi, "" + DeviceInfo.getImsi(context));
        put(imei, "" + DeviceInfo.getDeviceId(context));
        put(macAddress, "" + DeviceInfo.getFallbackIp(context));
        put(mobileModel, "" + DeviceInfo.getModel());
    }

    /**
     * Formats the given map, prepends the fixed keyValue entry, MD5-hashes the UTF-8 bytes and
     * uppercases the hex. An empty formatted string or a failed hash throws
     * IllegalArgumentException from the precondition checks.
     */
    public String putSign(Map<String, String> map) {
        String formatUrlMap = StringUtils.formatUrlMap(map, false);
        Preconditions.checkArgument(!Strings.isNullOrEmpty(formatUrlMap), "formatUrlMap cannot empty!");
        String sign = null;
        try {
            sign = AppUtils.md5Hex(("keyValue=YOUR_SIGN_KEY&" + formatUrlMap).getBytes(StandardCharsets.UTF_8)).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        Preconditions.checkArgument(!Strings.isNullOrEmpty(sign), "sign cannot empty!");
        // The result goes into this map under the sign key, even when a different map was hashed.
        put(this.sign, "" + sign);
        return sign;
    }
}
