/*
 * Stand-in for Play Games services (not served by any registry): the Games API with its
 * achievements (e) and leaderboards (f) for the client's one local player.
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.j;
import com.google.android.gms.games.d.a;
import com.google.android.gms.games.d.g;

public final class d_2 {
    /** The scope of the games. */
    public static final String b = "games";
    /** The Games API. */
    public static final String c = "Games.API";

    public static final class e {
        public static Intent a(j client) {
            return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
        }

        /** Unlocks the achievement for the player. */
        public static void a(j client, String id) {
            client.playerData().edit().putBoolean("achievement " + id, true).commit();
        }
    }

    public static final class f {
        public static Intent a(j client, String id) {
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboard", id);
        }

        /** Submits a score; the leaderboard keeps the player's best. */
        public static void a(j client, String id, long score) {
            SharedPreferences data = client.playerData();
            if (!data.contains("leaderboard " + id) || data.getLong("leaderboard " + id, 0) < score) {
                data.edit().putLong("leaderboard " + id, score).commit();
            }
        }

        /** Loads the player's score; the stand-in has one time span and collection. */
        public static g a(j client, String id, int span, int collection) {
            SharedPreferences data = client.playerData();
            return new g(data.contains("leaderboard " + id) ? new a(data.getLong("leaderboard " + id, 0)) : null);
        }
    }
}
