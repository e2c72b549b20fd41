package com.TalreTia.start;

import android.view.View;

/**
 * A new game goes through the host, which shows the menu.
 */
final class RestartClickListener implements android.view.View.OnClickListener {

    private MenuController menuController;

    RestartClickListener(MenuController controller) {
        menuController = controller;
    }

    @Override
    public final void onClick(View arg0) {
        menuController.activity.startNewGame();
    }
}
