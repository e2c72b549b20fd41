/*
 * Stand-in for Play Games services (not served by any registry): the callback that takes a
 * result q, as ScoreResultCallback implements it.
 */
package com.google.android.gms.common.api;

public interface r {
    void a(q result);
}
