package com.fenvira.huigou.api;

import android.util.Log;

import rx.Subscriber;

/**
 * Base subscriber for ApiEngine requests; an error is only logged unless the caller overrides
 * onError.
 */
public abstract class HttpSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A throwable with no message logs as "request failed: null".
        Log.e("HttpSubscriber", "request failed: " + e.getMessage());
    }
}
