package app.image.glide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import b.a.a;

import c.b.i0;
import c.b.j0;
import c.b.y0;

import e.c.a.c_2;

import java.io.File;

/**
 * Static facade over c_2. Each method forwards to one static call and adds no checks of its own,
 * so null handling and instance lifetime are whatever c_2 does.
 */
public final class GlideUtils {

    /**
     * Returns the shared loader instance.
     */
    @i0
    public static c_2 getRequestManager(@i0 Context context) {
        return c_2.d(context);
    }

    /**
     * Returns the image cache directory.
     */
    @j0
    public static File getPhotoCacheDir(@i0 Context context) {
        return c_2.k(context);
    }

    /**
     * Returns the image cache location for the given name.
     */
    @j0
    public static File getPhotoCacheFile(@i0 Context context, @i0 String filename) {
        return c_2.l(context, filename);
    }

    /**
     * Initializes the shared loader with the given builder.
     */
    @a("VisibleForTests")
    @y0
    public static void initGlide(@i0 Context context, @i0 e.c.a.d_2 defaultGlideOptions) {
        c_2.p(context, defaultGlideOptions);
    }

    /**
     * Replaces the shared loader instance.
     */
    @Deprecated
    @a("VisibleForTests")
    @y0
    public static void setGlideInstance(c_2 instance) {
        c_2.q(instance);
    }

    /**
     * Resets the shared loader instance.
     */
    @a("VisibleForTests")
    @y0
    public static void resetGlide() {
        c_2.x();
    }

    /**
     * Returns the request manager for the given activity.
     */
    @i0
    public static ImageRequestManager withActivity(@i0 final Activity activity) {
        // The cast throws ClassCastException unless the returned manager is an
        // ImageRequestManager. The same holds for every with... method in this class.
        return (ImageRequestManager) c_2.B(activity);
    }

    /**
     * Returns the request manager for the given fragment.
     */
    @Deprecated
    @i0
    public static ImageRequestManager withFragment(@i0 final Fragment fragment) {
        return (ImageRequestManager) c_2.C(fragment);
    }

    /**
     * Returns the request manager for the given context.
     */
    @i0
    public static ImageRequestManager withContext(@i0 Context context) {
        return (ImageRequestManager) c_2.D(context);
    }

    /**
     * Returns the request manager for the given view.
     */
    @i0
    public static ImageRequestManager withView(@i0 View view) {
        return (ImageRequestManager) c_2.E(view);
    }

    /**
     * Returns the request manager for the given support fragment.
     */
    @i0
    public static ImageRequestManager withSupportFragment(@i0 androidx.fragment.app.Fragment fragment) {
        return (ImageRequestManager) c_2.F(fragment);
    }

    /**
     * Returns the request manager for the given activity.
     */
    @i0
    public static ImageRequestManager withFragmentActivity(@i0 c.t.b.e_2 activity) {
        return (ImageRequestManager) c_2.G(activity);
    }
}
