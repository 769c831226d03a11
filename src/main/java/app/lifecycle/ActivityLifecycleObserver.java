/*
 * Turns application-wide activity lifecycle callbacks into RxLifecycle ActivityEvent emissions on
 * a subject that each participating activity supplies itself. Only activities implementing
 * ActivityLifecycleProvider are touched, and all others are ignored. When such an activity is
 * created and is also a FragmentActivity, the injected fragment observer is registered on its
 * support fragment manager, so its fragments report their own events the same way.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle3.android.ActivityEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;
import io.reactivex.subjects.Subject;

@Singleton
public class ActivityLifecycleObserver
    implements Application.ActivityLifecycleCallbacks {

    /**
     * Lazy, so the fragment observer is only resolved when the first eligible FragmentActivity is
     * created.
     */
    @Inject
    public Lazy<FragmentLifecycleObserver> fragmentCallbacksProvider;

    @Inject
    public ActivityLifecycleObserver() {
    }

    /**
     * Casts without checking, so callers must test for ActivityLifecycleProvider first or this
     * throws ClassCastException.
     */
    private Subject<ActivityEvent> getLifecycleSubject(Activity activity) {
        return ((ActivityLifecycleProvider) activity).provideLifecycleSubject();
    }

    @Override public void
    onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof ActivityLifecycleProvider) {
            getLifecycleSubject(activity).onNext(ActivityEvent.CREATE);
            // The true flag registers the callbacks recursively, so nested child fragments are
            // observed too.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(fragmentCallbacksProvider.get(), true);
            }
        }
    }

    @Override public void onActivityDestroyed(Activity activity) {
        if (activity instanceof ActivityLifecycleProvider) {
            getLifecycleSubject(activity).onNext(ActivityEvent.DESTROY);
        }
    }

    @Override public void onActivityPaused(Activity activity) {
        if (activity instanceof ActivityLifecycleProvider) {
            getLifecycleSubject(activity).onNext(ActivityEvent.PAUSE);
        }
    }

    @Override public void onActivityResumed(Activity activity) {
        if (activity instanceof ActivityLifecycleProvider) {
            getLifecycleSubject(activity).onNext(ActivityEvent.RESUME);
        }
    }

    /**
     * Saving instance state has no matching event, so nothing is emitted.
     */
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override public void onActivityStarted(Activity activity) {
        if (activity instanceof ActivityLifecycleProvider) {
            getLifecycleSubject(activity).onNext(ActivityEvent.START);
        }
    }

    @Override public void onActivityStopped(Activity activity) {
        if (activity instanceof ActivityLifecycleProvider) {
            getLifecycleSubject(activity).onNext(ActivityEvent.STOP);
        }
    }
}
