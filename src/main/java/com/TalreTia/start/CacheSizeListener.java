/*
 * Measures the full-screen size once the system UI visibility changes, using the progress bar
 * shown during loading. The size goes to the board assets and is cached in cacheSave so later
 * starts skip the measurement. Loading finishes here if the background load is already done;
 * otherwise sizeReady is set so the load thread finishes it.
 */
package com.TalreTia.start;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

final class CacheSizeListener implements View.OnSystemUiVisibilityChangeListener {

    private ProgressBar progressBar;
    private SharedPreferences prefs;
    private TalreTiaActivity activity;
    private long startTime;

    CacheSizeListener(TalreTiaActivity activity, ProgressBar progressBar, SharedPreferences prefs, long startTime) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.prefs = prefs;
        this.startTime = startTime;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        Point boardSize = new Point(progressBar.getWidth(), progressBar.getHeight());
        activity.screenManager.setBoardSize(boardSize);
        // Unregisters itself so the measurement and the cache write happen once.
        progressBar.setOnSystemUiVisibilityChangeListener(null);
        Log.i("loading", "FSWF is Load. loadingStorageF is " + activity.storageReady.toString());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("CACHE_SIZE_WIDTH", boardSize.x);
        editor.putInt("CACHE_SIZE_HEIGHT", boardSize.y);
        editor.putBoolean("CACHE_SIZE_DONE", true);
        editor.commit();
        if (activity.storageReady) {
            activity.runOnUiThread(new LoadFinishRunnable(this.activity, this.startTime));
        } else {
            activity.sizeReady = true;
        }
    }
}
