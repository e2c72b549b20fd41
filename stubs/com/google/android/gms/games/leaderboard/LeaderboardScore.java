/*
 * Stand-in for Play Games services (not served by any registry): the player's score on a
 * leaderboard.
 */
package com.google.android.gms.games.leaderboard;

public final class LeaderboardScore {
    private final long score;

    LeaderboardScore(long score) {
        this.score = score;
    }

    public String getDisplayScore() {
        // Plain digits here, while the service formats the display score by the leaderboard's
        // settings.
        return Long.toString(score);
    }
}
