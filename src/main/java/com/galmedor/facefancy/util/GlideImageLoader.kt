package com.galmedor.facefancy.util

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lzy.imagepicker.loader.ImageLoader
import java.io.File

/**
 * The photo picker's image loader: shows an image file through Glide at the size the picker asks.
 */
class GlideImageLoader : ImageLoader {
    override fun displayImage(activity: Activity, path: String, imageView: ImageView, width: Int, height: Int) {
        // Decodes at the picker's width and height instead of the file's full size.
        Glide.with(activity).load(File(path)).override(width, height).into(imageView)
    }
}
