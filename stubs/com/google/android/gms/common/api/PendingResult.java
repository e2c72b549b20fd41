/*
 * Stand-in for Play Games services (not served by any registry): a result that the stand-in has
 * already loaded, handed to the callback as soon as one is set.
 */
package com.google.android.gms.common.api;

public final class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        // Runs the callback on the caller's thread before returning, while the library delivers
        // results through the main looper.
        callback.onResult(result);
    }
}
