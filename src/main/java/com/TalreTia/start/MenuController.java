/*
 * Wires the main menu's buttons and checkboxes to listener objects that call back into this
 * controller, and shows the best score stored in the tableSave preferences. The checkboxes start
 * from GameSettings flags. refreshButtons switches the menu between start and continue layouts
 * from GameSettings.startContinueEnabled. setScore keeps the shown and stored best score in step,
 * and startMusic and pauseMusic handle the looping title music across pauses.
 */
package com.TalreTia.start;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * Binds the menu views to their listeners.
 */
public final class MenuController {
    /**
     * music is null until startMusic runs, and pauseMusic releases it without setting it to null.
     */
    MediaPlayer music;
    GooglePlayHelper googlePlay;
    GameHost activity;
    /**
     * Playback position saved by pauseMusic and restored by the next startMusic, so the music
     * resumes rather than restarting.
     */
    private int musicPosition = 0;
    private View rootView;
    /**
     * Each listener is given this controller; SignInClickListener uses it to reach googlePlay.
     */
    private View.OnClickListener signInClickListener = new SignInClickListener(
            this);
    private View.OnClickListener leaderboardClickListener = new LeaderboardClickListener(
            this);
    private View.OnClickListener achievementsClickListener = new AchievementsClickListener(
            this);
    private View.OnClickListener continueClickListener = new ContinueClickListener(
            this);
    private View.OnClickListener aboutClickListener = new AboutClickListener(
            this);
    private View.OnClickListener restartClickListener = new RestartClickListener(
            this);
    
    private CompoundButton.OnCheckedChangeListener soundCheckListener = new MusicToggleListener(this);
    private CompoundButton.OnCheckedChangeListener vibrationCheckListener
    					= new VibrationToggleListener(this);
    private CompoundButton.OnCheckedChangeListener tutorialCheckListener
					= new TutorialToggleListener(this);
    MenuController(GameHost gameActivity, View mainView,
                   GooglePlayHelper googlePlayHelper) {
        activity = gameActivity;
        rootView = mainView;
        googlePlay = googlePlayHelper;
        rootView.findViewById(R.id.continu).setOnClickListener(
                continueClickListener);
        rootView.findViewById(R.id.about).setOnClickListener(
                aboutClickListener);
        rootView.findViewById(R.id.Restart).setOnClickListener(
                restartClickListener);
        rootView.findViewById(R.id.sign_in_button).setOnClickListener(
                signInClickListener);
        rootView.findViewById(R.id.high_scores).setOnClickListener(
                leaderboardClickListener);
        rootView.findViewById(R.id.achievements).setOnClickListener(
                achievementsClickListener);
        
        // Each checkbox is set before its listener is attached, so loading the saved flags does
        // not fire the toggle handlers.
        CheckBox sound=(CheckBox)rootView.findViewById(R.id.sound);
        sound.setChecked(GameSettings.noteEnabled);
        sound.setOnCheckedChangeListener(soundCheckListener);
        CheckBox Vibration=(CheckBox)rootView.findViewById(R.id.Vibration);
        Vibration.setChecked(GameSettings.vibrationEnabled);
        Vibration.setOnCheckedChangeListener(vibrationCheckListener);
        CheckBox tutorial=(CheckBox)rootView.findViewById(R.id.tutorial);
        tutorial.setChecked(GameSettings.tutorialEnabled);
        tutorial.setOnCheckedChangeListener(tutorialCheckListener);
        SharedPreferences preferences = gameActivity.getPrefs("tableSave",
                Context.MODE_PRIVATE);
        // A best score that was never saved shows as 0.
        int score = preferences.getInt("score", 0);
        TextView textScore = (TextView) rootView.findViewById(R.id.score);
        textScore.setText(score + "");

    }
    public final void refreshButtons() {
        Button buttonStartContinue = (Button) rootView.findViewById(R.id.continu);
        Button buttonRestart = (Button) rootView.findViewById(R.id.Restart);
        CheckBox checkboxTutorial = (CheckBox) rootView.findViewById(R.id.tutorial);
        // Start mode is used after a finished game, when GameCallbacks.showMenu sets the flag. It
        // hides Restart and offers the tutorial box; otherwise Continue is shown along with
        // Restart.
        if (GameSettings.startContinueEnabled) {
            buttonStartContinue.setText(activity.getContext().getResources().getString(
                    R.string.start_game));
            buttonRestart.setVisibility(View.INVISIBLE);
            checkboxTutorial.setVisibility(View.VISIBLE);
        }
        else {
            buttonStartContinue.setText(activity.getContext().getResources().getString(
                    R.string.continue_game));
            buttonRestart.setVisibility(View.VISIBLE);
            checkboxTutorial.setVisibility(View.INVISIBLE);
        }
    }
    public final void setScore(int score) {
        SharedPreferences preferences = activity.getPrefs("tableSave",
                Context.MODE_PRIVATE);
        int oldScore = preferences.getInt("score", 0);
        // An equal score skips both the text update and the write. Loading 120 when 120 is already
        // stored does nothing.
        if (oldScore != score) {
            TextView textScore = (TextView) rootView.findViewById(R.id.score);
            textScore.setText(score + "");
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("score", score);
            editor.commit();
        }
    }


    public final void startMusic() {
        // The seek and looping are applied even when noteEnabled is false, leaving a prepared
        // player that is just not started.
        this.music = MediaPlayer.create(activity.getContext(), R.raw.title);
        this.music.setLooping(true);
        this.music.seekTo(this.musicPosition);
        if (GameSettings.noteEnabled) this.music.start();
    }

    public final void pauseMusic() {
        // The stopped player is released, and startMusic creates a new one. startMusic must run
        // before this.
        this.musicPosition = this.music.getCurrentPosition();
        this.music.stop();
        this.music.release();
    }
}
