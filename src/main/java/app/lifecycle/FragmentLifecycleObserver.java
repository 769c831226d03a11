/*
 * Maps support-fragment lifecycle callbacks to RxLifecycle FragmentEvent emissions, one event per
 * callback, pushed into the subject each fragment provides. ActivityLifecycleObserver registers
 * one shared instance recursively on each eligible activity's fragment manager, so this class only
 * listens and registers nothing itself. Every callback ignores fragments that do not implement
 * FragmentLifecycleProvider.
 */
package app.lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle3.android.FragmentEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.subjects.Subject;

@Singleton
public class FragmentLifecycleObserver extends
    FragmentManager.FragmentLifecycleCallbacks {

    @Inject
    public FragmentLifecycleObserver() {
    }

    /**
     * Unchecked cast; every caller guards with an instanceof test first, since a fragment that is
     * not a provider would throw ClassCastException here.
     */
    private Subject<FragmentEvent> getLifecycleSubject(Fragment fragment) {
        return ((FragmentLifecycleProvider) fragment).provideLifecycleSubject();
    }

    /**
     * The fragment manager reports attach before create, so ATTACH is the earliest event a
     * fragment's subject receives here.
     */
    @Override public void onFragmentAttached(FragmentManager fm, Fragment fragment,
        Context context) {
        if (fragment instanceof FragmentLifecycleProvider) {
            getLifecycleSubject(fragment).onNext(FragmentEvent.ATTACH);
        }
    }

    @Override public void
    onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        if (fragment instanceof FragmentLifecycleProvider) {
            getLifecycleSubject(fragment).onNext(FragmentEvent.CREATE);
        }
    }

    @Override public void onFragmentDestroyed(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof FragmentLifecycleProvider) {
            getLifecycleSubject(fragment).onNext(FragmentEvent.DESTROY);
        }
    }

    /**
     * Detach follows destroy, so DETACH is the last event emitted for a fragment.
     */
    @Override public void onFragmentDetached(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof FragmentLifecycleProvider) {
            getLifecycleSubject(fragment).onNext(FragmentEvent.DETACH);
        }
    }

    @Override public void onFragmentPaused(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof FragmentLifecycleProvider) {
            getLifecycleSubject(fragment).onNext(FragmentEvent.PAUSE);
        }
    }

    @Override public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof FragmentLifecycleProvider) {
            getLifecycleSubject(fragment).onNext(FragmentEvent.RESUME);
        }
    }

    @Override public void onFragmentStarted(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof FragmentLifecycleProvider) {
            getLifecycleSubject(fragment).onNext(FragmentEvent.START);
        }
    }

    @Override public void onFragmentStopped(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof FragmentLifecycleProvider) {
            getLifecycleSubject(fragment).onNext(FragmentEvent.STOP);
        }
    }

    /**
     * The parameter names differ from the other callbacks, but the handling is the same: a
     * provider fragment gets CREATE_VIEW.
     */
    @Override public void onFragmentViewCreated(FragmentManager fragmentManager, Fragment f,
        View v, Bundle savedInstanceState) {
        if (f instanceof FragmentLifecycleProvider) {
            getLifecycleSubject(f).onNext(FragmentEvent.CREATE_VIEW);
        }
    }

    /**
     * The view can be destroyed while the fragment itself stays created, for example on the back
     * stack, so DESTROY_VIEW may be followed by a later CREATE_VIEW.
     */
    @Override public void onFragmentViewDestroyed(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof FragmentLifecycleProvider) {
            getLifecycleSubject(fragment).onNext(FragmentEvent.DESTROY_VIEW);
        }
    }
}
