/*
 * Stand-in for Play Games services (not served by any registry): the client of one local player.
 * Connecting always succeeds; the player's scores and achievements are kept in the app's
 * SharedPreferences "playGamesStandIn", where the service would keep them on its server.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class j {
    private final Context context;
    private final l callbacks;
    private boolean connected;

    j(Context context, l callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    /** Connects; like the service, it reports onConnected through the main looper later. */
    public void b() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!connected) {
                    connected = true;
                    callbacks.a((Bundle) null);
                }
            }
        });
    }

    public void c() {
        connected = false;
    }

    public boolean d() {
        return connected;
    }

    /** The local player's data. */
    public SharedPreferences playerData() {
        return context.getSharedPreferences("playGamesStandIn", 0);
    }
}
