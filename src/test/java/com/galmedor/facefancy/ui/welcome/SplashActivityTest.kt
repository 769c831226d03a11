/*
 * Robolectric tests of the splash screen's start-up path: the logo video plays; on a first start a
 * storage permission request follows, and once it is answered the bottom area shows Skip, Terms of
 * use and Privacy policy. When the intro was seen and storage is granted, the screen goes home
 * from the logo alone. startAndPlayLogo and answerStoragePermission move the main looper by fixed
 * amounts, so every test sees the same order of events.
 */
package com.galmedor.facefancy.ui.welcome

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.caltanex.pandasdk.core.config.PandaConfig
import com.galmedor.facefancy.AppTestBase
import com.galmedor.facefancy.ui.HomeActivity
import com.galmedor.facefancy.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import xyz.doikki.videoplayer.player.VideoView
import java.time.Duration

class SplashActivityTest : AppTestBase() {

    @Before
    fun setUp() {
        // Every video lasts one second and prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    /**
     * After 100 ms the logo must already be playing. The further 2 s run past the one-second
     * video, so it has ended before the activity is returned.
     */
    private fun startAndPlayLogo(): SplashActivity {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(VideoView.STATE_PLAYING, activity.binding.videoView.currentPlayState)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity
    }

    private fun answerStoragePermission(activity: SplashActivity) {
        // Fails unless the screen asked for READ_EXTERNAL_STORAGE in its last request.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE))
        // The result is handed in directly with every permission denied, and the first-start test
        // still sees the intro appear, so a denial does not block it.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstStartPlaysLogoAsksForStorageThenShowsIntro() {
        val activity = startAndPlayLogo()
        // The bottom area stays hidden until the permission question is answered.
        assertEquals(View.GONE, activity.binding.clBottomArea.visibility)

        answerStoragePermission(activity)

        assertEquals(View.VISIBLE, activity.binding.clBottomArea.visibility)
        assertEquals("Skip", activity.binding.tvSkipVideo.text.toString())
        assertEquals("Terms of use", activity.binding.tvTermOfUser.text.toString())
        assertEquals("Privacy policy", activity.binding.tvPrivacyPolicy.text.toString())
        // The seen flag is checked only after another 100 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(PandaConfig.getInstance().haveSeenSplashIntroduceVideo)
    }

    @Test
    fun skipOpensHome() {
        val activity = startAndPlayLogo()
        answerStoragePermission(activity)

        activity.binding.tvSkipVideo.performClick()

        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun laterStartWithIntroSeenGoesStraightHome() {
        // With the intro marked seen and both storage permissions granted, no request is made, and
        // home starts from the logo alone.
        PandaConfig.getInstance().haveSeenSplashIntroduceVideo = true
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        val activity = startAndPlayLogo()

        assertEquals(View.GONE, activity.binding.clBottomArea.visibility)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun privacyLinkOpensWebViewWithPrivacyUrl() {
        // Waits until the privacy URL has arrived in PandaConfig, because the link opens whatever
        // URL is stored there.
        waitUntil { PandaConfig.getInstance().privacyUrl.isNotEmpty() }
        val activity = startAndPlayLogo()
        answerStoragePermission(activity)

        activity.binding.tvPrivacyPolicy.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The intent is read from the application's shadow, not the activity's.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals(server.baseUrl() + "pages/privacy.html", started.getStringExtra("url"))
    }
}
