/*
 * Shows template covers in a RecyclerView. Each bind sizes the cover from the template's width and
 * height strings and loads its thumbnail with Glide. It also sets a tap that opens the video
 * detail or the picture gallery, depending on the item's type.
 */
package com.galmedor.facefancy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galmedor.facefancy.databinding.ItemModelCoverBinding
import com.galmedor.facefancy.ui.homepage.fragment.ItemInternal
import com.galmedor.facefancy.ui.videotemplate.VideoTemplateDetailActivity
import com.galmedor.facefancy.ui.picturetemplate.PictureTemplateGalleryActivity

/**
 * The template grid: each cover keeps its template's aspect ratio.
 */
class ModelAdapter(private val context: Context, private val list: ArrayList<ItemInternal>) :
    RecyclerView.Adapter<ModelAdapter.CoverHolder>() {

    class CoverHolder(val binding: ItemModelCoverBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CoverHolder(ItemModelCoverBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: CoverHolder, position: Int) {
        val template = list[position].template
        // A width that is not a number becomes 0, which selects WRAP_CONTENT below instead of
        // dividing by zero.
        val width = template.img_width.toIntOrNull() ?: 0
        val height = template.img_height.toIntOrNull() ?: 0
        // Height fills half the screen width at the image's ratio, using integer steps. For
        // example, a 1080 px screen and a 600×900 image give 1080/2 = 540, then 540*900/600 = 810.
        holder.binding.ivCover.layoutParams.height =
            if (width > 0) context.resources.displayMetrics.widthPixels / 2 * height / width else ViewGroup.LayoutParams.WRAP_CONTENT
        // An empty thumbnail string falls back to the full image.
        Glide.with(context).load(template.thumb_img.ifEmpty { template.img }).into(holder.binding.ivCover)
        holder.itemView.setOnClickListener {
            when (list[position].type) {
                ItemInternal.Type.VIDEO -> VideoTemplateDetailActivity.start(context, template)
                ItemInternal.Type.IMG -> PictureTemplateGalleryActivity.start(context, template)
            }
        }
    }
}
