/*
 * Stand-in for Play Games services' helper (not served by any registry): resolves a failed
 * connection. The stand-in has no resolution to offer: it shows the message and returns false.
 */
package android.support.a.a;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.common.a_2;
import com.google.android.gms.common.api.j;

public final class g {
    public static boolean a(Activity activity, j client, a_2 result, int requestCode, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        return false;
    }
}
