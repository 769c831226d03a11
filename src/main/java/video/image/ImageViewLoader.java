/*
 * Loads an image into an ImageView through a Glide-based request builder and reports completion to
 * a progress listener. The view is held only weakly, so context and view lookups return null once
 * it is gone. A caller first registers a listener with loadWithListener, then starts the load with
 * applyRequest or loadResource. The source string these calls record is the key the inner
 * ImageTarget uses to find, notify and remove that listener when the load ends.
 */
package video.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import app.common.base.image.glide.ImageRequestBuilder;
import app.common.base.image.glide.ProgressListener;
import app.common.base.image.glide.ProgressManager;
import app.image.glide.GlideUtils;

import java.lang.ref.WeakReference;

public class ImageViewLoader {

    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String SEPARATOR = "/";
    public WeakReference<ImageView> imageViewRef;
    public ImageRequestBuilder<Drawable> requestBuilder;
    public String source;

    public ImageViewLoader(ImageView view) {
        this.imageViewRef = new WeakReference<ImageView>(view);
        // getContext() is null here if the weak reference has already been cleared.
        requestBuilder = GlideUtils.withContext(getContext()).asDrawable();
    }

    public static ImageViewLoader of(ImageView view) {
        return new ImageViewLoader(view);
    }

    public Context getContext() {
        if (getImageView() != null) {
            return getImageView().getContext();
        }
        return null;
    }

    public ImageRequestBuilder getRequestBuilder() {
        if (requestBuilder == null) {
            requestBuilder = GlideUtils.withContext(getContext()).asDrawable();
        }
        return requestBuilder;
    }

    public ImageView getImageView() {
        if (imageViewRef != null) {
            return imageViewRef.get();
        }
        return null;
    }

    public String getSource() {
        return source;
    }


    /**
     * Only a String source updates the key. Any other type leaves this.source unchanged, so the
     * listener is filed under the previous key or under null. Call this before applyRequest with
     * the same source so that ImageTarget finds the listener.
     */
    public ImageViewLoader loadWithListener(Object source, ProgressListener listener) {
        if (source instanceof String) {
            this.source = (String) source;
        }
        ProgressManager.addListener(this.source, listener);
        return this;
    }


    public ImageViewLoader loadResource(@DrawableRes int resId, @DrawableRes int placeholder, @NonNull Transformation<Bitmap> transformation) {
        return applyRequest(getResourceUri(resId), placeholder, transformation);
    }

    public ImageRequestBuilder<Drawable> buildRequest(Object source) {
        if (source instanceof String) {
            this.source = (String) source;
        }
        return requestBuilder.load(source);
    }

    public ImageViewLoader applyRequest(Object source, @DrawableRes int placeholder, Transformation<Bitmap> transformation) {
        // The built request is stored back into the field, so later calls on this loader start
        // from it.
        requestBuilder = buildRequest(source);
        // A placeholder of 0 means none is set; a null transformation likewise skips the transform
        // step.
        if (placeholder != 0) {
            requestBuilder = requestBuilder.placeholder(placeholder);
        }
        if (transformation != null) {
            requestBuilder = requestBuilder.transform(transformation);
        }
        requestBuilder.into(new ImageTarget(getImageView()));
        return this;
    }

    public Uri getResourceUri(@DrawableRes int resourceId) {
        StringBuilder builder = new StringBuilder()
                .append(ANDROID_RESOURCE)
                .append(getContext().getPackageName())
                .append(SEPARATOR)
                .append(resourceId);
        return Uri.parse(builder.toString());
    }

    public class ImageTarget extends DrawableImageViewTarget {
        public ImageTarget(ImageView view) {
            super(view);
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {

            // getSource() is read when the callback fires, so a newer load on the same loader
            // changes which listener is found.
            ProgressListener listener = ProgressManager.getListener(getSource());
            if (listener != null) {
                // Failure and success both pass true and 100, so the listener cannot tell them
                // apart. Removing it afterwards stops a second report under this key unless a
                // listener is registered again.
                listener.onProgress(true, 100, 0, 0);
                ProgressManager.removeListener(getSource());
            }
            super.onLoadFailed(errorDrawable);
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            ProgressListener listener = ProgressManager.getListener(getSource());
            if (listener != null) {
                listener.onProgress(true, 100, 0, 0);
                ProgressManager.removeListener(getSource());
            }
            super.onResourceReady(resource, transition);
        }
    }

}
