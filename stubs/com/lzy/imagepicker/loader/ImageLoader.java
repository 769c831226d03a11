/*
 * Stand-in for ImagePicker's ImageLoader (com.lzy.imagepicker, not served): how the picker's
 * screens show an image file; the app gives its own (GlideImageLoader).
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
