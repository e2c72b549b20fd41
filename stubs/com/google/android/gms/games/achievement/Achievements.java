/*
 * Stand-in for Play Games services (not served by any registry): the player's achievements.
 */
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Achievements {
    public Intent getAchievementsIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
    }

    public void unlock(GoogleApiClient client, String id) {
        // Stored synchronously in local preferences, while the library sends the unlock to the
        // service in the background without waiting.
        client.playerData().edit().putBoolean("achievement " + id, true).commit();
    }
}
