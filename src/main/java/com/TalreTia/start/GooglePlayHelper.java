/*
 * Manages the Play Games connection for the menu. It builds the API client, signs in, resolves
 * connection failures, opens the leaderboard and achievement screens, submits scores and unlocks
 * achievements. signInClicked is kept in shared preferences so autoSignIn can reconnect on a later
 * start. The menu shows the sign-in state by toggling the sign-in, high-scores and achievements
 * buttons. On connect it submits a stored best score that never reached the leaderboard, and loads
 * the player's leaderboard score into the menu through ScoreResultCallback.
 */
package com.TalreTia.start;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameUtils;

public final class GooglePlayHelper implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Request codes that onActivityResult compares against the results of the screens this helper
     * starts.
     */
    public static int RC_SIGN_IN = 9001;
    public static int RC_LEADERBOARD = 9002;
    public static int RC_ACHIEVEMENTS = 9003;
    /**
     * A responseCode equal to this makes onActivityResult treat the player as signed out.
     */
    private static int RESULT_SIGN_OUT = 10001;
    /**
     * True while a resolution started by onConnectionFailed is pending, which blocks a second one.
     */
    private boolean resolvingError = false;
    TalreTiaActivity activity;
    private GoogleApiClient apiClient;
    private boolean signInClicked;
    /**
     * Allows one failure resolution without a click. The first attempt clears it.
     */
    private boolean shouldAutoSignIn = true;


    public GooglePlayHelper(TalreTiaActivity activity) {
        this.activity = activity;
        this.apiClient = new GoogleApiClient.Builder(activity).
                addConnectionCallbacks(this).
                addOnConnectionFailedListener(this).
                addApi(Games.API).
                addScope(Games.SCOPE_GAMES).
                build();
        // signInClicked is restored so autoSignIn can reconnect a player who signed in before.
        SharedPreferences saves = activity.getSharedPreferences("goolePlayGameSharedPreferencesName", 0);
        this.signInClicked = saves.getBoolean("SignInClicked", false);
    }

    private void showSignInButton() {
        activity.findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.high_scores).setVisibility(View.GONE);
        activity.findViewById(R.id.achievements).setVisibility(View.GONE);
    }

    private void hideSignInButtons() {
        activity.findViewById(R.id.sign_in_button).setVisibility(View.GONE);
        activity.findViewById(R.id.high_scores).setVisibility(View.GONE);
        activity.findViewById(R.id.achievements).setVisibility(View.GONE);
    }

    private void saveSignInState() {
        SharedPreferences preferences = activity.getSharedPreferences("goolePlayGameSharedPreferencesName", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("SignInClicked", signInClicked);
        editor.commit();
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    /**
     * The click is saved before connecting so the choice survives a restart. The buttons stay
     * hidden until onConnected or a failed sign-in shows them again.
     */
    public final void signIn() {
        signInClicked = true;
        saveSignInState();
        apiClient.connect();
        hideSignInButtons();
    }

    public final void onActivityResult(int requestCode, int responseCode) {
        if (requestCode == RC_SIGN_IN) {
            // The resolution has ended, so a later failure may be resolved again.
            resolvingError = false;
            // A successful resolution calls signIn again, which reconnects.
            if (responseCode == Activity.RESULT_OK) {
                signIn();
            } else {
                showSignInButton();
            }
        } else if (requestCode == RC_ACHIEVEMENTS || requestCode == RC_LEADERBOARD) {
            // Signing out clears the saved click, hides the buttons and marks the stored score as
            // not uploaded. It then resets the menu's best score to 0, which also writes 0 to the
            // stored score.
            if (responseCode == RESULT_SIGN_OUT) {
                signInClicked = false;
                saveSignInState();
                apiClient.disconnect();
                hideSignInButtons();
                SharedPreferences saves = activity.getSharedPreferences("tableSave", 0);
                SharedPreferences.Editor editor = saves.edit();
                editor.putBoolean("isCloudSave", false);
                editor.commit();
                activity.getMenuController().setScore(0);
            }
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        activity.findViewById(R.id.sign_in_button).setVisibility(View.GONE);
        activity.findViewById(R.id.high_scores).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.achievements).setVisibility(View.VISIBLE);

        SharedPreferences saves = activity.getSharedPreferences("tableSave", 0);
        // A missing isCloudSave counts as already submitted, so only a score stored as not
        // uploaded is sent again.
        boolean isCloudSave = saves.getBoolean("isCloudSave", true);
        Log.i("GooglePlayGameHelper", "onConnected isSave=" + isCloudSave);
        if (!isCloudSave) {
            int score = saves.getInt("score", 0);
            submitScore(score);
        }
        //get current score result
        Games.Leaderboards.loadCurrentPlayerLeaderboardScore(this.apiClient, activity.getResources().getString(R.string.leaderboard_talretia_high_scores), 2, 1).setResultCallback(new ScoreResultCallback(this));
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // A failure is handled only when no resolution is pending and the player clicked sign in
        // or this is the first automatic attempt. Both flags are then cleared, so later failures
        // are not resolved on their own.
        if (!resolvingError && (signInClicked || shouldAutoSignIn)) {
            shouldAutoSignIn = false;
            signInClicked = false;
            saveSignInState();
            resolvingError = true;
            // If the failure cannot be resolved, resolvingError is reset at once and the sign-in
            // button is shown. Otherwise onActivityResult with RC_SIGN_IN ends the resolution.
            if (!BaseGameUtils.resolveConnectionFailure(activity, apiClient, connectionResult, RC_SIGN_IN, activity.getResources().getString(R.string.signin_other_error))) {
                resolvingError = false;
                Log.i("GooglePlayGameHelper", "can't Resolving Connection Failure");
                showSignInButton();
            } else
                Log.i("GooglePlayGameHelper", "can Resolving Connection Failure");

        }
    }

    public final void showLeaderboard() {
        activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(apiClient, activity.getResources().getString(R.string.leaderboard_talretia_high_scores)), RC_LEADERBOARD);
    }

    /**
     * Returns true only if apiClient.isConnected() was true at call time. onGameEnd stores this result as
     * isCloudSave.
     */
    final boolean submitScore(int submitScore) {
        boolean scoreSubmitted = false;
        if (apiClient != null && apiClient.isConnected()) {
            Games.Leaderboards.submitScore(apiClient, activity.getResources().getString(R.string.leaderboard_talretia_high_scores), submitScore);
            scoreSubmitted = true;
        }
        return scoreSubmitted;
    }


    public final void showAchievements() {
        activity.startActivityForResult(Games.Achievements.getAchievementsIntent(apiClient), RC_ACHIEVEMENTS);
    }

    /**
     * Does nothing unless apiClient.isConnected() is true, and callers get no result.
     */
    public final void unlockAchievement(int achievementKey) {
        if (apiClient != null && apiClient.isConnected()) {
            Games.Achievements.unlock(apiClient, activity.getResources().getString(achievementKey));
        }
    }

    public final void autoSignIn() {
        if (signInClicked) {
            signIn();
        }
    }


}
