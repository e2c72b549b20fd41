/*
 * Stand-in for Play Games services (not served by any registry): the result of loading the
 * player's score, handed to a callback r.
 */
package com.google.android.gms.games.d;

import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.r;

public final class g implements q {
    private final a score;

    public g(a score) {
        this.score = score;
    }

    /** The player's score, or null when none was submitted. */
    public a b() {
        return score;
    }

    /** Hands this result to the callback. */
    public void a(r callback) {
        callback.a(this);
    }
}
