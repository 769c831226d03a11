package auth.credential;

import android.app.Activity;

/**
 * Activity lifecycle hooks; each requires a non-null activity.
 */
public abstract class ActivityStateCallback {
    public abstract void onActivityDestroyed(@c.b.i0 Activity activity);

    public abstract void onActivityStarted(@c.b.i0 Activity activity);

    public abstract void onActivityStopped(@c.b.i0 Activity activity);
}
