/*
 * Ignores player-state changes. Whenever playback enters the playing state, it records in
 * PandaConfig that the intro video has been seen, and SplashActivity reads that flag to go
 * straight home on later launches.
 */
package com.galmedor.facefancy.ui.welcome

import com.caltanex.pandasdk.core.config.PandaConfig
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * 描述：介绍视频状态监听器
 */
class IntroVideoStateListener : BaseVideoView.OnStateChangeListener {

    override fun onPlayerStateChanged(playerState: Int) {
        // ignore
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_PLAYING -> {    // 视频播放开始
                PandaConfig.getInstance().haveSeenSplashIntroduceVideo = true
            }
        }
    }
}
