/*
 * Abstract hooks that receive an Activity when it starts, stops or is destroyed; each subclass
 * supplies its own reaction.
 */
package auth.credential;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class ActivityStateCallback {
    public abstract void onActivityDestroyed(@NonNull Activity activity);

    public abstract void onActivityStarted(@NonNull Activity activity);

    public abstract void onActivityStopped(@NonNull Activity activity);
}
