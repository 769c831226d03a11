/*
 * Shows one video template, playing its preview in a loop with a progress bar, and lets the user
 * favorite it, report it, or start a face-merge video from their photo. The template arrives
 * through start() as a serializable extra, and initView parses it before wiring observers and
 * clicks, because those read the lateinit template. The make button runs network, login and tip
 * checks, then either opens the camera or resumes polling a merge already running. Photos come
 * back as bus events: a local path is compressed, uploaded and checked before VideoMergeManager
 * starts the merge. The merge's status LiveData then updates the button text and opens the
 * finished work.
 */
package com.galmedor.facefancy.ui.videotemplate

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope

import com.caltanex.pandasdk.core.config.PandaConfig
import com.galmedor.facefancy.R
import com.galmedor.facefancy.base.BaseActivity
import com.galmedor.facefancy.databinding.ActivityVideoTemplateDetailBinding
import com.galmedor.facefancy.dialog.CommonDialog
import com.galmedor.facefancy.dialog.FirebaseLoginDialog
import com.galmedor.facefancy.global.AiEffectUnlockType
import com.galmedor.facefancy.livedatabus.LiveDataBus
import com.galmedor.facefancy.livedatabus.LiveDataConstant
import com.galmedor.facefancy.livedatabus.task.MergeVideoTask1
import com.galmedor.facefancy.manager.EffectsUseManager
import com.galmedor.facefancy.manager.UserInfoManager
import com.galmedor.facefancy.manager.VideoMergeManager
import com.galmedor.facefancy.net.bean.FaceFancyTemplate
import com.galmedor.facefancy.net.bean.VideoMergerStatus
import com.galmedor.facefancy.ui.mine.activity.MyWorkDetailsActivity
import com.galmedor.facefancy.ui.takephoto.TakePhotoActivity
import com.galmedor.facefancy.viewmodel.AliOssViewModel
import com.galmedor.facefancy.viewmodel.MyWorkViewModel
import com.galmedor.facefancy.viewmodel.PhotoEffectsViewModel
import com.galmedor.facefancy.viewmodel.TemplateViewModel
import com.galmedor.facefancy.viewmodel.UploadDir

import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions

import app.placeholder.CollectChangedEvent
import app.image.saveBitmapToCacheDir
import app.image.ImageCompressor
import com.common.core.player.cache.ProxyCacheManager
import app.util.ClickUtil
import app.util.StatusBarUtil
import app.ui.toast.ToastUtil
import app.util.NetworkUtils
import common.base.util.rx.RxBus

import kotlin.math.max

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * Holds the template in a mutable field that the server's detail response replaces, so later
 * clicks use the refreshed id and favorite state.
 */
class VideoTemplateDetailActivity : BaseActivity<ActivityVideoTemplateDetailBinding>() {

    companion object {
        /**
         * Intent key under which start() stores the template and parseIntent() reads it back with
         * getSerializableExtra.
         */
        const val EXTRA_VIDEO_TEMPLATE = "INTENT_EXTRA_VIDEO_TEMPLATE"
        /**
         * The template is put as an extra, so the receiving side relies on FaceFancyTemplate being
         * Serializable for the cast in parseIntent.
         */
        fun start(context: Context, videoTemplate: FaceFancyTemplate) {
            Intent(context, VideoTemplateDetailActivity::class.java).apply {
                putExtra(EXTRA_VIDEO_TEMPLATE, videoTemplate)
            }.also {
                context.startActivity(it)
            }
        }
    }

    private val aliOssViewModel: AliOssViewModel by viewModels()
    private val myWorkViewModel: MyWorkViewModel by viewModels()
    private val detailViewModel: TemplateViewModel by viewModels()
    private val photoEffectsViewModel: PhotoEffectsViewModel by viewModels()
    /**
     * Set in parseIntent, which initView calls first; reading it earlier would throw.
     */
    private lateinit var videoTemplateInfo: FaceFancyTemplate
    /**
     * Makes the merge tip dialog appear at most once per activity instance, even when the config
     * still asks for the tip.
     */
    private var hasShowVideoMergerRuleDialog: Boolean = false
    /**
     * Stays false until this screen starts a merge; until then the observer in
     * addViewModelObserver ignores every status update from VideoMergeManager.
     */
    private var isNeedSubscribeUserMergerVideoTaskState = false


    /**
     * Built on first access, so the layout is inflated only when the user opens the menu or
     * onDestroy reads it.
     */
    private val moreDialog by lazy {
        CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_video_template_more)
            .setThemeResId(R.style.commonDialog)
            .setWindowAnimations(R.style.animTranslate)
            .setLocation(CommonDialog.Location.BOTTOM)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setOnClickListener(R.id.tvReport) {
                onReportClick(it)
            }
            .setOnClickListener(R.id.tvCancel) {
                onMoreCancelClick(it)
            }.create()
    }

    /**
     * Built lazily; its buttons are wired in showVideoFaceMergeRuleDialog after show(), because
     * findViewById needs the shown content.
     */
    private val videoFaceMergeRuleDialog by lazy {
        CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_video_face_change_tip)
            .setThemeResId(R.style.commonDialog)
            .setLocation(CommonDialog.Location.CENTER)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .create()
    }

    /**
     * Not cancelable by back press or outside touch, so it stays up for the whole compress, upload
     * and check sequence until the code cancels it.
     */
    private val loadingDialog by lazy {
        CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_black_loading)
            .setThemeResId(R.style.commonDialog)
            .setText(R.id.tvLoadingMsg, getString(R.string.please_wait))
            .setLocation(CommonDialog.Location.CENTER)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .create()
    }

    override fun initView() {
        uMengPageName = "视频详情页"
        StatusBarUtil.setStatusBarLight(false, this)
        parseIntent()
        addViewModelObserver()
        subscribeLiveDataBusEvents()
        initEvents()
    }

    private fun parseIntent() {
        // The cast throws if the extra is missing or of another type, so start() must be used to
        // launch this screen.
        videoTemplateInfo = intent.getSerializableExtra(EXTRA_VIDEO_TEMPLATE) as FaceFancyTemplate
        setUpVideoTemplateInfo()
        // The server copy replaces the intent copy, but only the favorite icon and count are
        // redrawn from it. On null, a toast is shown and the intent copy stays in use.
        detailViewModel.getVideoTemplateDetailById(videoTemplateInfo.id).observe(this) {
            if (it == null){
                ToastUtil.show(this,getString(R.string.network_error_please_retry))
            }else{
                videoTemplateInfo = it
                updateCollectInfo()
            }
        }
    }

    private fun setUpVideoTemplateInfo() {
        binding.tvTitle.text = videoTemplateInfo.title
        binding.ivVideoCover.visibility = View.VISIBLE
        // For a gif cover, an OSS image-processing query asking for jpg output is appended; any
        // other URL is used as is.
        val newUrl = if (videoTemplateInfo.img.endsWith(".gif")) {
            "${videoTemplateInfo.img}?x-oss-process=image/format,jpg"
        } else {
            videoTemplateInfo.img
        }
        Glide.with(this)
            .load(newUrl)
            .centerCrop()
            .into(binding.ivVideoCover)
        initVideoView()
    }

    private fun initVideoView() {
        val faceFancyTemplateVideoUrl = videoTemplateInfo.video_url
        binding.videoView.apply {
            // The video URL goes through the shared proxy cache, so replays and loops can read
            // from the local cache instead of the network.
            ProxyCacheManager.getProxy(activity.applicationContext).let { proxy ->
                setUrl(proxy.getProxyUrl(faceFancyTemplateVideoUrl))
            }
            setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
            setLooping(true)
            start()
            addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
                override fun onPlayerStateChanged(playerState: Int) {
                }

                override fun onPlayStateChanged(playState: Int) {
                    // A new coroutine is launched each time the player reports it is prepared.
                    if (playState == VideoView.STATE_PREPARED) {
                        lifecycleScope.launch {
                            // The cover image stays over the player for 500 ms after it is prepared,
                            // then is hidden. The loop then refreshes the progress bar every 200
                            // ms until lifecycleScope is cancelled when the activity is destroyed.
                            delay(500L)
                            binding.ivVideoCover.visibility = View.GONE
                            while (isActive) {
                                // Converts position over duration into a percent, e.g. 3000 ms of
                                // 12000 ms gives 25.
                                val progress = currentPosition.toFloat() / duration * 100
                                binding.progressBarVideo.progress = progress.toInt()
                                delay(200)
                            }
                        }
                    }
                }
            })
            // Ties the player to the activity lifecycle: playback pauses and resumes with the
            // screen and the player is released on destroy.
            lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    binding.videoView.release()
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                fun onPause() {
                    binding.videoView.pause()
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    binding.videoView.resume()
                }

            })
        }

    }

    private fun initEvents() {
        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        binding.tvMore.setOnClickListener {
            onMoreClick(it)
        }
        binding.tvStatToMake.setOnClickListener {
            onMakeClick(it)
        }
        binding.ivTemplateCollect.setOnClickListener {
            onCollectClick(it)
        }
    }

    private fun onCollectClick(view: View) {
        if (ClickUtil.isFastClick()) return
        if (!UserInfoManager.isLogin()) {
            ToastUtil.show(this, getString(R.string.please_login_first))
            FirebaseLoginDialog().showDialog(supportFragmentManager, "FirebaseLoginDialog")
            return
        }
        collectOrDisCollectTemplate()
    }

    /**
     * Toggles the favorite from the local is_collect value: "1" sends "3", "0" sends "2". Any
     * other value does nothing.
     */
    private fun collectOrDisCollectTemplate() = lifecycleScope.launch{
        when(videoTemplateInfo.is_collect){
            "1"->{ //点击取消
                // The icon is disabled while the request is pending so a second tap cannot start a
                // competing toggle.
                binding.ivTemplateCollect.isEnabled = false
                val result = detailViewModel.collectOrDisCollectTemplate("3",videoTemplateInfo.id)
                binding.ivTemplateCollect.isEnabled = true
                if (result.errMsg != null){
                    ToastUtil.show(context,getString(R.string.operate_fail_please_retry))
                    return@launch
                }
                videoTemplateInfo.is_collect = "0"
                binding.ivTemplateCollect.setImageResource(R.drawable.ic_xq_sc1)
                // Lowers the displayed count by one but never below zero, e.g. a shown "0" stays
                // "0".
                binding.tvTemplateCollectCounts.text = max(0,binding.tvTemplateCollectCounts.text.toString().toInt() -1).toString()
                // Broadcasts the change on RxBus so other screens listening for
                // CollectChangedEvent can refresh their favorite lists.
                RxBus.getInstance().post(CollectChangedEvent())
                ToastUtil.show(context,getString(R.string.cancel_collect_success))
            }
            "0" ->{//点击收藏
                binding.ivTemplateCollect.isEnabled = false
                val result = detailViewModel.collectOrDisCollectTemplate("2",videoTemplateInfo.id)
                binding.ivTemplateCollect.isEnabled = true
                if (result.errMsg != null){
                    ToastUtil.show(context,getString(R.string.operate_fail_please_retry))
                    return@launch
                }
                videoTemplateInfo.is_collect = "1"
                binding.ivTemplateCollect.setImageResource(R.drawable.ic_xq_sc2)
                // Raises the displayed count locally instead of refetching, e.g. "4" becomes "5".
                binding.tvTemplateCollectCounts.text = (binding.tvTemplateCollectCounts.text.toString().toInt() + 1).toString()
                RxBus.getInstance().post(CollectChangedEvent())
                ToastUtil.show(context,getString(R.string.collect_success))
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onMoreClick(view: View) {
        if (ClickUtil.isFastClick()) return
        if (!moreDialog.isShowing) moreDialog.show()
    }

    private fun onMakeClick(view: View) {
        if (ClickUtil.isFastClick()) return
        checkBeforeMerger()
    }

    /**
     * Checks run in order and each failing check stops the make flow. The order is network, then
     * login, then the one-time tip.
     */
    private fun checkBeforeMerger() = lifecycleScope.launch {
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtil.show(context, getString(R.string.network_error_please_retry))
            return@launch
        }
        if (!UserInfoManager.isLogin()) {
            ToastUtil.show(context, getString(R.string.please_login_first))
            FirebaseLoginDialog().showDialog(supportFragmentManager, "FirebaseLoginDialog")
            return@launch
        }

        // Returning here defers the make. The tip's confirm button calls this method again, and by
        // then hasShowVideoMergerRuleDialog is true, so the check passes.
        if (PandaConfig.getInstance().getWhetherShowTipWhenMergeVideo() && !hasShowVideoMergerRuleDialog) {
            showVideoFaceMergeRuleDialog()
            return@launch
        }
        // A non-empty id means a merge is still running, so instead of taking a new photo, polling
        // for that task restarts.
        val tencentLatestVideoMakingVideoTaskId = VideoMergeManager.getTencentLatestVideoMakingVideoTaskId()
        if (tencentLatestVideoMakingVideoTaskId.isNullOrEmpty()) {
            navigateToTakePhotoPage()
        } else {
            // The current polling job is cancelled first so only one poll for the task runs. This
            // path does not set isNeedSubscribeUserMergerVideoTaskState, so its results don't
            // update this screen unless a merge was started here.
            VideoMergeManager.cancelCurPollingJob()
            //表示正在换脸
            val taskStartTimeStamp = System.currentTimeMillis().toString()
            VideoMergeManager.startPollingTencentVideoMergerStatus(taskStartTimeStamp, tencentLatestVideoMakingVideoTaskId)
            ToastUtil.show(context, getString(R.string.is_making_other_video))
        }
    }

    private fun showVideoFaceMergeRuleDialog() {
        hasShowVideoMergerRuleDialog = true
        videoFaceMergeRuleDialog.show()
        val tvIKnow = videoFaceMergeRuleDialog.findViewById<TextView>(R.id.tvIKnow)
        val rlNoMoreTipArea = videoFaceMergeRuleDialog.findViewById<RelativeLayout>(R.id.rlNoMoreTipArea)
        rlNoMoreTipArea.setOnClickListener {
            onNoMoreTipAreaClick(rlNoMoreTipArea, it)
        }
        tvIKnow.setOnClickListener {
            onTipKnownClick(it)
        }
    }

    private fun onNoMoreTipAreaClick(rl: RelativeLayout, view: View) {
        // The selected state is the opt-out checkbox: selected stores false in the config, so the
        // tip is skipped in later sessions; tapping again restores it.
        rl.isSelected = !rl.isSelected
        PandaConfig.getInstance().setWhetherShowTipWhenMergeVideo(!rl.isSelected)
    }

    private fun onTipKnownClick(view: View) {
        videoFaceMergeRuleDialog.dismiss()
        // Re-entering the checks continues the make flow that showing the tip interrupted.
        checkBeforeMerger()
    }

    private fun onReportClick(view: View) {
        moreDialog.dismiss()
        // A null response counts as failure; any non-null result is reported as success.
        detailViewModel.reportTemplate(videoTemplateInfo.id).observe(this) {
            if (it == null) {
                ToastUtil.show(this, getString(R.string.report_fail_please_retry))
            } else {
                ToastUtil.show(this, getString(R.string.report_success))
            }
        }
    }

    private fun onMoreCancelClick(view: View) {
        moreDialog.dismiss()
    }

    private fun navigateToTakePhotoPage() {
        // Opens the camera page only when the permission is granted; a denial does nothing. The
        // subscription goes to addDispose.
        val disposable = RxPermissions(this).request(Manifest.permission.CAMERA).subscribe { granted ->
            if (granted) TakePhotoActivity.start(context)
        }
        addDispose(disposable)
    }

    private fun subscribeLiveDataBusEvents() {
        // First path: the event already carries an uploaded face URL and unlock type, so the merge
        // starts at once without compression or upload.
        val startMergerTask1 = LiveDataBus.get().with(LiveDataConstant.START_VIDEO_MERGER_TASK_1)
        startMergerTask1.observe(this) {
            val task = it as MergeVideoTask1
            isNeedSubscribeUserMergerVideoTaskState = true
            VideoMergeManager.startTencentMergerVideo(videoTemplateInfo.id, task.faceUrl, task.aiEffectUnlockType.userType)
        }
        // Second path: the event carries a local file path, which first passes the unlock step,
        // then goes through startMergerVideoTask.
        LiveDataBus.get().with(LiveDataConstant.START_VIDEO_MERGER_TASK_2)
            .observe(this) {
                val facePhotoLocalPath = it as String
                EffectsUseManager.startUnlockStep(this) { unlockType ->
                    startMergerVideoTask(facePhotoLocalPath, unlockType)
                }
            }
    }

    /**
     * Prepares the photo in this order: fit within 1920 by 1080, shrink to the 1024 size target,
     * copy the original EXIF data, and re-encode webp output as JPEG. Then it uploads the photo,
     * runs the server photo check and starts the merge.
     */
    private fun startMergerVideoTask(photoPath: String, aiEffectUnlockType: AiEffectUnlockType) = lifecycleScope.launch {
        loadingDialog.show()
        val bounds = ImageCompressor.compressToBounds(photoPath, 1920, 1080)
        var sizeCompressedImage = ImageCompressor.compressToSize(bounds, 1024)
        // The EXIF data, orientation included, is copied from the original because compressing the
        // image drops it.
        ImageCompressor.copyExifAttributes(photoPath, sizeCompressedImage)
        if (sizeCompressedImage.endsWith(".webp")) {
            val tempBitmap = BitmapFactory.decodeFile(sizeCompressedImage)
            sizeCompressedImage = tempBitmap.saveBitmapToCacheDir(context, Bitmap.CompressFormat.JPEG)
        }
        val uploadPhotoFileResultUrl = aliOssViewModel.uploadPhotoToAliOss(sizeCompressedImage, UploadDir.VIDEO_FACE_SWAP)
        // A null or empty URL means the upload failed; the loading dialog is closed and the merge
        // is not started.
        if (uploadPhotoFileResultUrl.isNullOrEmpty()) {
            loadingDialog.cancel()
            ToastUtil.show(context, getString(R.string.network_error_please_retry))
            return@launch
        }
        val checkResult = photoEffectsViewModel.photoCheck(uploadPhotoFileResultUrl)
        // A check failure shows the server's own message rather than a fixed string.
        if (checkResult.errorMessage != null) {
            loadingDialog.cancel()
            ToastUtil.show(context, checkResult.errorMessage)
            return@launch
        }
        // Opens the status gate before starting the merge so the first status update for this task
        // is not dropped.
        isNeedSubscribeUserMergerVideoTaskState = true
        VideoMergeManager.startTencentMergerVideo(videoTemplateInfo.id, uploadPhotoFileResultUrl, aiEffectUnlockType.userType)
        loadingDialog.cancel()
    }

    private fun addViewModelObserver() {
        VideoMergeManager.queryMergeVideoResult.observe(this) { taskStatusEvent ->
            if (!isNeedSubscribeUserMergerVideoTaskState) return@observe
            // The status value decides the button text. The queue and making states also set the
            // home page bubble flag.
            when (taskStatusEvent.status) {
                VideoMergerStatus.IN_MAKING -> {
                    binding.tvStatToMake.text = getString(R.string.swapping)
                    VideoMergeManager.whetherNeedShowHomePageBubble.value = true
                }
                //排队中
                VideoMergerStatus.IN_THE_QUEUE -> {
                    binding.tvStatToMake.text = getString(R.string.in_the_quque)
                    VideoMergeManager.whetherNeedShowHomePageBubble.value = true
                }
                //合成失败
                VideoMergerStatus.MAKING_FAILED -> {
                    binding.tvStatToMake.text = getString(R.string.making_failure)
                }
                //合成成功
                VideoMergerStatus.MAKING_COMPLETED -> {
                    binding.tvStatToMake.text = getString(R.string.making_completed)
                    // Opens the finished work only when the event carries a workId; without one
                    // the screen just shows the completed text.
                    taskStatusEvent.workId?.let {
                        navigateToWorkDetailPage(it)
                        return@observe
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun updateCollectInfo(){
        // The selected state comes from is_collect being "1", and the count text is the server's
        // collect_num string.
        binding.ivTemplateCollect.isSelected = videoTemplateInfo.is_collect == "1"
        binding.tvTemplateCollectCounts.text = videoTemplateInfo.collect_num
    }

    /**
     * Loads the work by id and, if found, opens its detail page and closes this screen. A null
     * result leaves the user here.
     */
    private fun navigateToWorkDetailPage(workId: String) = lifecycleScope.launch {
        val userVideoContent = myWorkViewModel.getSingleWorksById(workId)
        userVideoContent?.let {
            MyWorkDetailsActivity.start(context, it)
            finish()
        }
    }

    /**
     * The lazy dialogs are cancelled on destroy, the loading one too when a make is cut short.
     * Reading them here creates any that were never shown.
     */
    override fun onDestroy() {
        super.onDestroy()
        moreDialog.cancel()
        videoFaceMergeRuleDialog.cancel()
        loadingDialog.cancel()
    }
}
