/*
 * Stand-in for Play Games services (not served by any registry): the player's leaderboards.
 */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public final class Leaderboards {
    public Intent getLeaderboardIntent(GoogleApiClient client, String id) {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboard", id);
    }

    /** Submits a score; the leaderboard keeps the player's best. */
    public void submitScore(GoogleApiClient client, String id, long score) {
        SharedPreferences data = client.playerData();
        // The higher score always wins here, while the service keeps the better score by the
        // leaderboard's order, which can be smaller-is-better.
        if (!data.contains("leaderboard " + id) || data.getLong("leaderboard " + id, 0) < score) {
            data.edit().putLong("leaderboard " + id, score).commit();
        }
    }

    /** Loads the player's score; the stand-in has one time span and collection. */
    public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client,
            String id, int span, int collection) {
        SharedPreferences data = client.playerData();
        // Built at once from local preferences, ignoring span and collection, while the library
        // loads the score from the service in the background.
        return new PendingResult<>(new LoadPlayerScoreResult(
                data.contains("leaderboard " + id) ? new LeaderboardScore(data.getLong("leaderboard " + id, 0)) : null));
    }

    public static final class LoadPlayerScoreResult implements Result {
        private final LeaderboardScore score;

        LoadPlayerScoreResult(LeaderboardScore score) {
            this.score = score;
        }

        /** The player's score, or null when none was submitted. */
        public LeaderboardScore getScore() {
            return score;
        }
    }
}
