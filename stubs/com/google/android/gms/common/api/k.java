/*
 * Stand-in for Play Games services (not served by any registry): builds the client j from the
 * activity and its connection callbacks.
 */
package com.google.android.gms.common.api;

import android.content.Context;

public final class k {
    private final Context context;
    private l callbacks;

    public k(Context context) {
        this.context = context;
    }

    public k a(l connectionCallbacks) {
        this.callbacks = connectionCallbacks;
        return this;
    }

    /** The stand-in always connects, so the failure listener is never called. */
    public k a(m failedListener) {
        return this;
    }

    /** Takes the Games API or its scope; the stand-in needs neither. */
    public k a(String apiOrScope) {
        return this;
    }

    public j b() {
        return new j(context, callbacks);
    }
}
