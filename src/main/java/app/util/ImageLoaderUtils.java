/*
 * Static helpers that each start one image request through GlideUtils.withContext or Glide.with.
 * They set a placeholder, error image, caching, size or shape, then load the result into an
 * ImageView. Most variants fetch a half-size thumbnail first, and every one keeps all cached forms
 * on disk. They differ mainly in whether the memory cache is skipped and which transform is
 * applied, and no state is kept between calls.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.R;
import app.image.glide.GlideUtils;

public class ImageLoaderUtils {

    public static final String TAG = "ImageLoaderUtils";

    /**
     * thumbnail(0.5f) shows a copy at half the target size while the full image loads;
     * skipMemoryCache(true) means a repeated load is never served from memory, only from disk or
     * network.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int placeholderId, int errorImageId) {
        GlideUtils.withContext(context)
                .load(url)
                .thumbnail(0.5f)
                .placeholder(placeholderId)
                .error(errorImageId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * override(size) requests a size by size pixel image regardless of the view's own dimensions.
     */
    public static void loadImageWithSize(Context context, ImageView imageView, String url, int placeholderId, int errorImageId, int size) {
        GlideUtils.withContext(context)
                .load(url)
                .override(size)
                .thumbnail(0.5f)
                .placeholder(placeholderId)
                .error(errorImageId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * Loads into a SimpleTarget, which requests the original image size rather than the view's and
     * sets the drawable on the view only once it is ready.
     */
    public static void loadImageToTarget(Context context, ImageView imageView, String url, int placeholderId, int errorImageId) {
        // CircleCropTransform is applied last in the chain, after the other option calls, so it works
        // on the already prepared image.
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .dontAnimate()
                .placeholder(placeholderId)
                .error(errorImageId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .centerCrop()
                .transform(new CircleCropTransform(context));

        GlideUtils.withContext(context)
                .load(url)
                .apply(options)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Differs from loadImage only in having no error image and using the memory cache.
     */
    public static void loadImageNoCrop(Context context, ImageView imageView, String url, int placeholderId, boolean isGif) {
        GlideUtils.withContext(context)
                .load(url)
                .thumbnail(0.5f)
                .placeholder(placeholderId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * frame(duration) picks the video frame at that time offset in microseconds, so a video URL
     * shows a still; the options become defaults of this request manager and so also apply to
     * later loads through it.
     */
    public static void loadCenterCropImage(ImageView imageView, String url, Context context, long duration) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context)
                .applyDefaultRequestOptions(new RequestOptions()
                        .frame(duration)
                        .centerCrop()
                        .placeholder(R.drawable.img_loading)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .load(url).into(imageView);
    }

    /**
     * Loads with no placeholder or error image and skips the memory cache.
     */
    public static void loadImageSimple(Context context, ImageView imageView, String url) {
        GlideUtils.withContext(context)
                .load(url)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * Same chain as loadImage but with the memory cache in use.
     */
    public static void loadImageNoFade(Context context, ImageView imageView, String url, int placeholderId, int errorImageId, boolean isGif) {
        GlideUtils.withContext(context)
                .load(url)
                .thumbnail(0.5f)
                .placeholder(placeholderId)
                .error(errorImageId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * Same chain as loadImageNoCrop; neither adds a transform or an error image.
     */
    public static void loadImageDefault(Context context, ImageView imageView, String url, int placeholderId, boolean isGif) {
        GlideUtils.withContext(context)
                .load(url)
                .thumbnail(0.5f)
                .placeholder(placeholderId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * cornerRadius is passed to RoundCornerTransform unchanged, and the memory cache is skipped as
     * in loadImage.
     */
    public static void loadRoundedImage(Context context, ImageView imageView, String url, int placeholderId, boolean isGif, int cornerRadius) {
        GlideUtils.withContext(context)
                .load(url)
                .thumbnail(0.5f)
                .placeholder(placeholderId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .transform(new RoundCornerTransform(context, cornerRadius))
                .into(imageView);
    }

    /**
     * Loads with no placeholder or error image, using the memory cache.
     */
    public static void loadImageNoPlaceholder(Context context, ImageView imageView, String url, boolean isGif) {
        GlideUtils.withContext(context)
                .load(url)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(imageView);
    }

    public static void loadImageResource(Context context,
                                         ImageView imageView,
                                         int resourceId,
                                         int placeholderId,
                                         int errorImageId,
                                         int cornerRadius) {
        // Loads a drawable resource id rather than a URL; disk caching still applies, with the
        // memory cache skipped.
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .placeholder(placeholderId)
                .error(errorImageId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .centerCrop()
                .transform(new RoundCornerTransform(context, cornerRadius));

        // crossFade fades from the placeholder to the loaded image.
        GlideUtils.withContext(context)
                .load(resourceId)
                .apply(options)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(imageView);
    }
}
