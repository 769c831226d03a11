/*
 * Drives the Mine screen and its settings under Robolectric against the test server: guest sign-in
 * through the login dialog, filling the works and collection lists, deleting and uncollecting,
 * failed and finished work rows, saving a work once, and the logout, account-cancel and
 * clear-cache rows. Mine looks up each list fragment and its multi-state view again on every
 * access, so assertions read the current state. Most tests open the screen and call signIn, which
 * waits for a token and for both lists to leave state 4, the signed-out state. Only then do they
 * change data, often outside the UI, through TemplateViewModel and VideoMergeManager.
 */
package com.galmedor.facefancy.ui.mine

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.caltanex.pandasdk.core.user.PandaUser
import com.galmedor.facefancy.AppTestBase
import com.galmedor.facefancy.R
import com.galmedor.facefancy.manager.VideoMergeManager
import com.galmedor.facefancy.ui.mine.activity.MineActivity
import com.galmedor.facefancy.ui.mine.fragment.CollectFragment
import com.galmedor.facefancy.ui.mine.fragment.WorksListFragment
import com.galmedor.facefancy.viewmodel.TemplateViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import android.content.ComponentName
import android.content.Intent
import app.config.AppConfig
import app.toast.ClearCacheToast
import com.galmedor.facefancy.db.MyDataBase
import com.facebook.FacebookActivity
import com.galmedor.facefancy.dialog.FirebaseLoginDialog
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.galmedor.facefancy.ui.HomeActivity
import com.galmedor.facefancy.ui.homepage.fragment.HomePageFragment
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.galmedor.facefancy.manager.UserInfoManager
import com.galmedor.facefancy.ui.setting.SettingActivity
import com.galmedor.facefancy.ui.mine.activity.MyWorkDetailsActivity
import com.liulishuo.filedownloader.services.FileDownloadService
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import standin.ApiStandInServer

class MineActivityTest : AppTestBase() {
    /**
     * Wraps one MineActivity; each getter searches the support fragment manager by type on every
     * call and throws NoSuchElementException if no such fragment is attached. The state getters
     * read the fragment's multi-state view; the tests below treat 4 as signed out, 2 as an empty
     * list, 1 as the error view and 0 as a filled list.
     */
    class Mine(val activity: MineActivity) {
        val works get() = activity.supportFragmentManager.fragments.first { it is WorksListFragment } as WorksListFragment
        val collect get() = activity.supportFragmentManager.fragments.first { it is CollectFragment } as CollectFragment
        val worksState get() = works.binding.multiStateView.viewState
        val collectState get() = collect.binding.multiStateView.viewState
        /**
         * The !! throws for a position with no bound view holder, so callers first wait for the
         * adapter's item count to reach that position.
         */
        fun itemView(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Null when no toast has been shown or the latest one has no toast_tv text, so it works both
     * as a check that a toast appeared and as that toast's text.
     */
    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(R.id.toast_tv)?.text?.toString()

    /** Merges end at once; the merge results of earlier tests are gone, as in a new process. */
    @Before
    fun mergeAtOnce() {
        ApiStandInServer.setMergeStepMillis(0)
        VideoMergeManager.queryMergeVideoResult = androidx.lifecycle.MutableLiveData()
    }

    /**
     * Puts back the 3000 ms step that mergeAtOnce set to 0, so the server setting does not carry
     * past this test.
     */
    @After
    fun mergeAsBefore() = ApiStandInServer.setMergeStepMillis(3000)

    /**
     * setup() takes the activity through create, start and resume, and the idle afterwards lets
     * posted work run, so the list fragments exist when Mine's getters look for them.
     */
    private fun openMine() = Mine(Robolectric.buildActivity(MineActivity::class.java).setup().get()).also { idle() }

    /** The login dialog that the not-logged-in state opens. */
    private fun openLoginDialog(mine: Mine): FirebaseLoginDialog {
        // View 4 of the works list is the signed-out view; its click shows the dialog under the
        // tag looked up below, and the cast throws if no dialog was added.
        mine.works.binding.multiStateView.getView(4)!!.performClick()
        idle()
        return mine.activity.supportFragmentManager.findFragmentByTag("FirebaseLoginDialog") as FirebaseLoginDialog
    }

    /** Taps "continue as a guest" in the login dialog. */
    private fun tapGuestLogin(mine: Mine) = openLoginDialog(mine).also { it.binding.btnAnonymousLogin.performClick() }

    /**
     * A token alone is not enough for the list assertions that follow, so the wait also requires
     * both lists to have moved off state 4.
     */
    private fun signIn(mine: Mine) {
        tapGuestLogin(mine)
        waitUntil { PandaUser.getInstance().userToken.isNotEmpty() && mine.worksState != 4 && mine.collectState != 4 }
    }

    /** A work made the way the app makes one: a merge of a face onto video template 5. */
    private fun makeWork(faceUrl: String) {
        // The face URL decides how the server's merge ends: t5.png gives a finished work, and
        // missing.png gives the failed row in the test further down. "AD" is passed through
        // unchanged.
        VideoMergeManager.startTencentMergerVideo("5", faceUrl, "AD")
    }

    @Test
    fun homeOpensMineSignedOutAndDialogSignInFillsHeaderAndLists() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        (home.supportFragmentManager.fragments.first { it is HomePageFragment } as HomePageFragment).binding.ivMine.performClick()
        // Home's mine icon only records the start intent under Robolectric, so MineActivity is
        // built here from that next started intent.
        val mine = Mine(Robolectric.buildActivity(MineActivity::class.java, shadowOf(home).nextStartedActivity).setup().get())
        idle()
        assertEquals(listOf(4, 4), listOf(mine.worksState, mine.collectState))
        assertEquals(mine.activity.getString(R.string.mine_login_tip), mine.activity.binding.tvUserIdOrLoginTip.text)

        signIn(mine)
        // The server uid is found from the Firebase uid, and the same uid and token must be in
        // PandaUser and in the local user row stored under that Firebase uid.
        val firebaseUid = Firebase.auth.currentUser!!.uid
        val uid = server.serverUidOf(firebaseUid)
        assertEquals(listOf(uid, server.tokenOf(uid)), listOf(PandaUser.getInstance().uid, PandaUser.getInstance().userToken))
        val row = runBlocking { MyDataBase.instance.userDao().getByFirebaseUid(firebaseUid) }!!
        assertEquals(listOf(uid, server.tokenOf(uid)), listOf(row.serverUid, row.serverToken))
        assertEquals(uid, mine.activity.binding.tvUserId.text)
        // Signed in with nothing stored yet, both lists are empty, state 2.
        assertEquals(listOf(2, 2), listOf(mine.worksState, mine.collectState))

        // Collects outside the screen; the second argument is the template id, as isCollected
        // checks it by that id in a later test.
        runBlocking { TemplateViewModel().collectOrDisCollectTemplate("2", "5") }
        makeWork(server.baseUrl() + "assets/img/t5.png")
        waitUntil { mine.works.binding.rcySaved.adapter!!.itemCount == 1 }
        // The collection was made outside the screen, so a LoginEvent is posted on the RxBus to
        // make the lists load it.
        common.base.util.rx.RxBus.getInstance().post(app.model.holder.LoginEvent())
        waitUntil { mine.collect.binding.rcyCollection.adapter!!.itemCount == 1 }
        assertEquals(listOf(0, 0), listOf(mine.worksState, mine.collectState))
    }

    @Test
    fun aFailedServerLoginLeavesTheUserSignedOut() {
        val mine = openMine()
        // The wait for a toast inside the block keeps the server down until the failed login has
        // reported; after that the dialog must still be added and both lists must still be signed
        // out.
        val dialog = withServerDown {
            tapGuestLogin(mine).also { waitUntil { toastText() != null } }
        }
        assertTrue(dialog.isAdded)
        assertFalse(UserInfoManager.isLogin())
        assertEquals(listOf(4, 4), listOf(mine.worksState, mine.collectState))
    }

    @Test
    fun aFailedFirstCollectionLoadShowsTheErrorViewWhoseRetryReloads() {
        signIn(openMine())
        // The first screen only signs in; a second screen opened with the server down has its
        // first collection load fail. Waiting for that load to leave state 3 inside the block
        // keeps the server down until it ends.
        val mine = withServerDown {
            openMine().also { waitUntil { it.collectState != 3 } }
        }
        // State 1 is the error view; its click, with the server back, reloads the list to the
        // empty state 2.
        assertEquals(1, mine.collectState)
        mine.collect.binding.multiStateView.getView(1)!!.performClick()
        waitUntil { mine.collectState == 2 }
    }

    @Test
    fun googleAndFacebookOpenTheirSignInScreensAndCancellingThereKeepsTheDialog() {
        val mine = openMine()
        val dialog = openLoginDialog(mine)
        dialog.binding.btnGoogleLogin.performClick()
        // The Google button starts SignInHubActivity for a result; answering RESULT_CANCELED with
        // no data must produce the login_failed toast.
        val google = shadowOf(mine.activity).nextStartedActivityForResult
        assertEquals(SignInHubActivity::class.java.name, google.intent.component!!.className)
        shadowOf(mine.activity).receiveResult(google.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(mine.activity.getString(R.string.login_failed), toastText())

        dialog.binding.btnCustomFacebookLogin.performClick()
        val facebook = shadowOf(mine.activity).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, facebook.intent.component!!.className)
        // The Facebook cancel is checked through the dialog staying added and the user staying
        // logged out, not through a toast.
        shadowOf(mine.activity).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(dialog.isAdded)
        assertFalse(UserInfoManager.isLogin())
    }

    @Test
    fun deletingAWorkAndUncollectingATemplateChangeTheServerAndTheLists() {
        val mine = openMine()
        signIn(mine)
        val uid = PandaUser.getInstance().uid
        // Template 6 is collected so that uncollecting it can be checked on the server by that id.
        runBlocking { TemplateViewModel().collectOrDisCollectTemplate("2", "6") }
        makeWork(server.baseUrl() + "assets/img/t5.png")
        common.base.util.rx.RxBus.getInstance().post(app.model.holder.LoginEvent())
        waitUntil { mine.works.binding.rcySaved.adapter!!.itemCount == 1 && mine.collect.binding.rcyCollection.adapter!!.itemCount == 1 }

        // A long press on the work opens a dialog whose tv_again button confirms the deletion; the
        // server must then hold no works for the uid.
        mine.itemView(mine.works.binding.rcySaved, 0).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_again)!!.performClick()
        waitUntil { mine.works.binding.rcySaved.adapter!!.itemCount == 0 }
        assertEquals(0, server.worksOf(uid).size)

        // The collection's long-press dialog confirms with btnConfirm; with its only item gone the
        // list is back at state 2, and the server no longer reports template 6.
        mine.itemView(mine.collect.binding.rcyCollection, 0).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm)!!.performClick()
        waitUntil { mine.collectState == 2 }
        assertFalse(server.isCollected(uid, "6"))
    }

    /** FileDownloader's service runs in its own process on a device; the host binds it in this one. */
    private fun bindDownloadService() {
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
        val app = RuntimeEnvironment.getApplication()
        // bindService for that component now returns this service's binder, so the details
        // screen's download talks to a service built in the test's process.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService.SeparateProcessService::class.java), service.onBind(Intent()))
    }

    @Test
    fun failedWorkOffersTryAgainAndDoneWorkOpensItsDetailsWhereSaveWritesOnce() {
        // Every media file the player opens reports 1000 ms of duration and 0 ms of preparation
        // delay, so the details screen's player can prepare.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        bindDownloadService()
        val mine = openMine()
        signIn(mine)
        // The missing face is merged first and the good one second; the list shows the newer,
        // finished work at position 0 and the failed one at 1, and the server's works come in the
        // same order.
        makeWork(server.baseUrl() + "assets/img/missing.png")
        waitUntil { mine.works.binding.rcySaved.adapter!!.itemCount == 1 }
        makeWork(server.baseUrl() + "assets/img/t5.png")
        waitUntil { mine.works.binding.rcySaved.adapter!!.itemCount == 2 }
        val works = server.worksOf(PandaUser.getInstance().uid)
        assertEquals(listOf("2", "3"), works.map { it["status"] })
        assertEquals(View.VISIBLE, mine.itemView(mine.works.binding.rcySaved, 0).findViewById<View>(R.id.tvKeepTime)!!.visibility)
        assertEquals(View.VISIBLE, mine.itemView(mine.works.binding.rcySaved, 1).findViewById<View>(R.id.tv_fail)!!.visibility)

        // The wait covers the try-again dialog appearing only after the click has returned.
        mine.itemView(mine.works.binding.rcySaved, 1).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_again) != null }
        assertEquals(mine.activity.getString(R.string.try_again),
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.tv_again)!!.text)

        // Tapping the finished work starts MyWorkDetailsActivity, which is built here from that
        // intent.
        mine.itemView(mine.works.binding.rcySaved, 0).performClick()
        val intent = shadowOf(mine.activity).nextStartedActivity
        val details = Robolectric.buildActivity(MyWorkDetailsActivity::class.java, intent).setup().get()
        // The target file is the work's id plus .mp4 under AppConfig.savePath; it is deleted so
        // that the first save has to write it.
        val saved = File(AppConfig.savePath, works[0]["id"].toString() + ".mp4")
        saved.delete()
        details.binding.tvSave.performClick()
        waitUntil { toastText() != null }
        assertEquals(details.getString(R.string.save_to_album_success), toastText())
        // The saved bytes must equal the object the server stores under the merger URL with the
        // media URL prefix removed.
        assertArrayEquals(server.`object`(works[0]["merger_url"].toString().removePrefix(server.mediaUrl())), saved.readBytes())
        // After a toast reset, a second save still reports success at once but must leave the
        // modification time unchanged, so the file is written only once.
        val written = saved.lastModified()
        ShadowToast.reset()
        details.binding.tvSave.performClick()
        assertEquals(details.getString(R.string.save_to_album_success), toastText())
        assertEquals(written, saved.lastModified())
    }

    /**
     * The settings icon only records the start intent, so SettingActivity is built from it here.
     */
    private fun openSettings(mine: Mine): SettingActivity {
        mine.activity.binding.ivSetting.performClick()
        return Robolectric.buildActivity(SettingActivity::class.java, shadowOf(mine.activity).nextStartedActivity)
            .setup().get()
    }

    /**
     * Clicks a settings row, then the given button in the latest dialog, which the row's click is
     * expected to have opened; the !! fails if that dialog lacks the button.
     */
    private fun confirm(row: View, button: Int) {
        row.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(button)!!.performClick()
        idle()
    }

    @Test
    fun logoutInSettingsReturnsBothListsToTheLoginState() {
        val mine = openMine()
        signIn(mine)
        // Settings runs on top of the same Mine screen, so the assertions below read the lists of
        // the activity that was opened before logout.
        val settings = openSettings(mine)
        confirm(settings.binding.rlLogout, R.id.btnConfirm)
        assertFalse(UserInfoManager.isLogin())
        assertEquals(listOf(4, 4), listOf(mine.worksState, mine.collectState))
        assertEquals(mine.activity.getString(R.string.mine_login_tip), mine.activity.binding.tvUserIdOrLoginTip.text)
    }

    @Test
    fun cancellingTheAccountClearsTheLocalAccountAndTheServersUser() {
        val mine = openMine()
        signIn(mine)
        val uid = PandaUser.getInstance().uid
        // The account-safe row's confirm cancels the account; the uid is cleared asynchronously,
        // hence the wait. After it, the local token must be empty and the server must have no
        // token for the old uid.
        confirm(openSettings(mine).binding.rlAccountSafe, R.id.btnConfirm)
        waitUntil { PandaUser.getInstance().uid.isEmpty() }
        assertEquals("", PandaUser.getInstance().userToken)
        assertNull(server.tokenOf(uid))
        assertEquals(listOf(4, 4), listOf(mine.worksState, mine.collectState))
    }

    @Test
    fun clearingTheCacheEmptiesItAndShowsTheToast() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // A file under cacheDir/video-cache gives the clear something to remove, and the wait is
        // on that directory itself being gone.
        val cached = File(settings.cacheDir, "video-cache/1.mp4").apply { parentFile!!.mkdirs(); writeText("video") }
        confirm(settings.binding.rlClearCache, R.id.btnConfirmClearCache)
        waitUntil { !cached.parentFile!!.exists() }
        // The clear reports through a ClearCacheToast, which is checked by its type rather than by
        // its text.
        assertTrue(ShadowToast.getLatestToast() is ClearCacheToast)
    }
}
