package app.image.glide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static facade over Glide. Each method forwards to one static call and adds no checks of its own,
 * so null handling and instance lifetime are whatever Glide does.
 */
public final class GlideUtils {

    /**
     * Returns the shared loader instance.
     */
    @NonNull
    public static Glide getRequestManager(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * Returns the image cache directory.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * Returns the image cache location for the given name.
     */
    @Nullable
    public static File getPhotoCacheFile(@NonNull Context context, @NonNull String filename) {
        return Glide.getPhotoCacheDir(context, filename);
    }

    /**
     * Initializes the shared loader with the given builder.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull GlideBuilder defaultGlideOptions) {
        Glide.init(context, defaultGlideOptions);
    }

    /**
     * Replaces the shared loader instance.
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setGlideInstance(Glide instance) {
        Glide.init(instance);
    }

    /**
     * Resets the shared loader instance.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void resetGlide() {
        Glide.tearDown();
    }

    /**
     * Returns the request manager for the given activity.
     */
    @NonNull
    public static ImageRequestManager withActivity(@NonNull final Activity activity) {
        // The cast throws ClassCastException unless the returned manager is an
        // ImageRequestManager. The same holds for every with... method in this class.
        return (ImageRequestManager) Glide.with(activity);
    }

    /**
     * Returns the request manager for the given fragment.
     */
    @Deprecated
    @NonNull
    public static ImageRequestManager withFragment(@NonNull final Fragment fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }

    /**
     * Returns the request manager for the given context.
     */
    @NonNull
    public static ImageRequestManager withContext(@NonNull Context context) {
        return (ImageRequestManager) Glide.with(context);
    }

    /**
     * Returns the request manager for the given view.
     */
    @NonNull
    public static ImageRequestManager withView(@NonNull View view) {
        return (ImageRequestManager) Glide.with(view);
    }

    /**
     * Returns the request manager for the given support fragment.
     */
    @NonNull
    public static ImageRequestManager withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }

    /**
     * Returns the request manager for the given activity.
     */
    @NonNull
    public static ImageRequestManager withFragmentActivity(@NonNull androidx.fragment.app.FragmentActivity activity) {
        return (ImageRequestManager) Glide.with(activity);
    }
}
