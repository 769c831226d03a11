/*
 * Tests for the fastdev helpers: GsonHelper reads named fields, arrays and maps out of JSON; a
 * BaseModel calls the real ApiService on the test server and unregisters itself when its owner is
 * destroyed; the state views pass taps to a listener and run their animators only while attached
 * to a window; and ProhibitScrollableViewPager ignores touches while scrolling is off.
 */
package com.talbelia.fastdev

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.net.api.ApiService
import com.caltanex.pandasdk.base.JsonHeader
import com.fastdev.library.widget.listener.OnMultViewClickListener
import com.galmedor.facefancy.AppTestBase
import com.galmedor.facefancy.net.util.ParamMap
import com.talbelia.fastdev.helper.GsonHelper
import com.talbelia.fastdev.mvp.BaseModel
import com.talbelia.fastdev.widget.LVCircularSmile
import com.talbelia.fastdev.widget.ProhibitScrollableViewPager
import com.talbelia.fastdev.widget.multview.EmptyErrorMultView
import com.talbelia.fastdev.widget.multview.LoadingMSVView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** com.talbelia.fastdev: the Gson helper, the base model and the widgets. */
class FastDevTest : AppTestBase() {

    @Test
    fun gsonHelperReadsFieldsAndArrays() {
        // One document serves several reads: an object under "header", an array under "list", and
        // a missing "footer".
        val json = """{"header":{"result":0,"msg":"ok"},"list":[{"result":1},{"result":2}]}"""
        assertEquals("ok", GsonHelper.parseObjectField(json, "header", JsonHeader::class.java).msg)
        assertEquals(listOf(1, 2), GsonHelper.parseArrayField(json, "list", JsonHeader::class.java).map { it.result })
        assertEquals(2, GsonHelper.fromJsonList("""[{"a":1},{"a":2}]""", Map::class.java).size)
        assertEquals(2, GsonHelper.fromJsonList("""[{"result":1},{"result":2}]""", JsonHeader::class.java)[1].result)
        // A field that is not in the JSON gives null rather than throwing.
        assertNull(GsonHelper.parseObjectField(json, "footer", JsonHeader::class.java))
        // Read into untyped maps, Gson turns every JSON number into a Double, so "result": 0 comes
        // back as 0.0.
        assertEquals(mapOf("result" to 0.0, "msg" to "ok"), GsonHelper.fromJsonMap<Any>(json)["header"])
    }

    @Test
    fun baseModelReachesTheApiAndLeavesWithItsOwner() {
        val model = BaseModel()
        val config = runBlocking {
            // putSign is given the map it belongs to, so it can sign the key already put in before
            // the call is made.
            model.httpClient.create(ApiService::class.java).getConfig(ParamMap().apply { put("key", "zsyj"); putSign(this) })
        }
        assertTrue(config.isSuccess)

        val owner = object : LifecycleOwner {
            // The registry starts at RESUMED, so the model gets the lifecycle events up to resumed
            // as soon as it is added.
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle() = registry
        }
        owner.registry.addObserver(model)
        owner.registry.currentState = Lifecycle.State.DESTROYED
        // Moving to DESTROYED leaves zero observers, so the model removes itself when its owner is
        // destroyed.
        assertEquals(0, owner.registry.observerCount)
    }

    @Test
    fun stateViewsForwardTapsAndAnimateWhileShown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val taps = mutableListOf<String>()
        // Each setter returns the view, so the tips text, action text and listener are set in one
        // chain.
        val error = EmptyErrorMultView(activity).setTipsText("Failed").setActionText("Log in")
            .setListener(object : OnMultViewClickListener {
                override fun onRetry() { taps.add("retry") }
                override fun onAction() { taps.add("action") }
            })
        error.tipsView.performClick()
        error.actionView.performClick()
        // A tap on the tips gives onRetry and a tap on the action gives onAction, in that order.
        assertEquals(listOf("retry", "action"), taps)
        // An empty tips text hides the tips view.
        error.setTipsText("")
        assertEquals(View.GONE, error.tipsView.visibility)

        val loading = LoadingMSVView(activity)
        // The animator starts when the view is attached as content, and replacing the content
        // detaches the view and stops it.
        activity.setContentView(loading)
        assertTrue(loading.smileView.animator.isRunning)
        activity.setContentView(View(activity))
        assertFalse(loading.smileView.animator.isRunning)

        val smile = LVCircularSmile(activity)
        activity.setContentView(smile)
        assertTrue(smile.animator.isRunning)
        activity.setContentView(View(activity))
        assertFalse(smile.animator.isRunning)
    }

    @Test
    fun pagerSwipesOnlyWhileAllowed() {
        val pager = ProhibitScrollableViewPager(Robolectric.buildActivity(Activity::class.java).setup().get())
        pager.setScrollable(false)
        // A down event at (5, 5) with no meta state, timed now.
        val down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5f, 5f, 0)
        // With scrolling off, the pager neither intercepts nor handles the touch, so parents and
        // children keep it.
        assertFalse(pager.onInterceptTouchEvent(down))
        assertFalse(pager.onTouchEvent(down))
    }
}
