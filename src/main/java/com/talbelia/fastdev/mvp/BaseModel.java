/*
 * Model base that holds the HttpClient instance until destroy() clears it. Once it is registered
 * as an observer, it also removes itself from the owner's lifecycle when that lifecycle reaches
 * ON_DESTROY.
 */
package com.talbelia.fastdev.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.http.HttpClient;
import app.mvp.Destroyable;

/**
 * App 标配的model
 * 提供基础的销毁能力
 * 提供生命周期感应能力
 *
 */

public class BaseModel implements Destroyable, LifecycleObserver {
    public HttpClient httpClient;

    public BaseModel() {
        this.httpClient = HttpClient.getInstance();
    }

    @Override
    public void destroy() {
        httpClient = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        // Runs only if a caller added this model as an observer of the owner's lifecycle.
        lifecycleOwner.getLifecycle().removeObserver(this);
    }
}
