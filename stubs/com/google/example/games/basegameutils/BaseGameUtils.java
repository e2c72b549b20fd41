/*
 * Stand-in for Play Games services' helper (not served by any registry): resolves a failed
 * connection. The stand-in has no resolution to offer: it shows the message and returns false.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class BaseGameUtils {
    public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client,
            ConnectionResult result, int requestCode, String message) {
        // Shows a Toast here, while the library helper starts a resolution when the result has one
        // and otherwise shows an error dialog.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        return false;
    }
}
