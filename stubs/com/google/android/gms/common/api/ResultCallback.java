/*
 * Stand-in for Play Games services (not served by any registry): the callback that takes a
 * result, as ScoreResultCallback implements it.
 */
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
