/*
 * Continue button handler. Only while the first-continue flag and the tutorial are both enabled
 * does it switch the mode to level 0 and turn the tutorial off; every click clears the
 * first-continue flag and resumes play.
 */
package com.TalreTia.start;

import android.util.Log;
import android.view.View;

final class ContinueClickListener implements View.OnClickListener {
    private MenuController owner;

    ContinueClickListener(MenuController paramMenuController) {
        this.owner = paramMenuController;
    }

    @Override
    public final void onClick(View paramView) {
        if ((GameSettings.startContinueEnabled) && (GameSettings.tutorialEnabled)) {
            Log.i("MenuView", "go to tutorial");
            this.owner.activity.setLevel(0);
            GameSettings.tutorialEnabled = false;
        }
        GameSettings.startContinueEnabled = false;
        this.owner.activity.setPaused(false);
    }
}
