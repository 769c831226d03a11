/*
 * Stand-in for RxPermissions, which no registry serves: request() asks the activity for the
 * permissions through the Activity Result API and emits once whether all of them were granted.
 */
package com.tbruyelle.rxpermissions2;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.subjects.SingleSubject;

public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * An empty permission list emits false here, while RxPermissions throws
     * IllegalArgumentException.
     */
    public Observable<Boolean> request(String... permissions) {
        SingleSubject<Boolean> granted = SingleSubject.create();
        activity.getActivityResultRegistry()
                .register("RxPermissions" + NEXT_KEY.incrementAndGet(),
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        (Map<String, Boolean> results) -> granted.onSuccess(
                                !results.isEmpty() && !results.containsValue(false)))
                .launch(permissions);
        return granted.toObservable();
    }
}
