/*
 * Background loading started from onCreate. It reads the four stored flags from settingSave into
 * GameSettings, builds a sound player from the vibrator service, loads the board bitmaps, restores
 * the saved game and builds the game view. It then meets the screen-size step: if the size is
 * already known it posts LoadFinishRunnable to the UI thread, otherwise it sets storageReady so
 * the size step posts it later.
 */
package com.TalreTia.start;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.util.Log;

final class GameLoadThread extends Thread {

    private long startTime;
    private TalreTiaActivity activity;

    GameLoadThread(TalreTiaActivity mainActivity, long startTime) {
        this.activity = mainActivity;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        SharedPreferences settings = this.activity.getSharedPreferences("settingSave", 0);
        // Defaults of true apply on a first run, before saveSettings has written these keys.
        GameSettings.noteEnabled = settings.getBoolean("note", true);
        GameSettings.vibrationEnabled = settings.getBoolean("vibration", true);
        GameSettings.tutorialEnabled = settings.getBoolean("tutorial", true);
        GameSettings.startContinueEnabled = settings.getBoolean("startContinue", true);
        Vibrator vibrator = (Vibrator)this.activity.getSystemService(Context.VIBRATOR_SERVICE);
        SoundPlayer soundPlayer = new SoundPlayer(vibrator);
        this.activity.screenManager.setSoundPlayer(soundPlayer);
        this.activity.screenManager.loadBitmaps();
        SaveGame gameState = this.activity.loadGame();
        this.activity.gameManager = new GameView(this.activity, this.activity.screenManager, gameState, this.activity.playServicesHelper);
        Log.i("loading", "loadingStorageF is Load. loadingFSWF is " + this.activity.sizeReady.toString());
        if (this.activity.sizeReady) {
            this.activity.runOnUiThread(new LoadFinishRunnable(activity, this.startTime));
        } else {
            this.activity.storageReady = true;
        }
    }
}
