/*
 * Glide request options whose overrides narrow each chained setter's return type to ImageOptions,
 * so chains keep this type. Static factories start a fresh instance with one setting. Six of them
 * (centerCrop, centerInside, circleCrop, fitCenter, dontAnimate, dontTransform) instead build an
 * instance once and keep it in a public static field. Those shared instances are auto-cloned, so a
 * setter called on one returns a modified copy and leaves the cached instance unchanged, which is
 * what lets them be handed out repeatedly.
 */
package app.image.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override only calls super and casts; the cast holds because the base methods return this
 * instance or a clone of it, and a clone keeps the ImageOptions runtime class.
 */
public final class ImageOptions extends RequestOptions implements Cloneable {
    /**
     * Null until centerCropOptions first runs; the field is public and non-final, so assigning to
     * it replaces what that factory returns.
     */
    public static ImageOptions centerCropCache;

    public static ImageOptions centerInsideCache;

    public static ImageOptions fitCenterCache;

    public static ImageOptions circleCropCache;

    /**
     * Filled by dontAnimateOptions, following the same lazy, auto-cloned pattern as
     * centerCropCache.
     */
    public static ImageOptions noAnimationCache;

    public static ImageOptions noTransformCache;

    /**
     * Lazily creates and caches a shared instance.
     */
    @NonNull
    @CheckResult
    public static ImageOptions centerCropOptions() {
        // The null check makes creation lazy; later calls return the same object without
        // rebuilding it.
        if (centerCropCache == null) {
            // centerCrop runs before autoClone, so the setting becomes part of the shared
            // instance; autoClone also locks it, after which any change goes to a copy.
            centerCropCache = new ImageOptions().centerCrop().autoClone();
        }
        return centerCropCache;
    }

    /**
     * Lazily creates and caches a shared instance.
     */
    @NonNull
    @CheckResult
    public static ImageOptions centerInsideOptions() {
        if (centerInsideCache == null) {
            // Same order as in centerCropOptions: configure first, then autoClone, because once
            // auto-cloned the cached object itself never takes a later setting.
            centerInsideCache = new ImageOptions().centerInside().autoClone();
        }
        return centerInsideCache;
    }

    /**
     * Lazily creates and caches a shared instance.
     */
    @NonNull
    @CheckResult
    public static ImageOptions circleCropOptions() {
        if (circleCropCache == null) {
            circleCropCache = new ImageOptions().circleCrop().autoClone();
        }
        return circleCropCache;
    }

    /**
     * Lazily creates and caches a shared instance.
     */
    @NonNull
    @CheckResult
    public static ImageOptions fitCenterOptions() {
        if (fitCenterCache == null) {
            fitCenterCache = new ImageOptions().fitCenter().autoClone();
        }
        return fitCenterCache;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withDecodeFormat(@NonNull DecodeFormat format) {
        // Unlike the cached factories, this and the other with* methods build a new, unlocked
        // instance on every call, so the result may be changed in place.
        return new ImageOptions().format(format);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withTimeout(@IntRange(from = 0) int timeoutMs) {
        // The value is in milliseconds, for example withTimeout(2500) for two and a half seconds.
        return new ImageOptions().timeout(timeoutMs);
    }

    /**
     * Lazily creates and caches a shared instance.
     */
    @NonNull
    @CheckResult
    public static ImageOptions dontAnimateOptions() {
        if (noAnimationCache == null) {
            noAnimationCache = new ImageOptions().dontAnimate().autoClone();
        }
        return noAnimationCache;
    }

    /**
     * Lazily creates and caches a shared instance.
     */
    @NonNull
    @CheckResult
    public static ImageOptions dontTransformOptions() {
        if (noTransformCache == null) {
            noTransformCache = new ImageOptions().dontTransform().autoClone();
        }
        return noTransformCache;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withQuality(@IntRange(from = 0, to = 100) int quality) {
        // The range 0 to 100 comes from the annotation; the value sets the quality used when a
        // bitmap is encoded.
        return new ImageOptions().encodeQuality(quality);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withOverrideSize(int size) {
        // override(size) uses one value for both sides, so withOverrideSize(200) requests 200 by
        // 200 pixels.
        return new ImageOptions().override(size);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withCompressFormat(@NonNull Bitmap.CompressFormat format) {
        return new ImageOptions().encodeFormat(format);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withPlaceholderResource(@DrawableRes int resourceId) {
        // Resource and drawable placeholders are separate settings in the base class; setting one
        // clears the other.
        return new ImageOptions().placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withPlaceholderDrawable(@Nullable Drawable drawable) {
        // A null drawable is accepted, and it still clears any earlier resource placeholder.
        return new ImageOptions().placeholder(drawable);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withErrorResource(@DrawableRes int resourceId) {
        return new ImageOptions().error(resourceId);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withErrorDrawable(@Nullable Drawable drawable) {
        return new ImageOptions().error(drawable);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withTransformation(@NonNull Transformation<Bitmap> transformation) {
        return new ImageOptions().transform(transformation);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withFrameTime(@IntRange(from = 0) long time) {
        // frame takes microseconds, so withFrameTime(1_000_000) selects the video frame near one
        // second.
        return new ImageOptions().frame(time);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withDownsample(@NonNull DownsampleStrategy strategy) {
        return new ImageOptions().downsample(strategy);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return new ImageOptions().diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withPriority(@NonNull Priority priority) {
        return new ImageOptions().priority(priority);
    }

    @NonNull
    @CheckResult
    public static <T> ImageOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        // Generic over the option's value type, so the value must match the option; for example,
        // an Option<Boolean> takes a Boolean.
        return new ImageOptions().set(option, value);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withOverrideDimensions(int width, int height) {
        // Width and height are set independently, so withOverrideDimensions(300, 150) requests a
        // 2:1 target.
        return new ImageOptions().override(width, height);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return new ImageOptions().decode(resourceClass);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withSignature(@NonNull Key signature) {
        return new ImageOptions().signature(signature);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withSkipMemoryCache(boolean skip) {
        // With skip true the load bypasses the memory cache; disk caching is set separately
        // through withDiskCacheStrategy.
        return new ImageOptions().skipMemoryCache(skip);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withSizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // A value of 0.5 scales the target size to half in each dimension; the base class rejects
        // values outside 0 to 1 with an IllegalArgumentException.
        return new ImageOptions().sizeMultiplier(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions dontAnimate() {
        return (ImageOptions) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions dontTransform() {
        // Clears transformations set earlier in the chain, including a centerCrop or fitCenter
        // applied just before.
        return (ImageOptions) super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions centerInside() {
        return (ImageOptions) super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions centerCrop() {
        return (ImageOptions) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions format(@NonNull DecodeFormat decodeFormat) {
        return (ImageOptions) super.format(decodeFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions frame(@IntRange(from = 0) long frameTimeMicros) {
        // The argument is in microseconds, not milliseconds, unlike timeout.
        return (ImageOptions) super.frame(frameTimeMicros);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions fitCenter() {
        return (ImageOptions) super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions circleCrop() {
        return (ImageOptions) super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public <T> ImageOptions set(@NonNull Option<T> option, @NonNull T t) {
        // The generic parameter ties the value's type to the option's, so a mismatch fails at
        // compile time rather than at load time.
        return (ImageOptions) super.set(option, t);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions signature(@NonNull Key key) {
        return (ImageOptions) super.signature(key);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float floatValue) {
        return (ImageOptions) super.sizeMultiplier(floatValue);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions skipMemoryCache(boolean skip) {
        return (ImageOptions) super.skipMemoryCache(skip);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions theme(@Nullable Resources.Theme theme) {
        return (ImageOptions) super.theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions disallowHardwareConfig() {
        return (ImageOptions) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions onlyRetrieveFromCache(boolean flag) {
        // When the flag is true, the load is served only from caches and fails instead of fetching
        // the source.
        return (ImageOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions timeout(@IntRange(from = 0) int timeout) {
        return (ImageOptions) super.timeout(timeout);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // Replaces earlier bitmap transformations rather than adding to them; the varargs form is
        // the way to run several.
        return (ImageOptions) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final ImageOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        // With two or more arguments they run in order as one combined transformation, one
        // argument acts like the single form, and none leaves the options unchanged. The method is
        // final because SafeVarargs is allowed only on methods that cannot be overridden.
        return (ImageOptions) super.transform(transformations);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @NonNull
    @CheckResult
    public final ImageOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (ImageOptions) super.transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions useAnimationPool(boolean flag) {
        return (ImageOptions) super.useAnimationPool(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (ImageOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions error(@DrawableRes int resourceId) {
        return (ImageOptions) super.error(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions error(@Nullable Drawable drawable) {
        return (ImageOptions) super.error(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions fallback(@DrawableRes int resourceId) {
        // A fallback is shown when the model is null, whereas error is shown when a load fails.
        return (ImageOptions) super.fallback(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions fallback(@Nullable Drawable drawable) {
        return (ImageOptions) super.fallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions priority(@NonNull Priority priority) {
        return (ImageOptions) super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageOptions) super.downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    public ImageOptions clone() {
        // The copy is unlocked and has auto-clone turned off, so cloning a cached instance such as
        // centerCropOptions() gives one that can be changed in place.
        return (ImageOptions) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> ImageOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Registers the transformation only for resourceClass, so other decoded types keep their
        // own settings.
        return (ImageOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (ImageOptions) super.encodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
        return (ImageOptions) super.encodeQuality(value);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions decode(@NonNull Class<?> clazz) {
        return (ImageOptions) super.decode(clazz);
    }

    @Override
    @NonNull
    public ImageOptions lock() {
        // Once the instance is locked, later setters throw unless auto-clone is on, in which case
        // they work on a copy; autoClone calls this itself.
        return (ImageOptions) super.lock();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions optionalCenterCrop() {
        // The optional variants apply the transformation only where one exists for the decoded
        // type, and skip other types instead of failing.
        return (ImageOptions) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions optionalCenterInside() {
        return (ImageOptions) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions optionalCircleCrop() {
        return (ImageOptions) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions optionalFitCenter() {
        return (ImageOptions) super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions) super.optionalTransform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> ImageOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (ImageOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions override(int size) {
        return (ImageOptions) super.override(size);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions override(int width, int height) {
        return (ImageOptions) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions placeholder(@DrawableRes int resourceId) {
        return (ImageOptions) super.placeholder(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions placeholder(@Nullable Drawable drawable) {
        return (ImageOptions) super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Copies the settings present in options over this instance's settings; settings that
        // options lacks are kept.
        return (ImageOptions) super.apply(options);
    }

    @Override
    @NonNull
    public ImageOptions autoClone() {
        // Locks this instance and makes each later setter work on a copy; the cached factories
        // rely on this to keep their shared instances unchanged.
        return (ImageOptions) super.autoClone();
    }
}
