/*
 * Stand-in for Play Games services (not served by any registry): the client of one local player,
 * with its builder and connection callbacks. Connecting always succeeds; the player's scores and
 * achievements are kept in the app's SharedPreferences "playGamesStandIn", where the service would
 * keep them on its server.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public final class GoogleApiClient {
    private final Context context;
    private final ConnectionCallbacks callbacks;
    private boolean connected;

    GoogleApiClient(Context context, ConnectionCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    /** Connects; like the service, it reports onConnected through the main looper later. */
    public void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!connected) {
                    connected = true;
                    callbacks.onConnected(null);
                }
            }
        });
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /** The local player's data. */
    public SharedPreferences playerData() {
        return context.getSharedPreferences("playGamesStandIn", 0);
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        /** The stand-in never suspends the connection. */
        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private ConnectionCallbacks callbacks;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks connectionCallbacks) {
            this.callbacks = connectionCallbacks;
            return this;
        }

        /** The stand-in always connects, so the failure listener is never called. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener failedListener) {
            return this;
        }

        /** The stand-in needs no API. */
        public Builder addApi(String api) {
            // The API is ignored here, while the real builder records it and its build() throws
            // when no API was added.
            return this;
        }

        /** The stand-in needs no scope. */
        public Builder addScope(String scope) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, callbacks);
        }
    }
}
