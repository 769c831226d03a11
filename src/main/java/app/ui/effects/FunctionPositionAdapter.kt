/*
 * Binds EffectsData rows by setting the background drawable, then showing one preview ImageView
 * for each entry of previewImageResId inside the preview container; the scroll view is hidden when
 * there are no previews.
 */
package app.ui.effects

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmedor.facefancy.R

class FunctionPositionAdapter :
    BaseQuickAdapter<EffectsData, BaseViewHolder>(R.layout.item_function_position) {
    override fun convert(holder: BaseViewHolder, item: EffectsData) {
        holder.getView<ImageView>(R.id.ivBg)
            .setImageResource(item.backgroundImageResId)

        val effectsDetail =
            holder.getView<LinearLayout>(R.id.llPreViewContainer)
        val effectImageViewCount = effectsDetail.childCount

        // Every child is hidden first so a recycled row keeps none of the last item's previews.
        // For example, with 4 children and 2 previews, children 0 and 1 become visible again while
        // 2 and 3 stay gone.
        for (i in 0 until effectImageViewCount) {
            effectsDetail.getChildAt(i).visibility = View.GONE
        }
        val previewImageResId = item.previewImageResId
        //不是所有的效果背景都需要下面的预览图
        previewImageResId?.forEachIndexed { index, resId ->
            val effectImageView = effectsDetail.getChildAt(index) as ImageView
            effectImageView.visibility = View.VISIBLE
            effectImageView.setImageResource(resId)
        }
        // A null list and an empty list both hide the whole scroll view.
        if (previewImageResId.isNullOrEmpty()) {
            holder.getView<View>(R.id.horizontalScrollView).visibility =
                View.GONE
        } else {
            holder.getView<View>(R.id.horizontalScrollView).visibility =
                View.VISIBLE
        }
    }
}
