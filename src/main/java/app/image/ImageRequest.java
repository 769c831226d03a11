/*
 * Wraps one ImageView, held weakly, together with a drawable request builder started from the
 * view's context. A caller may first register a progress listener keyed by a string model, then
 * call loadWithOptions, directly or through loadResourceWithTransform. That call loads the model,
 * applies an optional placeholder and transformation, and delivers the result into a
 * DrawableTarget. On success or failure the target looks the listener up by the same model,
 * notifies it and removes it, so the model string is the key linking registration to completion.
 */
package app.image;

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

import app.image.glide.GlideUtils;
import app.common.base.image.glide.ImageRequestBuilder;
import app.common.base.image.glide.ProgressListener;
import app.common.base.image.glide.ProgressManager;

import java.lang.ref.WeakReference;

public class ImageRequest {
    public static final String FILE_PREFIX = "file://";
    public static final String PATH_SEPARATOR = "/";
    public static final String RESOURCE_PREFIX = "android.resource://";
    /**
     * Each builder step in loadWithOptions replaces this field, since every step returns the
     * builder to continue with.
     */
    public ImageRequestBuilder<Drawable> requestBuilder;
    /**
     * Set only when a String is loaded; a Uri or any other model leaves the previous value, which
     * is null on a fresh request.
     */
    public String model;
    /**
     * Weak so a pending request does not keep the view alive; getView returns null once the view
     * is collected.
     */
    public WeakReference<ImageView> viewRef;

    public ImageRequest(ImageView imageView) {
        this.viewRef = new WeakReference<>(imageView);
        // The builder is created at once, so the view's context must be available at construction.
        this.requestBuilder = GlideUtils.withContext(getContext()).asDrawable();
    }

    public Context getContext() {
        return getView() != null ? getView().getContext() : null;
    }

    public ImageRequestBuilder getRequestBuilder() {
        // Rebuilds the builder only if the field was set to null; the return type is raw, unlike
        // the field.
        if (this.requestBuilder == null) {
            this.requestBuilder = GlideUtils.withContext(getContext()).asDrawable();
        }
        return this.requestBuilder;
    }

    public ImageView getView() {
        WeakReference<ImageView> imageView = this.viewRef;
        if (imageView != null) {
            return imageView.get();
        }
        return null;
    }

    public String getModel() {
        return this.model;
    }

    public static ImageRequest from(ImageView imageView) {
        return new ImageRequest(imageView);
    }

    /**
     * Only registers the listener and starts no load; a later loadWithOptions call should receive
     * the same string so DrawableTarget finds the listener under the same key.
     */
    public ImageRequest loadWithListener(Object obj, ProgressListener listener) {
        if (obj instanceof String) {
            this.model = (String) obj;
        }
        ProgressManager.addListener(getModel(), listener);
        return this;
    }

    public ImageRequest loadResourceWithTransform(@DrawableRes int resId, @DrawableRes int placeholder, @NonNull Transformation<Bitmap> transformation) {
        // The model here is a Uri, so the model field is not updated and progress lookups use
        // whatever string was set before, or null.
        return loadWithOptions(resourceUri(resId), placeholder, transformation);
    }

    public ImageRequest loadWithOptions(Object obj, @DrawableRes int placeholder, Transformation<Bitmap> transformation) {
        this.requestBuilder = buildRequest(obj);
        // A placeholder id of zero means no placeholder is set.
        if (placeholder != 0) {
            this.requestBuilder = this.requestBuilder.placeholder(placeholder);
        }
        if (transformation != null) {
            this.requestBuilder = this.requestBuilder.transform(transformation);
        }
        // The target is built from the view as it is at this moment; if the view was already
        // collected, null is passed.
        this.requestBuilder.into(new DrawableTarget(getView()));
        return this;
    }

    public ImageRequestBuilder<Drawable> buildRequest(Object obj) {
        if (obj instanceof String) {
            this.model = (String) obj;
        }
        return this.requestBuilder.load(obj);
    }

    public Uri resourceUri(@DrawableRes int resId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(RESOURCE_PREFIX);
        stringBuilder.append(getContext().getPackageName());
        stringBuilder.append(PATH_SEPARATOR);
        stringBuilder.append(resId);
        return Uri.parse(stringBuilder.toString());
    }

    /**
     * A non-static inner class, so it reads the outer request's current model when callbacks
     * arrive.
     */
    public class DrawableTarget extends DrawableImageViewTarget {
        public DrawableTarget(ImageView view) {
            super(view);
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // The listener registered under the current model gets one call and is removed before
            // the superclass shows the error drawable.
            ProgressListener listener = ProgressManager.getListener(getModel());
            if (listener != null) {
                listener.onProgress(true, 100, 0, 0);
                ProgressManager.removeListener(getModel());
            }
            super.onLoadFailed(errorDrawable);
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            // Notifies and unregisters before the superclass call sets the drawable on the view.
            ProgressListener listener = ProgressManager.getListener(getModel());
            if (listener != null) {
                listener.onProgress(true, 100, 0, 0);
                ProgressManager.removeListener(getModel());
            }
            super.onResourceReady(resource, transition);
        }
    }
}
