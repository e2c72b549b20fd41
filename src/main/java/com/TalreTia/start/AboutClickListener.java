/*
 * Click handler that opens the About screen, building the intent from the context of the menu
 * controller's activity and starting it through launchIntent.
 */
package com.TalreTia.start;

import android.content.Intent;
import android.view.View;

final class AboutClickListener implements android.view.View.OnClickListener {

    private MenuController menuController;

    AboutClickListener(MenuController controller) {
        menuController = controller;
    }

    @Override
    public final void onClick(View arg0) {
        menuController.activity.launchIntent(new Intent(menuController.activity.getContext(), About.class));
    }
}
