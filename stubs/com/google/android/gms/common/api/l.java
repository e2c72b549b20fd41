/*
 * Stand-in for Play Games services (not served by any registry): the client's connection
 * callbacks, written from GooglePlayHelper's calls.
 */
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface l {
    /** The client is connected. */
    void a(Bundle connectionHint);

    /** The connection was suspended; the stand-in never suspends it. */
    void a(int cause);
}
