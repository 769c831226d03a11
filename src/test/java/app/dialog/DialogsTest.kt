/*
 * Shows each dialog of app/dialog in a resumed FragmentActivity and checks its bound views, the
 * effects of its buttons, and how it behaves across recreation and saved state. JUnit makes a new
 * instance for each test, so the field initialisers give each test its own activity. idle lets the
 * fragment transactions run before fragments are looked up by tag.
 */
package app.dialog

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.galmedor.facefancy.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The app/dialog dialogs shown in an activity, their views bound and their buttons doing their jobs. */
class DialogsTest : AppTestBase() {
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = controller.get()
    private val fm get() = activity.supportFragmentManager

    @Test
    fun loadingDialogShowsItsMessageOrTheLayoutsOwn() {
        LoadingDialog("Merging").showDialog(fm, "a")
        LoadingDialog().showDialog(fm, "b")
        idle()
        assertEquals("Merging", (fm.findFragmentByTag("a") as LoadingDialog).binding.tvLoadingMsg.text)
        // Without a message the dialog keeps the text from its layout.
        assertEquals("Loading…", (fm.findFragmentByTag("b") as LoadingDialog).binding.tvLoadingMsg.text)
    }

    @Test
    fun openVipTipOpensThePayDialogAndNextTimeCloses() {
        OpenVipTipDialog().showDialog(fm, "tip")
        idle()
        (fm.findFragmentByTag("tip") as OpenVipTipDialog).binding.tvOpenVip.performClick()
        idle()
        // The tip dismisses itself and opens a PayDialog tagged OpenVipDialog, which must be
        // showing with its button on screen.
        assertTrue(fm.findFragmentByTag("tip") == null)
        val pay = fm.findFragmentByTag("OpenVipDialog") as PayDialog
        assertTrue(pay.dialog!!.isShowing && pay.binding.tvOpenVip.isShown)
        OpenVipTipDialog().showDialog(fm, "tip2")
        idle()
        (fm.findFragmentByTag("tip2") as OpenVipTipDialog).binding.tvNextTime.performClick()
        idle()
        // The next-time button only dismisses the tip.
        assertTrue(fm.findFragmentByTag("tip2") == null)
    }

    @Test
    fun rewardVideoUnlockShowsItsTitleAndCallsBack() {
        val calls = mutableListOf<String>()
        val dialog = RewardVideoUnlockDialog("Unlock it", { calls += "confirm" }, { calls += "cancel" })
        dialog.showDialog(fm, "reward")
        idle()
        assertEquals("Unlock it", dialog.binding.tvTitle.text)
        dialog.binding.btnConfirm.performClick()
        dialog.binding.btnCancel.performClick()
        // Each button runs its own callback, in click order.
        assertEquals(listOf("confirm", "cancel"), calls)
    }

    @Test
    fun recreationKeepsTheShareDialogAndClosesTheRewardDialog() {
        val video = File(activity.filesDir, "work.mp4")
        VideoShareDialog(ShareParams(video, "v1", "w1", "cover")).show(fm, "share")
        RewardVideoUnlockDialog("Unlock it", {}, {}).showDialog(fm, "reward")
        idle()
        controller.recreate()
        idle()
        // After recreation the share dialog comes back with the same video file, so its parameters
        // survive saved state, while the reward dialog is absent.
        val recreated = controller.get().supportFragmentManager
        assertEquals(video, (recreated.findFragmentByTag("share") as VideoShareDialog).shareParams.videoMp4File)
        assertNull(recreated.findFragmentByTag("reward"))
    }

    @Test
    fun videoShareSharesTheVideoThroughAChooserEvenAfterStateIsSaved() {
        val video = File(activity.filesDir, "work.mp4").apply { writeText("mp4") }
        val dialog = VideoShareDialog(ShareParams(video, "v1", "w1", "cover"))
        // State is saved first, so a plain show would throw on its commit; showAllowingStateLoss
        // still adds the dialog, and it shows once the activity resumes.
        controller.pause().stop().saveInstanceState(android.os.Bundle())
        dialog.showAllowingStateLoss(fm, "share")
        controller.start().resume()
        idle()
        assertTrue(dialog.dialog!!.isShowing)
        dialog.mBinding.ivSystemShare.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/*", share.type)
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // Reading the stream URI through the content resolver returns the file's text, so the URI
        // points at the video.
        assertEquals("mp4", activity.contentResolver.openInputStream(uri)!!.use { it.reader().readText() })
        dialog.mBinding.ivClose.performClick()
        idle()
        // The close button removes the dialog.
        assertFalse(dialog.isAdded)
    }
}
