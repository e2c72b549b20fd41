/*
 * Stand-in for Play Games services (not served by any registry): the player's score on a
 * leaderboard.
 */
package com.google.android.gms.games.d;

public final class a {
    private final long score;

    public a(long score) {
        this.score = score;
    }

    /** The score as text. */
    public String d() {
        return Long.toString(score);
    }
}
