/*
 * Stand-in for Play Games services (not served by any registry): the Games API with its
 * achievements and leaderboards for the client's one local player.
 */
package com.google.android.gms.games;

import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {
    public static final String SCOPE_GAMES = "games";
    /**
     * Plain Strings here, while in the library API is an Api object and SCOPE_GAMES a Scope.
     */
    public static final String API = "Games.API";
    public static final Achievements Achievements = new Achievements();
    public static final Leaderboards Leaderboards = new Leaderboards();
}
