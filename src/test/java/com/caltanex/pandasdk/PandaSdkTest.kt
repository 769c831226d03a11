/*
 * Checks the pandasdk request body and its custom widgets in Robolectric. BodyMap is checked for
 * its preset system parameters and its MD5 sign. Each widget is built in a lazily created resumed
 * activity, driven by events made with touch or by time on the main looper, and its state is read
 * back. Sizes given in density-independent pixels are turned into pixels with density, and
 * animations are advanced with idleFor so their end state can be asserted.
 */
package com.caltanex.pandasdk

import android.app.Activity
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.caltanex.pandasdk.net.body.BodyMap
import com.caltanex.pandasdk.widget.CircleLoadProgressView
import com.caltanex.pandasdk.widget.CircleProgressView
import com.caltanex.pandasdk.widget.CycleLayout
import com.caltanex.pandasdk.widget.LikeView
import com.caltanex.pandasdk.widget.MyListView
import com.caltanex.pandasdk.widget.MyScrollview
import com.caltanex.pandasdk.widget.PandaLoadingAnimationImageView
import com.caltanex.pandasdk.widget.ScrollAwareFABBehavior
import com.caltanex.pandasdk.widget.viewpager.NoScrollViewPager
import com.galmedor.facefancy.AppTestBase
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest
import java.time.Duration

/** com.caltanex.pandasdk: the signed request body and the widgets. */
class PandaSdkTest : AppTestBase() {
    /**
     * Lazy, so the activity is built the first time a test needs it, inside that test.
     */
    private val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    private val density get() = activity.resources.displayMetrics.density

    /**
     * Builds a single-pointer event at the current uptime with no meta state.
     */
    private fun touch(action: Int, x: Float, y: Float) =
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0)

    @Test
    fun bodyMapCarriesTheSystemParametersAndSignsThem() {
        val body = BodyMap()
        // A new body already holds pid 50 and the package name under pname.
        assertEquals("50", body["pid"])
        assertEquals(activity.packageName, body["pname"])
        val params = mapOf("key" to "zsyj", "b" to "2")
        val sign = body.putSign(params)
        // The expected sign is the uppercase hex MD5 of a string with the keyValue entry first and
        // the parameters after it, b before key, each written as name=value and joined with &.
        val digest = MessageDigest.getInstance("MD5").digest("keyValue=YOUR_SIGN_KEY&b=2&key=zsyj".toByteArray())
        assertEquals(digest.joinToString("") { "%02X".format(it) }, sign)
        // putSign also stores the sign in the body under sign.
        assertEquals(sign, body["sign"])
    }

    @Test
    fun progressViewsTakeTheirAttributesAndSpinWhileShown() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.progress_circle_radius, "20dp").build()
        val ring = CircleLoadProgressView(activity, attrs)
        ring.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The measured width is twice the radius plus 3dp: at density 1, (20 + 3) × 2 = 46 pixels.
        assertEquals(((20 + 3) * density).toInt() * 2, ring.measuredWidth)

        val spinner = CircleProgressView(activity)
        // Hiding sets GONE with no animation on the rotating image; showing sets VISIBLE and
        // starts one.
        spinner.setVisibilityView(false)
        assertEquals(View.GONE, spinner.visibility)
        assertNull(spinner.rotateImage.animation)
        spinner.setVisibilityView(true)
        assertEquals(View.VISIBLE, spinner.visibility)
        assertNotNull(spinner.rotateImage.animation)
    }

    @Test
    fun cycleLayoutTakesTouchesOnlyInsideItsCircle() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.round_as_circle, "true").build()
        val circle = CycleLayout(activity, attrs).apply { isClickable = true }
        activity.setContentView(circle, ViewGroup.LayoutParams(100, 100))
        idle()
        // In a 100×100 circle centred at (50, 50) with radius 50, the point (3, 3) lies about 66
        // pixels from the centre and is refused; the centre is accepted and presses the view.
        assertFalse(circle.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 3f, 3f)))
        assertTrue(circle.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50f, 50f)))
        assertTrue(circle.isPressed)
        // Releasing, even outside the circle, clears the pressed state once the looper runs.
        circle.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 3f, 3f))
        idle()
        assertFalse(circle.isPressed)
    }

    @Test
    fun likeViewAnimatesToTheLikedColour() {
        val like = LikeView(activity)
        activity.setContentView(like)
        like.startAnimation()
        // At a play time of 100 ms the animation is partway: the radius has not reached its full
        // value, and the bottom point sits at 1.5 times the current radius, truncated to an
        // integer.
        like.mainAnimator.currentPlayTime = 100
        like.draw(Canvas())
        assertTrue(like.currentRadius < like.radius)
        assertEquals((like.currentRadius * 1.5).toInt().toFloat(), like.botPoint.y)
        // After 2100 ms the animator has ended on the liked colour; unlike returns to the default
        // colour at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertFalse(like.mainAnimator.isRunning)
        assertEquals(like.likeColor, like.currentColor)
        like.unlike()
        assertEquals(like.defaultColor, like.currentColor)
    }

    @Test
    fun scrollContainersFollowTheirRules() {
        val pager = NoScrollViewPager(activity)
        // With scrolling switched off, the pager refuses the touch.
        pager.setScrollable(false)
        assertFalse(pager.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 5f, 5f)))

        val scroll = MyScrollview(activity)
        scroll.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, 5f, 5f))
        // After a down, a move one pixel beyond the touch slop is intercepted.
        assertTrue(scroll.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 5f, 5f + scroll.touchSlop + 1)))

        val list = MyListView(activity)
        list.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, List(30) { "row $it" })
        // Measured with at most 200 pixels, the list still reports more than 200, so it measures
        // past the limit the spec sets.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST))
        assertTrue(list.measuredHeight > 200)
    }

    @Test
    fun loadingImageShowsItsAnimationOnceAttached() {
        val loading = PandaLoadingAnimationImageView(activity)
        activity.setContentView(loading, ViewGroup.LayoutParams(48, 48))
        // The drawable must appear after the view is attached, or the wait fails at its timeout.
        waitUntil { loading.drawable != null }
    }

    @Test
    fun fabHidesWhileTheContentScrollsDownAndReturnsOnTheWayBack() {
        val parent = CoordinatorLayout(activity)
        val fab = FloatingActionButton(activity)
        parent.addView(fab)
        activity.setContentView(parent)
        val behavior = ScrollAwareFABBehavior(activity, null)
        // A downward nested scroll of 20 pixels hides the button; after 300 ms on the looper it is
        // INVISIBLE.
        behavior.onNestedScroll(parent, fab, parent, 0, 20, 0, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(View.INVISIBLE, fab.visibility)
        // Scrolling back up by 20 pixels brings it back to VISIBLE.
        behavior.onNestedScroll(parent, fab, parent, 0, -20, 0, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(View.VISIBLE, fab.visibility)
    }
}
