package com.TalreTia.start;

import android.util.Log;

import com.google.android.gms.games.d.a;

/**
 * A null result or a null score leaves the menu unchanged. Otherwise the string must parse as a
 * decimal int.
 */
final class ScoreResultCallback implements com.google.android.gms.common.api.r {
    private GooglePlayHelper helper;

    ScoreResultCallback(GooglePlayHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void a(com.google.android.gms.common.api.q scoreResult) {
        a scoreSubmissionData = ((com.google.android.gms.games.d.g) scoreResult).b();
        if (scoreSubmissionData != null) {
            String score = scoreSubmissionData.d();
            if (score != null) {
                Log.i("GooglePlayGameHelper", "result score~" + score);
                // setScore replaces the stored best even when the new value is lower.
                helper.activity.getMenuController().setScore(Integer.parseInt(score));
            }
        }

    }
}
