/*
 * Drives the launch screen. The logo video plays once, its completion starts a storage-permission
 * request, and the permission result calls checkBeforeJumpToMainActivity. That check opens
 * HomeActivity if the intro video was seen before; otherwise it loops the intro video and shows
 * the bottom area, where skip jumps home. canJump and hasHandleJump, updated in onResume and
 * onPause, let the decision run once and only while the activity is in the foreground. A lifecycle
 * observer pauses, resumes and releases the video view along with the activity.
 */
package com.galmedor.facefancy.ui.welcome

import android.Manifest
import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.caltanex.pandasdk.core.config.PandaConfig
import com.galmedor.facefancy.R
import com.galmedor.facefancy.base.BaseActivity
import com.galmedor.facefancy.databinding.ActivitySplashBinding
import com.galmedor.facefancy.ui.HomeActivity
import app.image.PolicyNavigator
import app.util.StatusBarUtil
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * 描述：启动页，处理权限申请、播放引导视频等工作
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    companion object {
        const val TAG = "SplashActivity"
    }

    /**
     * True while the activity is resumed. The check also sets it as a pending marker when a result
     * arrives during a pause.
     */
    private var canJump: Boolean = false
    /**
     * Set by the first real decision, so later results or resumes cannot run it again.
     */
    private var hasHandleJump: Boolean = false

    override fun initView() {
        uMengPageName = "开屏页"
        StatusBarUtil.setStatusBarLight(false, this)
        initGuideVideoView()
        showLogoVideo()
    }

    override fun onResume() {
        super.onResume()
        // Example: the permission result arrives while the activity is paused, so the check sets
        // canJump to true and returns, and this resume then replays the check. On the very first
        // resume canJump is still false, so nothing runs.
        if (canJump) {
            checkBeforeJumpToMainActivity()
        }
        canJump = true
    }

    override fun onPause() {
        super.onPause()
        canJump = false
    }

    private fun checkBeforeJumpToMainActivity() {
        // The decision waits for the next onResume, which sees canJump as true and calls back
        // here.
        if (!canJump) {
            canJump = true
            return
        }

        if (hasHandleJump) {
            return
        }
        hasHandleJump = true
        // IntroVideoStateListener sets this flag once the intro video starts playing.
        if (PandaConfig.getInstance().haveSeenSplashIntroduceVideo) {
            jumpToMainActivity()
        } else {
            showLoopGuideVideo()
        }
    }

    private fun initGuideVideoView() {
        binding.videoView.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT)

        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                binding.videoView.release()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                binding.videoView.resume()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                binding.videoView.pause()
            }
        })

        // Skip goes home directly, without passing through the canJump and hasHandleJump checks.
        binding.tvSkipVideo.setOnClickListener(this::onSkipClick)

        binding.tvTermOfUser.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvTermOfUser.setOnClickListener(this::onTermOfUserClick)

        binding.tvPrivacyPolicy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvPrivacyPolicy.setOnClickListener(this::onPrivacyPolicyClick)
    }

    private fun onSkipClick(view: View) {
        jumpToMainActivity()
    }

    private fun onTermOfUserClick(view: View) {
        PolicyNavigator.openUserAgreement()
    }

    private fun onPrivacyPolicyClick(view: View) {
        PolicyNavigator.openPrivacyPolicy()
    }

    private fun jumpToMainActivity() {
        startActivity(Intent(this, HomeActivity::class.java))
        overridePendingTransition(0, 0)
        // finish removes the splash screen from the back stack, so pressing back from home does
        // not return here.
        finish()
    }

    private fun requestPermissionIfNecessary() {
        val rxPermission = RxPermissions(this)
        val disposable =
            rxPermission
                .request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe(this::onPermissionResult)
        addDispose(disposable)
    }

    /**
     * The result is not inspected, so the flow continues whether or not access was granted.
     */
    private fun onPermissionResult(granted: Boolean) {
        checkBeforeJumpToMainActivity()
    }

    /**
     * 展示 Logo 视频
     */
    private fun showLogoVideo() {
        binding.videoView.visibility = View.VISIBLE
        binding.videoView.setLooping(false)
        // 加载 Logo 视频
        binding.videoView.setAssetFileDescriptor(resources.openRawResourceFd(R.raw.guide1))

        binding.videoView.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
                // ignore
            }

            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    // Only completion of the non-looping logo video starts the permission step.
                    VideoView.STATE_PLAYBACK_COMPLETED -> onGuideVideoCompleted(this@SplashActivity)
                }
            }
        })

        binding.videoView.start()
    }

    private fun onGuideVideoCompleted(activity: SplashActivity) {
        activity.requestPermissionIfNecessary()
    }

    /**
     * 循环播放介绍视频
     */
    private fun showLoopGuideVideo() {
        // Releases the logo playback before the new asset is loaded into the same view.
        binding.videoView.release()
        binding.videoView.visibility = View.VISIBLE
        binding.clBottomArea.visibility = View.VISIBLE


        // 加载引导视频
        binding.videoView.setAssetFileDescriptor(resources.openRawResourceFd(R.raw.guide2))
        binding.videoView.setLooping(true)
        // Removes the logo listener so its completion handler cannot start the permission step
        // again.
        binding.videoView.clearOnStateChangeListeners()
        binding.videoView.addOnStateChangeListener(IntroVideoStateListener())
        binding.videoView.start()
    }
}
