package com.TalreTia.start;

import android.view.View;

/**
 * Resume goes through the host, which shows the menu.
 */
final class ContinueClickListener implements android.view.View.OnClickListener {

    private MenuController menuController;

    ContinueClickListener(MenuController controller) {
        menuController = controller;
    }

    @Override
    public final void onClick(View arg0) {
        menuController.activity.resumeGame();
    }
}
