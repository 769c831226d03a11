package app.image.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.b.a0;
import c.b.i0;
import c.b.j0;
import c.b.s;
import c.b.t;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import e.c.a.p.c_2;
import e.c.a.t.a;

/**
 * Subclass that narrows every chained setter to return ImageOptions, so calls chain without casts
 * at the call site. Each override casts whatever the superclass returns, and that cast holds only
 * while the result is an ImageOptions.
 */
public final class ImageOptions extends e.c.a.t.g_2 implements Cloneable {
    /**
     * One shared instance per preset. Each is filled on first use by the matching ...Options()
     * method and then returned to every later caller.
     */
    public static ImageOptions centerCropCache;

    public static ImageOptions centerInsideCache;

    public static ImageOptions fitCenterCache;

    public static ImageOptions circleCropCache;

    public static ImageOptions noAnimationCache;

    public static ImageOptions noTransformCache;

    /**
     * Lazily creates and caches a shared instance.
     */
    @i0
    @c.b.j_2
    public static ImageOptions centerCropOptions() {
        // There is no locking: two threads calling this first can each build an instance, and the
        // field keeps whichever write lands last. Every caller receives the same object, so use
        // clone() to get a separate instance.
        if (centerCropCache == null) {
            centerCropCache = new ImageOptions().B().b();
        }
        return centerCropCache;
    }

    /**
     * Lazily creates and caches a shared instance.
     */
    @i0
    @c.b.j_2
    public static ImageOptions centerInsideOptions() {
        if (centerInsideCache == null) {
            centerInsideCache = new ImageOptions().j().b();
        }
        return centerInsideCache;
    }

    /**
     * Lazily creates and caches a shared instance.
     */
    @i0
    @c.b.j_2
    public static ImageOptions circleCropOptions() {
        if (circleCropCache == null) {
            circleCropCache = new ImageOptions().t().b();
        }
        return circleCropCache;
    }

    /**
     * Lazily creates and caches a shared instance.
     */
    @i0
    @c.b.j_2
    public static ImageOptions fitCenterOptions() {
        if (fitCenterCache == null) {
            fitCenterCache = new ImageOptions().c().b();
        }
        return fitCenterCache;
    }

    /**
     * Unlike the preset methods above, each with... factory builds a new instance on every call,
     * so nothing is shared between callers.
     */
    @i0
    @c.b.j_2
    public static ImageOptions withDecodeFormat(@i0 DecodeFormat format) {
        return new ImageOptions().C(format);
    }

    @i0
    @c.b.j_2
    public static ImageOptions withTimeout(@a0(from = 0) int timeoutMs) {
        return new ImageOptions().L0(timeoutMs);
    }

    /**
     * Lazily creates and caches a shared instance.
     */
    @i0
    @c.b.j_2
    public static ImageOptions dontAnimateOptions() {
        if (noAnimationCache == null) {
            noAnimationCache = new ImageOptions().r().b();
        }
        return noAnimationCache;
    }

    /**
     * Lazily creates and caches a shared instance.
     */
    @i0
    @c.b.j_2
    public static ImageOptions dontTransformOptions() {
        if (noTransformCache == null) {
            noTransformCache = new ImageOptions().i().b();
        }
        return noTransformCache;
    }

    /**
     * Annotated range is 0 to 100 inclusive.
     */
    @i0
    @c.b.j_2
    public static ImageOptions withQuality(@a0(from = 0, to = 100) int quality) {
        return new ImageOptions().w(quality);
    }

    @i0
    @c.b.j_2
    public static ImageOptions withOverrideSize(int size) {
        return new ImageOptions().w0(size);
    }

    @i0
    @c.b.j_2
    public static ImageOptions withCompressFormat(@i0 Bitmap.CompressFormat format) {
        return new ImageOptions().v(format);
    }

    @i0
    @c.b.j_2
    public static ImageOptions withPlaceholderResource(@s int resourceId) {
        return new ImageOptions().x(resourceId);
    }

    @i0
    @c.b.j_2
    public static ImageOptions withPlaceholderDrawable(@j0 Drawable drawable) {
        return new ImageOptions().y(drawable);
    }

    @i0
    @c.b.j_2
    public static ImageOptions withErrorResource(@s int resourceId) {
        return new ImageOptions().y0(resourceId);
    }

    @i0
    @c.b.j_2
    public static ImageOptions withErrorDrawable(@j0 Drawable drawable) {
        return new ImageOptions().z0(drawable);
    }

    @i0
    @c.b.j_2
    public static ImageOptions withTransformation(@i0 e.c.a.p.i_2<Bitmap> transformation) {
        return new ImageOptions().M0(transformation);
    }

    @i0
    @c.b.j_2
    public static ImageOptions withFrameTime(@a0(from = 0) long time) {
        // Annotated to accept only values of 0 or more.
        return new ImageOptions().D(time);
    }

    @i0
    @c.b.j_2
    public static ImageOptions withDownsample(@i0 DownsampleStrategy strategy) {
        return new ImageOptions().u(strategy);
    }

    @i0
    @c.b.j_2
    public static ImageOptions withDiskCacheStrategy(@i0 e.c.a.p.k.h_2 diskCacheStrategy) {
        return new ImageOptions().o(diskCacheStrategy);
    }

    @i0
    @c.b.j_2
    public static ImageOptions withPriority(@i0 Priority priority) {
        return new ImageOptions().A0(priority);
    }

    @i0
    @c.b.j_2
    public static <T> ImageOptions withOption(@i0 e.c.a.p.e_2<T> option, @i0 T value) {
        return new ImageOptions().G0(option, value);
    }

    @i0
    @c.b.j_2
    public static ImageOptions withOverrideDimensions(int width, int height) {
        return new ImageOptions().x0(width, height);
    }

    @i0
    @c.b.j_2
    public static ImageOptions withResourceClass(@i0 Class<?> resourceClass) {
        return new ImageOptions().l(resourceClass);
    }

    @i0
    @c.b.j_2
    public static ImageOptions withOptions(@i0 c_2 requestOptions) {
        return new ImageOptions().H0(requestOptions);
    }

    @i0
    @c.b.j_2
    public static ImageOptions withBooleanOption(boolean flag) {
        return new ImageOptions().J0(flag);
    }

    /**
     * Annotated range is 0.0 to 1.0 inclusive.
     */
    @i0
    @c.b.j_2
    public static ImageOptions withSizeMultiplier(@t(from = 0.0, to = 1.0) float sizeMultiplier) {
        return new ImageOptions().I0(sizeMultiplier);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions r() {
        return (ImageOptions) super.r();
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions i() {
        return (ImageOptions) super.i();
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions j() {
        return (ImageOptions) super.j();
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions B() {
        return (ImageOptions) super.B();
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions C(@i0 DecodeFormat decodeFormat) {
        return (ImageOptions) super.C(decodeFormat);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions D(@a0(from = 0) long frameTimeMicros) {
        return (ImageOptions) super.D(frameTimeMicros);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions c() {
        return (ImageOptions) super.c();
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions t() {
        return (ImageOptions) super.t();
    }

    @Override
    @i0
    @c.b.j_2
    public <T> ImageOptions G0(@i0 e.c.a.p.e_2<T> option, @i0 T t) {
        return (ImageOptions) super.G0(option, t);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions H0(@i0 c_2 key) {
        return (ImageOptions) super.H0(key);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions I0(@t(from = 0.0, to = 1.0) float floatValue) {
        return (ImageOptions) super.I0(floatValue);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions J0(boolean b) {
        return (ImageOptions) super.J0(b);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions K0(@j0 Resources.Theme theme) {
        return (ImageOptions) super.K0(theme);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions n() {
        return (ImageOptions) super.n();
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions n0(boolean skip) {
        return (ImageOptions) super.n0(skip);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions L0(@a0(from = 0) int timeout) {
        return (ImageOptions) super.L0(timeout);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions M0(@i0 e.c.a.p.i_2<Bitmap> transformation) {
        return (ImageOptions) super.M0(transformation);
    }

    @Override
    @SafeVarargs
    @i0
    @c.b.j_2
    public final ImageOptions R0(@i0 e.c.a.p.i_2<Bitmap>... transformations) {
        return (ImageOptions) super.R0(transformations);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @i0
    @c.b.j_2
    public final ImageOptions S0(@i0 e.c.a.p.i_2<Bitmap>... transformations) {
        return (ImageOptions) super.S0(transformations);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions T0(boolean isTransformationRequired) {
        return (ImageOptions) super.T0(isTransformationRequired);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions U0(boolean isTransformationAllowed) {
        return (ImageOptions) super.U0(isTransformationAllowed);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions x(@s int resourceId) {
        return (ImageOptions) super.x(resourceId);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions y(@j0 Drawable drawable) {
        return (ImageOptions) super.y(drawable);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions z(@s int resourceId) {
        return (ImageOptions) super.z(resourceId);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions A(@j0 Drawable drawable) {
        return (ImageOptions) super.A(drawable);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions A0(@i0 Priority priority) {
        return (ImageOptions) super.A0(priority);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions u(@i0 DownsampleStrategy strategy) {
        return (ImageOptions) super.u(strategy);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions o(@i0 e.c.a.p.k.h_2 strategy) {
        return (ImageOptions) super.o(strategy);
    }

    /**
     * Narrows the copy's type to ImageOptions so it can be chained like the other setters.
     */
    @Override
    @c.b.j_2
    public ImageOptions clone() {
        return (ImageOptions) super.clone();
    }

    @Override
    @i0
    @c.b.j_2
    public <Y> ImageOptions P0(@i0 Class<Y> resourceClass, @i0 e.c.a.p.i_2<Y> transformation) {
        return (ImageOptions) super.P0(resourceClass, transformation);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions v(@i0 Bitmap.CompressFormat format) {
        return (ImageOptions) super.v(format);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions w(@a0(from = 0, to = 100) int value) {
        return (ImageOptions) super.w(value);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions l(@i0 Class<?> clazz) {
        return (ImageOptions) super.l(clazz);
    }

    @Override
    @i0
    public ImageOptions m0() {
        return (ImageOptions) super.m0();
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions o0() {
        return (ImageOptions) super.o0();
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions p0() {
        return (ImageOptions) super.p0();
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions q0() {
        return (ImageOptions) super.q0();
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions r0() {
        return (ImageOptions) super.r0();
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions t0(@i0 e.c.a.p.i_2<Bitmap> transformation) {
        return (ImageOptions) super.t0(transformation);
    }

    @Override
    @i0
    @c.b.j_2
    public <Y> ImageOptions v0(@i0 Class<Y> resourceClass, @i0 e.c.a.p.i_2<Y> transformation) {
        return (ImageOptions) super.v0(resourceClass, transformation);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions w0(int size) {
        return (ImageOptions) super.w0(size);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions x0(int width, int height) {
        return (ImageOptions) super.x0(width, height);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions y0(@s int resourceId) {
        return (ImageOptions) super.y0(resourceId);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions z0(@j0 Drawable drawable) {
        return (ImageOptions) super.z0(drawable);
    }

    @Override
    @i0
    @c.b.j_2
    public ImageOptions a(@i0 a<?> options) {
        return (ImageOptions) super.a(options);
    }

    @Override
    @i0
    public ImageOptions b() {
        return (ImageOptions) super.b();
    }
}
