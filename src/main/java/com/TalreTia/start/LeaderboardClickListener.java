package com.TalreTia.start;

import android.view.View;

final class LeaderboardClickListener implements View.OnClickListener {
    private MenuController owner;

    LeaderboardClickListener(MenuController paramMenuController) {
        this.owner = paramMenuController;
    }

    @Override
    public final void onClick(View paramView) {
        // Clicking opens the leaderboards screen through the owner's googlePlay helper.
        this.owner.googlePlay.showLeaderboard();
    }
}
