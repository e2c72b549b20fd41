/*
 * Stand-in for Play Games services (not served by any registry): the listener for a failed
 * connection, written from GooglePlayHelper's calls.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.a_2;

public interface m {
    void a(a_2 connectionResult);
}
