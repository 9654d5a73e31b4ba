/*
 * Base of the tasks' Listener interfaces: each task adds its own typed onResponse and reuses these
 * error and cancellation callbacks.
 */
package com.garrilin.streannott.background.retrofit.tasks;

import io.reactivex.disposables.Disposable;

/**
 * Callbacks every task listener shares. onDisposable hands over the subscription as soon as the
 * request starts, so the caller can cancel it when its screen goes away.
 */
public interface RetrofitTaskListener {
    void onError(Throwable throwable);

    void onDisposable(Disposable disposable);
}
