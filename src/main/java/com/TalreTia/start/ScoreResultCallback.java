/*
 * Receives the player's loaded leaderboard score and copies it into the menu as the best score
 * through MenuController.setScore.
 */
package com.TalreTia.start;

import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.Leaderboards;

final class ScoreResultCallback implements ResultCallback<Leaderboards.LoadPlayerScoreResult> {
    private GooglePlayHelper helper;

    ScoreResultCallback(GooglePlayHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onResult(Leaderboards.LoadPlayerScoreResult scoreResult) {
        LeaderboardScore scoreSubmissionData = scoreResult.getScore();
        if (scoreSubmissionData != null) {
            String score = scoreSubmissionData.getDisplayScore();
            if (score != null) {
                Log.i("GooglePlayGameHelper", "result score~" + score);
                // The display text is parsed as a plain integer. A missing score or missing
                // display text leaves the menu unchanged.
                helper.activity.getMenuController().setScore(Integer.parseInt(score));
            }
        }

    }
}
