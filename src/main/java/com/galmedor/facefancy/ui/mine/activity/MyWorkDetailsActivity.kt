/*
 * Shows one of the user's finished videos and lets them save it to the photo album. The start()
 * method puts the UserVideoContent into the intent. initView reads it back, loads its cover with
 * Glide and plays merger_url in a looping player that goes through a caching proxy. Once the
 * player is prepared, a coroutine hides the cover and keeps a progress bar up to date. Tapping
 * save checks for <id>.mp4 in the save folder; if that file is missing, saveVideo downloads it
 * with FileDownloader behind a circular progress dialog and then hands it to SaveModule. Lifecycle
 * observers pause, resume and release the player, and pause the download on destroy.
 */
package com.galmedor.facefancy.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope

import app.config.AppConfig
import com.common.core.player.cache.ProxyCacheManager

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader

import com.caltanex.pandasdk.util.SaveModule
import app.util.StatusBarUtil
import app.ui.toast.ToastUtil
import com.caltanex.pandasdk.widget.CircleLoadProgressView
import com.galmedor.facefancy.R
import com.galmedor.facefancy.base.BaseActivity
import com.galmedor.facefancy.databinding.ActivityMyWorkDetailBinding
import com.galmedor.facefancy.net.bean.UserVideoContent

import com.bumptech.glide.Glide

import java.io.File

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import video.dialog.CustomDialog
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class MyWorkDetailsActivity : BaseActivity<ActivityMyWorkDetailBinding>() {

    /**
     * Set in initView from the intent extra before any other member reads it.
     */
    private lateinit var userVideoContent: UserVideoContent

    /**
     * 是否正在下载中
     */
    private var isLoading = false

    /**
     * 我的作品下载保存位置
     */
    private val myWorkPath: File by lazy {
        // Evaluated once, on first use by checkBeforeSaveVideo or saveVideo. It creates the folder
        // and any missing parents so that the download has a directory to write into.
        File(AppConfig.savePath).apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    /**
     * One dialog is reused for every save attempt, and onDestroy cancels it.
     */
    private val commonDialog: CustomDialog by lazy {
        CustomDialog(this)
    }

    override fun initView() {
        uMengPageName = "保存视频"
        StatusBarUtil.setStatusBarLight(false, this)
        // The cast throws if the extra is absent or of another type, so the activity has to be
        // opened through start().
        userVideoContent =
            intent.getSerializableExtra(EXTRA_WORK_DATA) as UserVideoContent
        setCover()
        initVideoView(userVideoContent.merger_url)
        initEvents()
    }

    private fun initEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSave.setOnClickListener {
            checkBeforeSaveVideo()
        }
    }

    /**
     * A file named after the video id in the save folder counts as already saved. In that case
     * only the success toast is shown and nothing is downloaded again.
     */
    private fun checkBeforeSaveVideo() {
        val file = buildVideoFile(myWorkPath, userVideoContent.id)
        if (file.exists()) {
            ToastUtil.show(
                this@MyWorkDetailsActivity,
                getString(R.string.save_to_album_success)
            )
        } else {
            saveVideo()
        }
    }

    private val coverUrl: String
        get() {
            var coverUrl = userVideoContent.icon_url
            // GIF covers get a format-conversion query asking the image server for a JPG. For
            // example, a.gif becomes a.gif?x-oss-process=image/format,jpg. The check is
            // case-sensitive, so .GIF is left unchanged.
            if (coverUrl.endsWith(".gif")) {
                coverUrl = "$coverUrl?x-oss-process=image/format,jpg"
            }
            return coverUrl
        }

    /**
     * 设置视频封面
     */
    private fun setCover() {
        // The cover is shown first so that it hides the player surface until playback is ready.
        binding.ivVideoCover.visibility = View.VISIBLE
        Glide.with(this).load(coverUrl).into(binding.ivVideoCover)
    }

    /**
     * 初始化播放器，iv_video_cover为视频封面
     */
    private fun initVideoView(videoUrl: String?) {
        binding.videoView.run {
            // The URL goes through the cache proxy, so looping replays can be served from cached
            // data.
            setUrl(ProxyCacheManager.getProxy(activity.applicationContext).getProxyUrl(videoUrl))
            setLooping(true)
            setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
            start()
            addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener{
                override fun onPlayerStateChanged(playerState: Int) {
                }

                override fun onPlayStateChanged(playState: Int) {
                    if (playState == VideoView.STATE_PREPARED) {
                        // Runs in lifecycleScope, so the polling loop below ends when the activity
                        // is destroyed.
                        this@MyWorkDetailsActivity.lifecycleScope.launch {
                            // The cover stays visible for 500 ms after the player is prepared and
                            // is then hidden.
                            delay(500)
                            binding.ivVideoCover.visibility = View.GONE
                            while (isActive){
                                // The bar is refreshed every 200 ms. For example, position 3000 of
                                // duration 12000 gives 0.25, so the bar shows 25.
                                val progress = currentPosition.toFloat() / duration
                                binding.progressBarVideo.progress = (progress * 100).toInt()
                                delay(200)
                            }
                        }
                    }
                }
            })
        }

        // Ties the player to the activity: it pauses in the background, resumes on return and is
        // released on destroy.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                //播放暂停
                binding.videoView.pause()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                //播放继续
                binding.videoView.resume()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                //销毁播放器
                binding.videoView.release()
            }
        })
    }

    /**
     * 保存视频
     *
     * @param needShowToastAfterSaveSuccess 保存成功后是否需要根据此字段判断弹出保存成功的提示
     */
    private fun saveVideo(needShowToastAfterSaveSuccess: Boolean = true) {
        // The content layout is set before findViewById below, which looks up the progress view
        // inside that layout.
        commonDialog.apply {
            show()
            setContentLayoutRes(R.layout.dialog_download)
        }
        val circleProgressView =
            commonDialog.findViewById<CircleLoadProgressView>(R.id.circlProgress)
        commonDialog.setWidthRatio(0.4f)
        // A repeated tap while a download is running only shows the dialog again; isLoading keeps
        // a second task from starting.
        if (isLoading) {
            return
        }
        isLoading = true
        val filePath: String =
            buildVideoFile(myWorkPath,
                userVideoContent.id
            ).absolutePath
        val downloadTask: BaseDownloadTask =
            FileDownloader.getImpl().create(userVideoContent.merger_url)
                .setPath(filePath)
                .setListener(object : FileDownloadListener() {
                    // On failure the dialog closes and isLoading is cleared, so the user can tap
                    // save again.
                    override fun error(
                        task: BaseDownloadTask?,
                        e: Throwable?
                    ) {
                        ToastUtil.show(
                            context,
                            getString(R.string.download_fail_please_retry)
                        )
                        commonDialog.dismiss()
                        isLoading = false
                    }

                    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
                    override fun warn(task: BaseDownloadTask?) {}
                    override fun progress( task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        // For example, 512000 of 2048000 bytes gives 25. The view is only updated
                        // while the dialog is showing.
                        val progress = (soFarBytes.toDouble() / totalBytes * 100).toInt()
                        if (commonDialog.isShowing) {
                            circleProgressView.progress = progress
                        }
                    }

                    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
                    // Once the file exists in the save folder, checkBeforeSaveVideo will skip the
                    // download on later taps. The toast depends on the parameter, which defaults
                    // to true.
                    override fun completed( task: BaseDownloadTask?) {
                        commonDialog.dismiss()
                        isLoading = false
                        SaveModule.saveVideoToAlbum(activity, filePath)
                        if (needShowToastAfterSaveSuccess){
                            ToastUtil.show(
                                context,
                                getString(R.string.save_to_album_success)
                            )
                        }
                    }
                })

        downloadTask.start()

        // A new observer is added on each download start, and it pauses that task when the
        // activity is destroyed.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                downloadTask.pause()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the dialog so it does not outlive the activity's window.
        commonDialog.cancel()
    }

    companion object {
        const val TAG = "MyWorkDetailsActivity"

        /**
         * 数据带入
         */
        const val EXTRA_WORK_DATA = "intent_extra_work_data"

        /**
         * @param context 启动
         */
        fun start(
            context: Context?,
            userVideoContent: UserVideoContent
        ) {
            // If context is null, the intent is built but nothing is started.
            val i = Intent(
                context,
                MyWorkDetailsActivity::class.java
            )
            i.putExtra(
                EXTRA_WORK_DATA,
                userVideoContent
            )
            context?.startActivity(i)
        }

        /**
         * 根据传入的名称生成对应的视频保存文件
         *
         * @param parentFile 父级目录
         * @param fileName 文件名
         */
        private fun buildVideoFile(
            parentFile: File,
            fileName: String
        ): File {
            // For example, id "123" maps to 123.mp4 inside the save folder, so each video id has
            // exactly one target file.
            return File(parentFile, "$fileName.mp4")
        }
    }
}
