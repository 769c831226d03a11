package video.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import c.b.i0;
import c.b.j0;
import c.b.s;

import e.c.a.t.j.g_2;
import e.d.a.i.c.d_2;
import e.d.a.i.c.f_2;
import e.d.a.i.c.h_2;
import e.d.a.i.c.i_2;

import java.lang.ref.WeakReference;

/**
 * Wraps an image request for one ImageView, held weakly so the loader does not keep the view
 * alive.
 */
public class ImageLoader2 {

    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String SEPARATOR = "/";
    public WeakReference<ImageView> imageViewRef;
    public f_2<Drawable> requestBuilder;
    public String source;

    public ImageLoader2(ImageView view) {
        this.imageViewRef = new WeakReference<ImageView>(view);
        // Built from the view's context; if the view is already collected the context is null.
        requestBuilder = d_2.i(getContext2()).x();
    }

    public static ImageLoader2 of(ImageView view) {
        return new ImageLoader2(view);
    }

    public Context getContext2() {
        if (getImageView() != null) {
            return getImageView().getContext();
        }
        return null;
    }

    public f_2 getRequestBuilder() {
        if (requestBuilder == null) {
            requestBuilder = d_2.i(getContext2()).x();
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
     * Only a String source replaces this.source; other types leave the old key in use for the
     * listener.
     */
    public ImageLoader2 loadWithListener(Object source, h_2 listener) {
        if (source instanceof String) {
            this.source = (String) source;
        }
        i_2.a(this.source, listener);
        return this;
    }


    public ImageLoader2 loadResource(@s int resId, @s int placeholder, @i0 e.c.a.p.i_2<Bitmap> transformation) {
        return applyRequest(getResourceUri(resId), placeholder, transformation);
    }

    public f_2<Drawable> buildRequest(Object source) {
        if (source instanceof String) {
            this.source = (String) source;
        }
        return requestBuilder.p(source);
    }

    public ImageLoader2 applyRequest(Object source, @s int placeholder, e.c.a.p.i_2<Bitmap> transformation) {
        requestBuilder = buildRequest(source);
        // Zero means no placeholder, so resource id 0 is never applied.
        if (placeholder != 0) {
            requestBuilder = requestBuilder.y0(placeholder);
        }
        if (transformation != null) {
            requestBuilder = requestBuilder.M0(transformation);
        }
        // The request starts only here, after the placeholder and transformation are applied.
        requestBuilder.i1(new ImageTarget(getImageView()));
        return this;
    }

    public Uri getResourceUri(@s int resourceId) {
        StringBuilder builder = new StringBuilder()
                .append("android.resource://")
                .append(getContext2().getPackageName())
                .append("/")
                .append(resourceId);
        return Uri.parse(builder.toString());
    }

    public class ImageTarget extends g_2 {
        public ImageTarget(ImageView view) {
            super(view);
        }

        @Override
        public void i(Drawable placeholder) {
            super.i(placeholder);
        }

        @Override
        public void o(@j0 Drawable errorDrawable) {

            // Listeners are looked up by source string and removed after one call, so each one
            // fires at most once.
            h_2 listener = i_2.c(getSource());
            if (listener != null) {
                // Success and failure pass the same arguments, so the listener cannot tell them
                // apart.
                listener.a(true, 100, 0, 0);
                i_2.f(getSource());
            }
            super.o(errorDrawable);
        }

        @Override
        public void l(@i0 Drawable resource, @j0 e.c.a.t.k.f_2<? super Drawable> transition) {
            h_2 listener = i_2.c(getSource());
            if (listener != null) {
                listener.a(true, 100, 0, 0);
                i_2.f(getSource());
            }
            super.l(resource, transition);
        }
    }

}
