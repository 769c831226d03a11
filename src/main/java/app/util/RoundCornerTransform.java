/*
 * Glide transformation that rounds a bitmap's corners with a radius fixed in pixels at
 * construction. equals, hashCode and the disk cache key all depend on that pixel radius, so Glide
 * reuses cached results only for the same radius.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners of a loaded image; the radius is in dp.
 */
public class RoundCornerTransform extends BitmapTransformation {
    private final int radius;

    public RoundCornerTransform(Context context, int radiusDp) {
        // Converts dp to pixels once: for example, 8 dp at density 2.75 gives Math.round(22.0) =
        // 22 px.
        this.radius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are unused; the bitmap keeps its size and only its corners
        // change.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Two instances with the same pixel radius are equal, which lets Glide's memory cache
        // match them.
        return o instanceof RoundCornerTransform && ((RoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return RoundCornerTransform.class.getName().hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // A radius of 22 writes the class name followed by "22", so a different radius never hits
        // the same disk cache entry.
        messageDigest.update((RoundCornerTransform.class.getName() + radius).getBytes(StandardCharsets.UTF_8));
    }
}
