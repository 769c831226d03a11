/*
 * Robolectric tests that drive the video-template detail screen by taps and check the result on
 * the test API server (`server`, inherited from AppTestBase) and on the screen. Each screen is
 * built through `open` or added to `controllers` by hand, so tearDown can end every screen a test
 * started. setUp puts the merge state held on VideoMergeManager back to empty LiveData, sets merge
 * steps to 0 ms and grants the camera, so each test starts alike. The tests cover opening from the
 * home grid, collecting behind the login dialog, reporting, the full make flow, a failed make and
 * its retry, and a second make refused while one runs.
 */
package com.galmedor.facefancy.ui.videotemplate

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.caltanex.pandasdk.core.config.PandaConfig
import com.caltanex.pandasdk.core.user.PandaUser
import com.galmedor.facefancy.AppTestBase
import com.galmedor.facefancy.R
import com.galmedor.facefancy.dialog.FirebaseLoginDialog
import com.galmedor.facefancy.global.AiEffectUnlockType
import com.galmedor.facefancy.livedatabus.LiveDataBus
import com.galmedor.facefancy.livedatabus.LiveDataConstant
import com.galmedor.facefancy.livedatabus.task.MergeVideoTask1
import com.galmedor.facefancy.manager.EffectsUseManager
import com.galmedor.facefancy.manager.UserInfoManager
import com.galmedor.facefancy.manager.VideoMergeManager
import com.galmedor.facefancy.net.bean.FaceFancyTemplate
import com.galmedor.facefancy.net.bean.UserVideoContent
import com.galmedor.facefancy.ui.HomeActivity
import com.galmedor.facefancy.ui.homepage.fragment.HomePageFragment
import com.galmedor.facefancy.ui.homepage.fragment.TemplateListFragment
import com.galmedor.facefancy.ui.mine.activity.MyWorkDetailsActivity
import com.galmedor.facefancy.ui.takephoto.ConfirmPhotoActivity
import com.galmedor.facefancy.ui.takephoto.TakePhotoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import standin.ApiStandInServer
import java.time.Duration

class VideoTemplateDetailActivityTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every activity a test builds goes in here, so tearDown can take each one through pause, stop
     * and destroy.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    /**
     * A getter, so each read builds a new template. Its id "5" and collect_num "8" are what the
     * collect test checks: collecting shows "9", uncollecting shows "8" again. Both URLs point at
     * the test server.
     */
    private val template get() = FaceFancyTemplate(id = "5", type = "2", title = "Wedding Day",
        img = server.baseUrl() + "assets/img/t5.png", video_url = server.baseUrl() + "assets/video/t5.mp4", collect_num = "8")

    /** Merges end at once; earlier merge states are gone. */
    @Before
    fun setUp() {
        // The step time is set on ApiStandInServer itself, so it would carry into later tests if
        // tearDown did not put 3000 back.
        ApiStandInServer.setMergeStepMillis(0)
        // aSecondMakeWhileOneRunsIsRefused waits for this LiveData to get a value, which only
        // means something because it starts out empty here.
        VideoMergeManager.queryMergeVideoResult = MutableLiveData()
        VideoMergeManager.whetherNeedShowHomePageBubble = MutableLiveData()
        // MediaInfo(1000, 0) gives every media a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The make flow reaches the camera screen, so the camera permission is granted up front.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /** The screens end, as they would before the next start of the app. */
    @After
    fun tearDown() {
        // Cancels a poll that a test left running, so it cannot report into the next test.
        VideoMergeManager.cancelCurPollingJob()
        ApiStandInServer.setMergeStepMillis(3000)
        // Screens that are already destroyed are skipped, so none is destroyed twice.
        controllers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    /**
     * setup() takes the new activity to resumed, and idle() runs before the activity is returned.
     */
    private fun <T : android.app.Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get().also { idle() }

    private fun openDetail() = open(VideoTemplateDetailActivity::class.java,
        Intent(app, VideoTemplateDetailActivity::class.java).putExtra(VideoTemplateDetailActivity.EXTRA_VIDEO_TEMPLATE, template))

    /**
     * The main-looper clock moves 600 ms before each click, so consecutive taps, like the collect
     * and uncollect taps, are at least 600 ms apart on the app's clock.
     */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        idle()
    }

    /** Signs in as a guest through the login dialog that the signed-out tap opened. */
    private fun signInThroughDialog(detail: VideoTemplateDetailActivity) {
        // The cast fails unless the signed-out tap has shown the dialog under this tag.
        val dialog = detail.supportFragmentManager.findFragmentByTag("FirebaseLoginDialog") as FirebaseLoginDialog
        dialog.binding.btnAnonymousLogin.performClick()
        waitUntil { UserInfoManager.isLogin() }
    }

    /**
     * Logs out first so the collect tap opens the login dialog. That tap does not collect by
     * itself: the collect test finds nothing collected after signing in.
     */
    private fun signedInDetail(): VideoTemplateDetailActivity {
        UserInfoManager.accountLogout()
        val detail = openDetail()
        tap(detail.binding.ivTemplateCollect)
        signInThroughDialog(detail)
        return detail
    }

    /**
     * The resource the icon was built from tells the two states apart: ic_xq_sc2 when collected,
     * ic_xq_sc1 when not.
     */
    private fun iconRes(detail: VideoTemplateDetailActivity) =
        shadowOf(detail.binding.ivTemplateCollect.drawable).createdFromResId

    @Test
    fun homeTapOnAVideoTemplateOpensItsDetail() {
        // Built directly rather than through `open`, but still added to `controllers` so tearDown
        // ends it.
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { controllers += it }.setup().get()
        // The first child fragment of HomePageFragment must be a TemplateListFragment, or the cast
        // fails.
        val grid = ((home.supportFragmentManager.fragments.first { it is HomePageFragment } as HomePageFragment)
            .childFragmentManager.fragments.first() as TemplateListFragment).binding.picRecyclerView
        // The grid fills from the server, so the test waits for at least one item.
        waitUntil { (grid.adapter?.itemCount ?: 0) > 0 }
        // Measuring and laying out the grid at 1080 by 20000 px lets view holders exist. A
        // position without one fails the non-null assertion in the loop below.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 20000)
        // Clicks items in order until one starts VideoTemplateDetailActivity. Each check takes the
        // started intent off the queue, so a click that started nothing or another screen just
        // moves on. If no item qualifies, firstNotNullOf throws.
        val started = (0 until grid.adapter!!.itemCount).firstNotNullOf { position ->
            grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(home).nextStartedActivity?.takeIf { it.component!!.className == VideoTemplateDetailActivity::class.java.name }
        }
        val shown = started.getSerializableExtra(VideoTemplateDetailActivity.EXTRA_VIDEO_TEMPLATE) as FaceFancyTemplate
        assertEquals("2", shown.type)
        // The started intent is opened as it is, so the title comes from the template the grid
        // passed.
        assertEquals(shown.title, open(VideoTemplateDetailActivity::class.java, started).binding.tvTitle.text)
    }

    @Test
    fun signedOutCollectOpensLoginThenCollectAndUncollectChangeServerAndIcon() {
        UserInfoManager.accountLogout()
        val detail = openDetail()
        tap(detail.binding.ivTemplateCollect)
        assertTrue(detail.supportFragmentManager.findFragmentByTag("FirebaseLoginDialog") is FirebaseLoginDialog)
        signInThroughDialog(detail)
        // The uid is read only after sign-in, because the guest account is created by the dialog.
        val uid = PandaUser.getInstance().uid
        assertFalse(server.isCollected(uid, "5"))

        tap(detail.binding.ivTemplateCollect)
        // Waits for both the server record and the icon to change. The count then goes from the
        // template's 8 to 9.
        waitUntil { server.isCollected(uid, "5") && iconRes(detail) == R.drawable.ic_xq_sc2 }
        assertEquals("9", detail.binding.tvTemplateCollectCounts.text.toString())

        tap(detail.binding.ivTemplateCollect)
        waitUntil { !server.isCollected(uid, "5") && iconRes(detail) == R.drawable.ic_xq_sc1 }
        assertEquals("8", detail.binding.tvTemplateCollectCounts.text.toString())
    }

    @Test
    fun reportFromTheMoreDialogSubmitsAComplaint() {
        val detail = openDetail()
        // Counting from the current total keeps complaints made elsewhere from affecting the
        // check.
        val before = server.complaintCount()
        tap(detail.binding.tvMore)
        // The dialog opened by the more tap is the latest dialog, and its report row is tapped.
        tap(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvReport))
        waitUntil { server.complaintCount() == before + 1 }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is compressed for real
    fun makeWithAPhotoUploadsItPollsUntilDoneAndOpensTheWork() {
        // Set to true here and to false in the other make tests, which tap make without dismissing
        // any dialog first.
        PandaConfig.getInstance().setWhetherShowTipWhenMergeVideo(true)
        val detail = signedInDetail()
        val uid = PandaUser.getInstance().uid
        tap(detail.binding.tvStatToMake)
        // The rule dialog comes before the first make.
        tap(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvIKnow))
        // The make tap starts the camera screen after the rule dialog, possibly later than the
        // tap, so the test waits for it.
        waitUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val camera = open(TakePhotoActivity::class.java, shadowOf(detail).nextStartedActivity)
        tap(camera.binding.ivTakePhoto)
        val confirm = open(ConfirmPhotoActivity::class.java, shadowOf(camera).nextStartedActivity)
        tap(confirm.binding.tvConfirm)
        // Confirming ends the confirm screen at once; the merge then runs from the detail screen.
        assertTrue(confirm.isFinishing)

        // With 0 ms merge steps, polling finishes quickly and the detail screen starts the work
        // screen.
        waitUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val work = shadowOf(detail).nextStartedActivity
        assertEquals(MyWorkDetailsActivity::class.java.name, work.component!!.className)
        // single() also proves that this uid has exactly one work on the server.
        val made = server.worksOf(uid).single()
        assertEquals(made["id"], (work.getSerializableExtra(MyWorkDetailsActivity.EXTRA_WORK_DATA) as UserVideoContent).id)
        // The work's icon URL, minus the media URL prefix, is the key of the uploaded face photo.
        // It must sit under this user's fc/video_face_swap folder and hold bytes.
        val faceKey = (made["icon_url"] as String).removePrefix(server.mediaUrl())
        assertTrue(faceKey.startsWith("fc/video_face_swap/$uid"))
        assertTrue(server.`object`(faceKey)!!.isNotEmpty())
        assertEquals(true, VideoMergeManager.whetherNeedShowHomePageBubble.value)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aFailedMergeShowsItsStateAndTheMakeButtonTriesAgain() {
        PandaConfig.getInstance().setWhetherShowTipWhenMergeVideo(false)
        val detail = signedInDetail()
        // Posting a MergeVideoTask1 on this LiveDataBus channel starts a merge without going
        // through the camera. The face URL here names fc/none.jpg.
        LiveDataBus.get().with(LiveDataConstant.START_VIDEO_MERGER_TASK_1)
            .value = MergeVideoTask1(server.mediaUrl() + "fc/none.jpg", AiEffectUnlockType.AD)
        waitUntil { detail.binding.tvStatToMake.text == detail.getString(R.string.making_failure) }

        // After a failure, the make button starts the camera screen again rather than refusing.
        tap(detail.binding.tvStatToMake)
        waitUntil { shadowOf(detail).peekNextStartedActivity() != null }
        assertEquals(TakePhotoActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun aMergeStartedWithNoEffectListAndNoServerShowsItFailed() {
        val detail = openDetail()
        // Reflection sets the static effectsConfigure field of EffectsUseManager (hence the null
        // receiver) to an empty list, and the merge then starts with no server reachable.
        EffectsUseManager::class.java.getDeclaredField("effectsConfigure").apply { isAccessible = true }.set(null, arrayListOf<Any>())
        withServerDown {
            LiveDataBus.get().with(LiveDataConstant.START_VIDEO_MERGER_TASK_1)
                .value = MergeVideoTask1(server.mediaUrl() + "fc/face.jpg", AiEffectUnlockType.AD)
            waitUntil { detail.binding.tvStatToMake.text == detail.getString(R.string.making_failure) }
        }
    }

    @Test
    fun aSecondMakeWhileOneRunsIsRefused() {
        PandaConfig.getInstance().setWhetherShowTipWhenMergeVideo(false)
        val detail = signedInDetail()
        // 60 s steps keep the first merge running for the rest of the test. tearDown cancels its
        // polling and puts 3000 back.
        ApiStandInServer.setMergeStepMillis(60_000)
        // Starts a merge for template "6" directly, so the detail screen's own make tap is the
        // second one.
        VideoMergeManager.startTencentMergerVideo("6", template.img, AiEffectUnlockType.AD.userType)
        waitUntil { VideoMergeManager.queryMergeVideoResult.value != null }

        tap(detail.binding.tvStatToMake)
        // The refusal is a toast whose own layout holds the text in toast_tv.
        waitUntil { ShadowToast.getLatestToast().view?.findViewById<TextView>(R.id.toast_tv)?.text == detail.getString(R.string.is_making_other_video) }
        // No screen is started, so the refused tap leads nowhere.
        assertNull(shadowOf(detail).nextStartedActivity)
    }
}
