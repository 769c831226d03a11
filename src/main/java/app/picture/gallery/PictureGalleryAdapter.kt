/*
 * Shows PictureTemplateItem entries as gallery rows, each showing the local photo path when one is
 * set and otherwise the template's image. Binding defers the load with post so that the row's
 * measured size can be read. loadPicture then sets the ImageView to the row's width, with a height
 * taken from the image's aspect ratio and capped at the row's height. Glide loads the image with
 * center-crop, 8dp rounded corners, a cross-fade and a placeholder. list is public and no notify
 * calls are made here, so whoever changes it must notify the adapter.
 */
package app.picture.gallery

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.galmedor.facefancy.R
import com.galmedor.facefancy.databinding.ItemPictureGalleryBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.math.min

class PictureGalleryAdapter(var context: Context, var list: ArrayList<PictureTemplateItem>) :
    RecyclerView.Adapter<PictureGalleryAdapter.PictureViewHolder>() {

    override fun getItemCount(): Int = list.size

    // Provide a reference to the views for each data item
    class PictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        val itemView = ItemPictureGalleryBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        ).root

        return PictureViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        // bind reuses the views already inflated for this holder and wraps them in a fresh binding
        // object each time.
        val binding = ItemPictureGalleryBinding.bind(holder.itemView)
        val item = list[position]
        val img = item.localTemplatePhotoPath ?:
            item.data.img
        // On a first bind the row usually has no size yet. Posting runs the load later from the
        // view's queue, typically after layout has set the width and height.
        binding.root.post {
           loadPicture(item, binding, img)
        }

    }


    /**
     * 加载图片
     */
    private fun loadPicture(pictureTemplateItem: PictureTemplateItem, binding: ItemPictureGalleryBinding, img: String) {
        val imgWidth = pictureTemplateItem.data.img_width
        val imgHeight = pictureTemplateItem.data.img_height
        // whFactor is width over height. For example, 1080 by 1440 gives 0.75.
        val whFactor = imgWidth.toInt() * 1f / imgHeight.toInt()

        // 重新计算图片的高度，防止封面图过大
        val maxImgHeight = binding.root.width / whFactor
        val imgParams = binding.ivPicture.layoutParams
        imgParams.width = binding.root.width
        imgParams.height = min(maxImgHeight.toInt().toDouble(),binding.root.height.toDouble()).toInt()
        binding.ivPicture.layoutParams = imgParams

        android.util.Log.d("PictureGalleryAdapter","item 宽度：${binding.root.width},item 高度：${binding.root.height}")
        android.util.Log.d("PictureGalleryAdapter","图片  宽度：${imgParams.width},图片 高度：${imgParams.height}")

        // CenterCrop fills the resized ImageView and crops any overflow, then all four corners are
        // rounded by 8dp with no margin.
        val multiTransformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(8.dpToPx(), 0))
        Glide.with(context)
            .load(img) // 使用传入的 URL
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(
                RequestOptions.bitmapTransform(multiTransformation)
            )
            .placeholder(R.drawable.pci_mb_mr)
            .into(binding.ivPicture)
    }

}
