package com.galmedor.facefancy

import android.os.Looper
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.util.ClickUtil
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.facebook.internal.FacebookInitProvider
import java.time.Duration
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ApiStandInServer

/**
 * Every Robolectric test runs the app against the API's stand-in, started once on a free port
 * before the first app starts; the facefancy.api.url setting points the app at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    companion object {
        lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The companion outlives each test class, so the server starts once per JVM even
            // though @BeforeClass runs for every class.
            if (!::server.isInitialized) {
                // Port 0 lets the system pick a free port.
                server = ApiStandInServer.start(0)
                System.setProperty("facefancy.api.url", server.baseUrl())
                // The endpoint is given without a trailing slash.
                System.setProperty("facefancy.oss.endpoint", server.baseUrl().trimEnd('/'))
                System.setProperty("facefancy.media.url", server.mediaUrl())
            }
        }
    }

    /**
     * The host starts a new Application for each test, where a device starts one a process: ARouter,
     * set up by the first, is pointed at the current one.
     */
    @Before
    fun pointARouterAtThisApp() {
        // The field is private and static, so it is set by reflection on the class itself.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }
            .set(null, RuntimeEnvironment.getApplication())
    }

    /**
     * Android starts the content providers of the libraries' manifests before the Application; the
     * host reads the app's manifest only, so Facebook's, which starts its SDK, is started here.
     */
    @Before
    fun startLibraryProviders() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
    }

    /** The fast-click guard's last tap belongs to an earlier test's process. */
    @Before
    fun forgetLastClick() =
        ClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000)

    /** FileProvider keeps each authority's roots in a static, but each test has new directories. */
    @Before
    fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds, while the network answers on its threads. */
    fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        // The main looper is paused, so it is advanced by hand. The real sleep gives network
        // threads time to answer.
        val end = System.currentTimeMillis() + timeoutMillis
        idle()
        while (!condition()) {
            // Fails the test with IllegalStateException once the timeout passes.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Runs the block with the API's stand-in stopped, then starts it again on the same port. */
    fun <T> withServerDown(block: () -> T): T {
        val port = server.baseUrl().substringAfterLast(':').trimEnd('/').toInt()
        server.stop()
        try {
            return block()
        } finally {
            // Restarts in finally, so later tests have the server even when the block throws.
            server = ApiStandInServer.start(port)
        }
    }

    /** The row count the adapter has told its list: read again at a full change, moved by inserts and removals. */
    fun toldRows(adapter: RecyclerView.Adapter<*>) = intArrayOf(adapter.itemCount).also { told ->
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { told[0] = adapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told[0] += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told[0] -= itemCount }
        })
    }
}
