/*
 * Tests for the video helpers: the loading dialog's text and spinner, a prefs value that expires,
 * and the image loader's progress reports.
 */
package video

import android.app.Activity
import android.view.View
import android.widget.ImageView
import app.common.base.image.glide.ProgressListener
import app.util.RoundCornerTransform
import com.galmedor.facefancy.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import video.dialog.LoadingDialog
import video.image.ImageViewLoader
import video.prefs.VideoPrefs

/** video/: dialogs, prefs and the image loader. */
class VideoHelpersTest : AppTestBase() {
    /**
     * Built on first use, so the prefs test, which never reads it, starts no activity.
     */
    private val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Test
    fun loadingDialogSpinsOnlyWhileShown() {
        val dialog = LoadingDialog(activity, "Merging")
        dialog.show()
        idle()
        assertEquals("Merging", dialog.textView.text.toString())
        assertNotNull(dialog.progressView.rotateImage.animation)
        dialog.dismiss()
        idle()
        assertEquals(View.GONE, dialog.progressView.visibility)
    }

    @Test
    fun prefsKeepValuesAndDropExpiredOnes() {
        VideoPrefs.setLockStatus("1")
        assertTrue(VideoPrefs.isLocked())
        // With a flag of 0, the stored URL is already gone 5 ms later, and the getter gives null.
        VideoPrefs.putCacheValueWithFlag(VideoPrefs.vrUrl, "https://v.example/1.mp4", 0)
        Thread.sleep(5)
        assertNull(VideoPrefs.getVrUrl())
    }

    @Test
    fun imageLoaderShowsTheImageAndReportsCompletion() {
        val view = ImageView(activity).also { activity.setContentView(it) }
        var percent = 0
        // The listener keeps the last percent reported, and the test waits until the loader
        // reports 100.
        ImageViewLoader.of(view).loadWithListener("cover", ProgressListener { _, p, _, _ -> percent = p })
            .loadResource(com.galmedor.facefancy.R.drawable.img_loading, 0, RoundCornerTransform(activity, 4))
        waitUntil { percent == 100 }
        assertNotNull(view.drawable)
    }
}
