/*
 * Inflates each view binding in the list against a real Robolectric activity and checks that
 * AutoPollRecyclerView scrolls without any input. Inflating through the static inflate method runs
 * each binding's view lookups, so a layout missing a view that its binding expects fails the test
 * with an exception. The scroll test gives the view more rows than fit, lets the main looper run,
 * and expects a non-zero scroll offset.
 */
package com.galmedor.facefancy.databinding

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmedor.facefancy.AppTestBase
import com.galmedor.facefancy.widget.AutoPollRecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The bindings that no screen uses yet, and the view only they name. */
class SpareBindingsTest : AppTestBase() {
    /**
     * Each class in this list must have a static inflate(LayoutInflater) method, or the reflective
     * lookup fails.
     */
    private val spare = listOf(
        ActivityDetailAccountsBinding::class, ActivityFacePhotoGalleryBinding::class, ActivityOpenVipBinding::class,
        ActivityQuestionFeedBackBinding::class, DialogAppUpdateBinding::class, DialogBottomShareBinding::class,
        DialogCommonLoadingBinding::class, DialogDeleteFaceBinding::class, DialogFaceBinding::class,
        DialogGoldDepositsBinding::class, DialogGoldUnlockBinding::class, DialogLookAdToSaveBinding::class,
        DialogRequestPermissionBinding::class, FragmentExpendBinding::class, FragmentIncomeBinding::class,
        FragmentMyFaceBinding::class, ItemGoldIncomeBinding::class, ItemGoldSaleBinding::class, ItemGoldSpendBinding::class,
        ItemMyFaceBinding::class, ItemUserFacePhotoBinding::class, ItemVipPackageBinding::class,
        ItemVipPackageSamllBinding::class, ItemVipRightsBinding::class, LayoutEmptyCollectionBinding::class,
        LayoutEmptyFaceBinding::class, LayoutEmptyGoldRecordBinding::class, ItemModelAdBinding::class,
        DialogTemplateOverBinding::class, ItemEffectsHeaderBinding::class)

    /** The inflate is the check: a binding throws when its layout lacks a view that it looks up. */
    @Test
    fun eachLayoutHoldsTheViewsItsBindingLooksUp() {
        // The inflater comes from a set-up activity so that its theme can resolve the layouts'
        // attributes.
        val inflater = LayoutInflater.from(Robolectric.buildActivity(Activity::class.java).setup().get())
        // The null receiver is for the static method; any exception inside inflate arrives as
        // InvocationTargetException and fails the test.
        for (binding in spare) binding.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
    }

    @Test
    fun autoPollRecyclerViewScrollsByItself() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = AutoPollRecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, 100) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                // 30 rows of 100 px give 3000 px of content in a 300 px view, which leaves room to
                // scroll.
                override fun getItemCount() = 30
            }
        }
        // The fixed 300×300 size gives the list a real height to lay out and scroll within.
        activity.setContentView(list, ViewGroup.LayoutParams(300, 300))
        // The main looper runs for 500 ms of clock time, so any posted scroll steps get a chance
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // An offset above zero means the list moved by itself, since nothing else scrolled it.
        assertTrue(list.computeVerticalScrollOffset() > 0)
    }
}
