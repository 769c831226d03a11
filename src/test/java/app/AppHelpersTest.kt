/*
 * Drives the helper classes under app/ inside Robolectric, one test per helper or small group of
 * helpers: toasts, cookie persistence, coroutine bitmap loading, the priority thread pool,
 * presenter and lifecycle plumbing, Rx schedulers, image loading, list scroll helpers, device,
 * network and volume utilities, and formatters. Each test builds the Android objects it needs
 * itself, through Robolectric.buildActivity and the shadows of system services. It then moves the
 * main looper forward with idle, idleFor or waitUntil from AppTestBase. Work that answers on other
 * threads is awaited with waitUntil, which keeps pumping the main looper until a condition holds.
 * The list tests share listActivity, whose fixed row and list sizes make visible positions and
 * scroll ranges follow from simple arithmetic.
 */
package app

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.adapter.TabPagerAdapter
import app.common.base.image.glide.ProgressListener
import app.http.Resources2
import app.http.cookie.CookieStorage
import app.http.cookie.PersistentCookieJar
import app.image.loadBitmap
import app.image.ImageRequest
import app.lifecycle.ActivityLifecycleObserver
import app.lifecycle.ActivityLifecycleProvider
import app.lifecycle.FragmentLifecycleObserver
import app.lifecycle.FragmentLifecycleProvider
import app.mvp.LoadingView
import app.mvp.Presenter
import app.mvp.PresenterController
import app.rx.RxTransformers
import app.threadpool.PriorityRunnable
import app.threadpool.PriorityThreadPool
import app.ui.ArgbEvaluator
import app.ui.ScrollHideHelper
import app.ui.refresh.LoadMoreHelper
import app.ui.refresh.SwipeRefreshHelper
import app.ui.scroll.ScrollPositionHelper
import app.ui.toast.SafeToast
import app.util.CountFormatter
import app.util.DeviceHelper
import app.util.ImageLoaderUtils
import app.util.NetworkUtils
import app.util.RoundCornerTransform
import app.util.ToastUtil
import app.util.VolumeController
import com.galmedor.facefancy.AppTestBase
import com.galmedor.facefancy.R
import com.talbelia.fastdev.priorityThreadPool.Priority
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject
import kotlinx.coroutines.launch
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch

/** The helpers in app/. */
class AppHelpersTest : AppTestBase() {
    /**
     * A getter, so each use asks Robolectric for the Application of the running test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Reads a TextView by id from the custom view of the most recent toast; the non-null
     * assertions make the test fail if that toast has no custom view or lacks the id.
     */
    private fun toastText(id: Int) = ShadowToast.getLatestToast().view!!.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun toastsShowTheirCentredLayouts() {
        // The task toast fills two text views, its message and its score, and is expected to be
        // centred.
        ToastUtil.showTaskQuietly(context, "Task done", "+10")
        assertEquals("Task done", toastText(R.id.toast_tv))
        assertEquals("+10", toastText(R.id.toast_score))
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().gravity)

        // A newer toast becomes the latest one, so the lookups below read its layout, which uses
        // the same toast_tv id.
        SafeToast.showLong(context, "Saved")
        assertEquals("Saved", toastText(R.id.toast_tv))
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
    }

    @Test
    fun persistentCookiesSurviveANewStore() {
        val url = "https://api.service.example/login".toHttpUrl()
        // The sid cookie expires a minute ahead, which makes it persistent; tmp has no expiry, so
        // it is a session cookie.
        val kept = Cookie.Builder().name("sid").value("42").domain(url.host).expiresAt(System.currentTimeMillis() + 60_000).build()
        val session = Cookie.Builder().name("tmp").value("1").domain(url.host).build()
        val jar = PersistentCookieJar(context)
        // Cleared first so the jar starts empty whatever its storage held.
        jar.clearCookies()
        jar.saveFromResponse(url, listOf(session, kept))

        // Within the same jar both cookies come back for the request, the session cookie included.
        assertEquals(setOf("sid", "tmp"), jar.loadForRequest(url).map { it.name }.toSet())
        // Saving again with only the session cookie must not drop sid; a fresh CookieStorage then
        // reads what reached storage, where only the persistent cookie is expected.
        jar.saveFromResponse(url, listOf(session))
        val restored = CookieStorage(context).getCookies(url)
        assertEquals(listOf("sid=42"), restored.map { "${it.name}=${it.value}" })
    }

    @Test
    fun loadBitmapEndsItsCallerWhenTheImageIsMissing() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The coroutine runs in the activity's lifecycleScope and asks for a file that was never
        // written.
        val job = activity.lifecycleScope.launch { loadBitmap(activity, File(activity.filesDir, "missing.png").path) }
        // waitUntil pumps the main looper, on which lifecycleScope dispatches, until the job has
        // finished.
        waitUntil { job.isCompleted }
        // The missing image must end the caller as cancelled rather than completed normally;
        // Job.isCancelled is also true for a job that failed with an exception.
        assertTrue(job.isCancelled)
    }

    @Test
    fun priorityPoolQueuesHigherPrioritiesFirstAndTheNewestOfEqualOnes() {
        // The pool is a shared singleton, so the test holds every core thread on a latch; with all
        // cores busy, later tasks wait in the queue, where their order can be read.
        val pool = PriorityThreadPool.getInstance()
        val release = CountDownLatch(1)
        repeat(pool.corePoolSize) { pool.execute { release.await() } }
        val low = PriorityRunnable(Priority.LOW) {}
        val high = PriorityRunnable(Priority.HIGH) {}
        val older = PriorityRunnable(Priority.NORMAL) {}
        val newer = PriorityRunnable(Priority.NORMAL) {}
        listOf(low, older, high, newer).forEach(pool::execute)
        // Polling the four queued tasks gives high first, then the two NORMAL tasks newest first,
        // then low; polling removes them, so they never run.
        assertEquals(listOf(high, newer, older, low), List(4) { pool.queue.poll() })
        // Releasing the latch frees the core threads for later users of the singleton.
        release.countDown()
    }

    /**
     * A presenter with empty methods; only its identity matters to the test below.
     */
    class CountingPresenter : Presenter<LoadingView<Any>> {
        override fun start() {}
        override fun attachView(v: LoadingView<Any>) {}
        override fun detachView() {}
        override fun destroy() {}
    }

    @Test
    fun presenterControllerKeepsItsPresenterUntilReset() {
        val controller = PresenterController(context) { CountingPresenter() }
        val delivered = mutableListOf<CountingPresenter>()
        // Listener id 0 records each presenter delivered to it.
        controller.registerListener(0) { _, p -> delivered.add(p!!) }
        // Start, stop and start again must deliver the same instance both times.
        controller.startLoading()
        controller.stopLoading()
        controller.startLoading()
        assertSame(delivered[0], delivered[1])

        // After reset the next start must build a new presenter; with no equals override,
        // assertNotEquals here compares identity.
        controller.reset()
        controller.startLoading()
        assertNotEquals(delivered[0], delivered[2])
    }

    /**
     * A fragment that hands out its own ReplaySubject, so the events the observers push into it
     * can be read back afterwards, in order.
     */
    class TrackedFragment : Fragment(R.layout.toast_layout), FragmentLifecycleProvider {
        val events: ReplaySubject<FragmentEvent> = ReplaySubject.create()
        override fun provideLifecycleSubject() = events
    }

    /**
     * Supplies its own ReplaySubject and adds a TrackedFragment synchronously with commitNow in
     * onCreate, so the fragment moves through its lifecycle along with the activity.
     */
    class TrackedActivity : FragmentActivity(), ActivityLifecycleProvider {
        val events: ReplaySubject<ActivityEvent> = ReplaySubject.create()
        override fun provideLifecycleSubject() = events
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            supportFragmentManager.beginTransaction().add(android.R.id.content, TrackedFragment()).commitNow()
        }
    }

    @Test
    fun lifecycleObserversFeedEachScreensSubject() {
        // The activity observer gets a dagger.Lazy that creates the fragment observer; the
        // fragment's events are expected to reach the fragment's subject through it.
        val observer = ActivityLifecycleObserver().apply { fragmentCallbacksProvider = dagger.Lazy { FragmentLifecycleObserver() } }
        // Registered on the Application before the activity is built, so CREATE is seen.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(observer)
        val activity = Robolectric.buildActivity(TrackedActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as TrackedFragment
        // setup takes the activity to resumed, and the ReplaySubject has kept every event emitted
        // to it, in order.
        assertEquals(listOf(ActivityEvent.CREATE, ActivityEvent.START, ActivityEvent.RESUME), activity.events.values.toList())
        assertEquals(listOf(FragmentEvent.ATTACH, FragmentEvent.CREATE, FragmentEvent.CREATE_VIEW, FragmentEvent.START, FragmentEvent.RESUME),
            fragment.events.values.toList())
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(observer)
    }

    @Test
    fun rxTransformersWorkInTheBackgroundAndAnswerOnTheMainThreadWithLoading() {
        val shown = mutableListOf<String>()
        val loading = object : LoadingView<Any> {
            override fun showLoading(showMsg: String?) { shown.add("show") }
            override fun dismissLoading() { shown.add("dismiss") }
        }
        // The callable records the thread it ran on; the subscriber records whether it was called
        // on the main looper.
        var workThread: Thread? = null
        var answeredOnMain = false
        Observable.fromCallable { workThread = Thread.currentThread(); 1 }
            .compose(RxTransformers.applySchedulersWithLoading<Int>(loading))
            .subscribe { answeredOnMain = Looper.myLooper() == Looper.getMainLooper() }
        // Show and dismiss reach the list through the main looper, which waitUntil keeps running;
        // two entries mean both calls have happened.
        waitUntil { shown.size == 2 }
        assertNotEquals(Looper.getMainLooper().thread, workThread)
        assertTrue(answeredOnMain)
        assertEquals(listOf("show", "dismiss"), shown)
    }

    @Test
    fun imageLoadersShowTheImageAndReportCompletion() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val request = ImageView(activity).also { activity.setContentView(it, ViewGroup.LayoutParams(100, 100)) }
        var percent = 0
        // The listener keeps the latest percentage reported for this request.
        ImageRequest.from(request).loadWithListener("placeholder", ProgressListener { _, p, _, _ -> percent = p })
            .loadResourceWithTransform(R.drawable.img_loading, 0, RoundCornerTransform(activity, 4))
        val plain = ImageView(activity).also { activity.addContentView(it, ViewGroup.LayoutParams(100, 100)) }
        ImageLoaderUtils.loadImageResource(activity, plain, R.drawable.img_loading, 0, 0, 4)

        // Both loads finish on other threads, so the wait needs a reported 100 percent and a
        // drawable on the plain view.
        waitUntil { percent == 100 && plain.drawable != null }
        assertNotNull(request.drawable)
    }

    /**
     * Builds a resumed activity holding a RecyclerView with the given number of rows, each 100
     * pixels high, in a list 300 wide and 450 high; idle runs the layout pass so child positions
     * exist on return.
     */
    private fun listActivity(items: Int): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, 100) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun getItemCount() = items
            }
        }
        activity.setContentView(list, ViewGroup.LayoutParams(300, 450))
        idle()
        return list
    }

    @Test
    fun scrollHelpersFindVisibleItemsAndAskForMoreAtTheBottom() {
        // Thirty rows make 3000 pixels of content in a 450-pixel list.
        val list = listActivity(30)
        val positions = ScrollPositionHelper.create(list)
        // Rows 0 to 3 span pixels 0 to 400 and fit whole; row 4 spans 400 to 500, so it is visible
        // but cut off at 450.
        assertEquals(0, positions.findFirstVisibleItemPosition())
        assertEquals(3, positions.findLastCompletelyVisibleItemPosition())
        assertEquals(4, positions.findLastVisibleItemPosition())

        // The callback never reports loading and counts how often more is asked for.
        var asked = 0
        LoadMoreHelper(object : LoadMoreHelper.LoadMoreCallback {
            override fun isLoading() = false
            override fun onLoadMore() { asked++ }
        }).attach(list)
        // Scrolling by 1000 pixels leaves the last rows far below, so no request is expected.
        list.scrollBy(0, 1000)
        assertEquals(0, asked)
        // Jumping to the last row and laying out brings the end into view, which must trigger
        // exactly one request.
        list.scrollToPosition(29)
        idle()
        assertEquals(1, asked)
    }

    @Test
    fun scrollHideHelperStopsAFlingRightAfterTheListReachedItsEdge() {
        // Eight rows make 800 pixels of content, so the list can scroll at most 350 pixels.
        val list = listActivity(8)
        ScrollHideHelper.attach(list)
        // After 100 pixels the list is away from both edges, and a fling is left settling.
        list.scrollBy(0, 100)
        list.fling(0, 3000)
        assertEquals(RecyclerView.SCROLL_STATE_SETTLING, list.scrollState)
        list.stopScroll()
        // This scroll is clamped at the bottom edge; the fling that follows is expected to be
        // stopped at once, leaving the state idle.
        list.scrollBy(0, 1000)
        list.fling(0, -3000)
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, list.scrollState)
    }

    @Test
    fun swipeRefreshHelperKeepsTheSpinnerASecondLonger() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = SwipeRefreshLayout(activity).also { activity.setContentView(it) }
        val helper = SwipeRefreshHelper { }
        helper.bindView(layout, layout)
        helper.setRefreshing(true)
        assertTrue(helper.isRefreshing)
        helper.setRefreshing(false)
        // After switching off, the spinner is still reported on 900 milliseconds later and off by
        // 1100, so the change is held back for an interval between those two values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertTrue(helper.isRefreshing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(helper.isRefreshing)
    }

    @Test
    fun deviceHelperGuidesToTheSettingsScreensTheDeviceHas() {
        val autoStart = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        // Installing the package and an exported activity with that component makes it resolvable,
        // which the helper is expected to detect.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = autoStart.packageName })
        shadowOf(context.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            packageName = autoStart.packageName; name = autoStart.className; exported = true
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        DeviceHelper.showProtectionDialogs(activity)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Exactly one dialog is expected for this device.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        // The positive button must start the registered component; idle first runs anything the
        // click posts.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(autoStart, shadowOf(activity).nextStartedActivity.component)
    }

    @Test
    fun networkUtilsTellConnectedFromOffline() {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        // Robolectric's default active network is connected.
        assertTrue(NetworkUtils.isNetworkConnected(context))
        // A disconnected Wi-Fi network info replaces it, and both checks must then report offline.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED))
        assertFalse(NetworkUtils.isNetworkConnected(context))
        assertFalse(NetworkUtils.isNetworkAvailable(context))
    }

    @Test
    fun volumeControllerSetsTheVolumeByPercent() {
        val audio = context.getSystemService(AudioManager::class.java)!!
        val volume = VolumeController(context)
        // The asserted numbers fit a music stream maximum of 15: half of it, 7.5, becomes 8, and 8
        // of 15 is reported back as 53 percent.
        assertEquals(53, volume.setVolumePercent(50))
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // For the ring stream they fit a maximum of 7: 3.5 becomes 4, and 4 of 7 is reported as 57
        // percent.
        assertEquals(57, volume.setVolumePercentForStream(AudioManager.STREAM_RING, 50))
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_RING))
    }

    @Test
    fun countsAndColoursAreFormatted() {
        // Below ten thousand the count is shown as a whole number.
        assertEquals("9999", CountFormatter.formatCount(9999.0))
        // Ten-thousands get the w suffix with one decimal, so 12345 becomes 1.2w; hundreds of
        // millions use 亿, so 150000000 becomes 1.5亿.
        assertEquals("1.2w", CountFormatter.formatCount(12345.0))
        assertEquals("1.5亿", CountFormatter.formatCount(150000000.0))
        // Halfway from opaque black to opaque blue, alpha stays 0xFF and blue goes from 0 toward
        // 255; the expected 0x7F means the halfway value 127.5 is truncated to 127.
        assertEquals(0xFF00007F.toInt(), ArgbEvaluator.getInstance().evaluate(0.5f, 0xFF000000.toInt(), 0xFF0000FF.toInt()))
    }

    @Test
    fun tabPagerAdapterServesItsFragmentsUnderTheirTitles() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pages = listOf(Fragment(), Fragment())
        // Given a generated id so the fragments the adapter adds have a container id.
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        activity.setContentView(pager)
        pager.adapter = TabPagerAdapter(activity.supportFragmentManager, pages, listOf("Income", "Spend"))
        idle()
        assertEquals("Spend", pager.adapter!!.getPageTitle(1))
        // Once idle has run the adapter's fragment transaction, the first page's fragment is the
        // first one the manager holds.
        assertSame(pages[0], activity.supportFragmentManager.fragments.first())
    }

    @Test
    fun resources2NamesTheAppNameByItsId() {
        // Resources2.Strings.app_name must resolve to the same text as R.string.app_name.
        assertEquals(context.getString(R.string.app_name), context.getString(Resources2.Strings.app_name))
    }
}
