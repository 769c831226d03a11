package app.util;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Crops a loaded image to a circle.
 */
public class ImageTransform extends CircleCrop {

    public ImageTransform(Context context) {
    }
}
