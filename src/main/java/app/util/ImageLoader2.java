package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Priority;

import app.R;
import base.image.glide.GlideApp;
import e.c.a.p.k.h_2;
import e.c.a.t.g_2;
import e.c.a.t.j.n_2;
import e.c.a.t.k.f_2;

public class ImageLoader2 {

    public static final String TAG = "ImageLoaderUtils";

    /**
     * Same request shape as loadImage*, kept separate so each screen can pick its own placeholder,
     * error image and flag combination by name.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int placeholderId, int errorImageId) {
        // The request is tied to the given context, so passing an Activity or Fragment context
        // scopes the load to that screen rather than to the whole application.
        GlideApp.with(context)
                .s(url)
                .D1(0.5f)
                .y0(placeholderId)
                .x(errorImageId)
                .o(h_2.a)
                .J0(true)
                .l1(imageView);
    }

    public static void loadImageWithSize(Context context, ImageView imageView, String url, int placeholderId, int errorImageId, int size) {
        GlideApp.with(context)
                .s(url)
                .D1(0.5f)
                .y0(placeholderId)
                .x(errorImageId)
                .o(h_2.a)
                .J0(true)
                .l1(imageView);
    }

    /**
     * Builds the options once and delivers the result through a custom target instead of letting
     * the request bind to the view directly.
     */
    public static void loadImageToTarget(Context context, ImageView imageView, String url, int placeholderId, int errorImageId) {
        // ImageTransform is applied last in the chain, after the other option calls, so it works
        // on the already prepared image.
        g_2 options = new g_2()
                .A0(Priority.NORMAL)
                .r()
                .y0(placeholderId)
                .x(errorImageId)
                .o(h_2.a)
                .J0(true)
                .c()
                .M0(new ImageTransform(context));

        GlideApp.with(context)
                .s(url)
                .a(options)
                .G1(new e.c.a.p.m.f.c_2().h())
                .i1(new n_2<Drawable>() {
                    // The drawable is set by hand here because the request goes to a custom
                    // target, not to the view; without this line nothing would appear.
                    @Override
                    public void l(Drawable resource, f_2<? super Drawable> transition) {
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Same as loadImageDefault, but it also passes false to the flag call where loadImage passes
     * true.
     */
    public static void loadImageNoCrop(Context context, ImageView imageView, String url, int placeholderId, boolean isGif) {
        GlideApp.with(context)
                .s(url)
                .D1(0.5f)
                .y0(placeholderId)
                .o(h_2.a)
                .J0(false)
                .l1(imageView);
    }

    /**
     * Sets CENTER_CROP on the view before the load so the placeholder and the loaded image are
     * cropped the same way.
     */
    public static void loadCenterCropImage(ImageView imageView, String url, Context context, long duration) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // This path uses the duration argument and the fixed img_loading placeholder, and it has
        // no error image.
        e.c.a.c_2.D(context)
                .X(new g_2()
                        .D(duration)
                        .c()
                        .y0(R.drawable.img_loading)
                        .o(h_2.a))
                .s(url).l1(imageView);
    }

    /**
     * With no placeholder or error image, the view keeps whatever it showed until the load ends.
     */
    public static void loadImageSimple(Context context, ImageView imageView, String url) {
        GlideApp.with(context)
                .s(url)
                .D1(0.5f)
                .o(h_2.a)
                .J0(true)
                .l1(imageView);
    }

    public static void loadImageNoFade(Context context, ImageView imageView, String url, int placeholderId, int errorImageId, boolean isGif) {
        GlideApp.with(context)
                .s(url)
                .D1(0.5f)
                .y0(placeholderId)
                .x(errorImageId)
                .o(h_2.a)
                .J0(false)
                .l1(imageView);
    }

    public static void loadImageDefault(Context context, ImageView imageView, String url, int placeholderId, boolean isGif) {
        GlideApp.with(context)
                .s(url)
                .D1(0.5f)
                .y0(placeholderId)
                .o(h_2.a)
                .J0(false)
                .l1(imageView);
    }

    /**
     * cornerRadius goes straight to RoundCornerTransform, so its unit is whatever that class
     * expects.
     */
    public static void loadRoundedImage(Context context, ImageView imageView, String url, int placeholderId, boolean isGif, int cornerRadius) {
        GlideApp.with(context)
                .s(url)
                .D1(0.5f)
                .y0(placeholderId)
                .o(h_2.a)
                .J0(true)
                .M0(new RoundCornerTransform(context, cornerRadius))
                .l1(imageView);
    }

    public static void loadImageNoPlaceholder(Context context, ImageView imageView, String url, boolean isGif) {
        GlideApp.with(context)
                .s(url)
                .D1(0.5f)
                .o(h_2.a)
                .J0(false)
                .l1(imageView);
    }

    /**
     * Loads a local drawable resource by id instead of a URL, with rounded corners applied through
     * RoundCornerTransform.
     */
    public static void loadImageResource(Context context,
                                         ImageView imageView,
                                         int resourceId,
                                         int placeholderId,
                                         int errorImageId,
                                         int cornerRadius) {
        g_2 options = new g_2()
                .A0(Priority.NORMAL)
                .y0(placeholderId)
                .x(errorImageId)
                .o(h_2.a)
                .J0(true)
                .c()
                .M0(new RoundCornerTransform(context, cornerRadius));

        GlideApp.with(context)
                .q(resourceId)
                .a(options)
                .G1(new e.c.a.p.m.f.c_2().h())
                .l1(imageView);
    }
}
