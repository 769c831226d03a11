/*
 * Sets up app-wide services when the process starts: WebView data directories, the file downloader
 * with 15-second timeouts, the Ijk-backed video player, ARouter and Umeng. The companion
 * `instance` is assigned in onCreate, and the process-name checks read it through getContext, so
 * those checks only work after that assignment. Two network calls run as coroutines on a shared
 * background scope with no ordering between them. The remote config call runs only in the main
 * process; it decrypts the response and stores two agreement URLs in PandaConfig, while the user
 * access call reports the current uid.
 */
package com.galmedor.facefancy

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.talbelia.fastdev.base.BaseApplication
import com.google.gson.Gson
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.statistics.common.MLog
import com.caltanex.pandasdk.core.config.PandaConfig
import com.caltanex.pandasdk.core.user.PandaUser
import app.util.AesUtils
import app.util.AppUtils
import com.galmedor.facefancy.net.bean.ConfigAnalyseBean
import app.network.ApiClient
import com.galmedor.facefancy.net.util.ParamMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

class MyApp : BaseApplication() {
    /**
     * SupervisorJob keeps a failure in one launched request from cancelling the other, and
     * Dispatchers.Default keeps both calls off the main thread.
     */
    private val applicationCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    companion object {
        // Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
        lateinit var instance: Context
        const val TAG = "MyApp"

        fun getContext(): Context {
            return instance
        }
    }

     /**
      * 远程服务配置
      */
     private fun fetchAppServerConfig() = applicationCoroutineScope.launch {
         try {
            val map = ParamMap().apply {
                put("key","zsyj")
            }
            map.putSign(map)
            val response = ApiClient.getApiService().getConfig(map)
             // A non-success response leaves PandaConfig unchanged, and network, decryption or
             // parsing errors are caught and only logged.
             if (response.isSuccess) {
                 //解密
                 val configJson = AesUtils.decrypt("YOUR_AES_KEY", response.content as String)
                 // The decrypted text is JSON, and its yszc and yhxy fields become the privacy and
                 // user agreement URLs.
                 val analyseBean = Gson().fromJson<ConfigAnalyseBean>(configJson, ConfigAnalyseBean::class.java)
                 //保存隐私协议和用户协议的链接
                 PandaConfig.getInstance().apply {
                     privacyUrl = analyseBean.yszc
                     userAgreementUrl = analyseBean.yhxy
                 }
                 Log.d(TAG, "解析服务器配置信息成功：" + configJson)
             }
         }catch (e:Exception){
             Log.d(TAG,"解析服务器配置信息失败:"+e.localizedMessage)
         }
    }

    /**
     * 获取当前进程名
     */
    private fun getCurrentProcessName(): String {
        val pid = Process.myPid() //当前APP进程的pid
        var result = ""
        val manager =
            getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The last matching entry wins, and if no process matches, the empty result makes
        // isMainProcess return false.
        for (info in manager.runningAppProcesses) {
            if (info.pid == pid) {
                result = info.processName
            }
        }
        return result
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // From API 28, WebView needs a separate data directory in each process. Secondary
        // processes use their process name as the suffix, while the main process, whose name
        // equals packageName, keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (packageName != processName) WebView.setDataDirectorySuffix(
                processName
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        // This is assigned before initSdk because isMainProcess reads the context through
        // getContext.
        instance = this

        // Connect and read timeouts are both 15000 ms, or 15 seconds.
        FileDownloader.setupOnApplicationOnCreate(this).connectionCreator(
            FileDownloadUrlConnection.Creator(
                FileDownloadUrlConnection.Configuration().connectTimeout(15000).readTimeout(15000)
            )
        ).commit()

        initDkVideoPlayer()
        initSdk()
    }

    private fun initARouterSdk() {
        ARouter.init(this)
    }

    private fun initDkVideoPlayer() {
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
            .setPlayerFactory(IjkPlayerFactory.create())
            .build())
    }

    private fun initSdk() {
        // Only the config fetch is limited to the main process. ARouter, Umeng and userAccess run
        // in every process that creates this Application.
        if (isMainProcess()) {
            //获取服务配置
            fetchAppServerConfig()
        }
        initARouterSdk()

        //友盟
        initUMengSdk()
        userAccess()
    }

    /**
     * 友盟sdk初始化
     */
    private fun initUMengSdk() {
        // 预初始化AppId 渠道号
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", AppUtils.getChannel(this))
        // 配置AppId，渠道号
        UMConfigure.init(
            this,
            "YOUR_UMENG_APP_KEY",
            AppUtils.getChannel(this),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        // With manual mode, Umeng records page views only where pages report them explicitly.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
        UMConfigure.setEncryptEnabled(true)
        UMConfigure.setLogEnabled(false)
        MLog.DEBUG = false
    }

    /**
     * 当前进程是否为主进程
     */
    private fun isMainProcess(): Boolean {
        return getContext().packageName == getCurrentProcessName()
    }

    /**
     * 统计用户信息
     */
    private fun userAccess() = applicationCoroutineScope.launch {
        try {
            val map: MutableMap<String, String> = ParamMap()
            // This request runs at the same time as the config fetch, so it does not wait for
            // PandaConfig to be updated.
            map["uid"] = PandaUser.getInstance().uid
            val response = ApiClient.getApiService().getUserAccess(
                map
            )
            if (response.isSuccess) {
                Log.d(TAG,"设备注册成功:"+response);
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
