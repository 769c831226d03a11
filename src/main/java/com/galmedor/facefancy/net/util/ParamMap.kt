/*
 * Builds a string map of common request parameters and fills in device, app-version, nonce and
 * timestamp entries when it is created. putSign then adds an upper-case MD5 signature of a given
 * map. The string properties hold key names, not values, so reassigning one after construction
 * does not rename an entry already stored.
 */
package com.galmedor.facefancy.net.util

import android.content.Context
import android.os.Build
import com.galmedor.facefancy.MyApp
import com.common.base.support.AppInfo
import app.support.RandomStrings
import com.common.base.support.TimeUtils
import app.util.AppUtils
import app.util.DeviceInfo
import app.util.StringUtils
import com.google.common.base.Preconditions
import java.security.NoSuchAlgorithmException

/**
 * 公共参数集合
 */
class ParamMap : HashMap<String, String>() {
    private val context: Context = MyApp.getContext()

    var pid = "pid"
    var sid = "sid"
    var version = "version"
    var vercode = "vercode"
    var sver = "sver"
    var noncestr = "noncestr"
    var timestamp = "timestamp"
    var uuid = "uuid"

    /* 包名*/
    var pname = "pname"

    /* 手机型号*/
    var mobileModel = "mobile_model"
    var sign = "sign"

    /**
     * The "pid" key is written as a literal, so the pid property has no effect on it.
     */
    init {
        super.put("pid", "50")
        super.put(sid, AppUtils.getSid(context))
        super.put(version, AppInfo.getVersionName(context).toString())
        super.put(sver, Build.VERSION.RELEASE)
        super.put(noncestr, RandomStrings.getRandomStr(32))

        //默认使用秒，通用
        super.put(timestamp, (TimeUtils.getCurrentTimeMillis() / 1000).toString())
        super.put(uuid, AppUtils.getDeviceUuid(context))
        super.put(vercode, AppInfo.getVersionCode(context).toString())
        super.put(mobileModel, DeviceInfo.getModel())
        super.put(pname, context.packageName)
    }

    /**
     * The signature covers only the entries in paraMap at the time of the call, so parameters
     * added later are not signed. The result is stored under the sign key and also returned.
     */
    fun putSign(paraMap: Map<String, String>): String {
        val sign: String
        val formatUrlMap = StringUtils.formatUrlMap(paraMap, false)
        Preconditions.checkNotNull(formatUrlMap, "formatUrlMap cannot empty!")
        // If MD5 is unavailable, the sign entry is set to an empty string instead of throwing.
        sign = try {
            AppUtils.md5Hex("keyValue=YOUR_KEY_VALUE&$formatUrlMap".toByteArray()).uppercase()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
        Preconditions.checkNotNull(sign, "sign cannot empty!")
        super.put(this.sign, sign)
        return sign
    }

}
