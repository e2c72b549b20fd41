/*
 * Finishes loading on the UI thread once both the saved state and the screen size are ready. It
 * swaps the progress bar for a frame layout that holds the game view, with the inflated menu added
 * after it and so drawn on top, and then starts sign-in. It sets gameReady before calling
 * onGameReady, which does nothing while that flag is false.
 */
package com.TalreTia.start;

import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

final class LoadFinishRunnable implements Runnable {
    private TalreTiaActivity activity;
    private long startTime;

    LoadFinishRunnable(TalreTiaActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        this.activity.rootLayout = new FrameLayout(this.activity);
        this.activity.rootLayout.addView(this.activity.gameManager);
        this.activity.menuView = LayoutInflater.from(this.activity).inflate(R.layout.menu, null);
        this.activity.menuController = new MenuController(this.activity, this.activity.menuView, this.activity.playServicesHelper);
        this.activity.rootLayout.addView(this.activity.menuView);
        this.activity.setContentView(this.activity.rootLayout);
        this.activity.playServicesHelper.autoSignIn();
        this.activity.gameReady = true;
        Log.i("loading", "finish loading in " + (System.currentTimeMillis() - this.startTime));
        this.activity.onGameReady();
    }
}
