/*
 * Opens the achievements screen through the menu controller's googlePlay helper whenever the bound
 * view is clicked.
 */
package com.TalreTia.start;

import android.view.View;

final class AchievementsClickListener implements View.OnClickListener {
    private MenuController owner;

    AchievementsClickListener(MenuController paramMenuController) {
        this.owner = paramMenuController;
    }

    @Override
    public final void onClick(View paramView) {
        this.owner.googlePlay.showAchievements();
    }
}
