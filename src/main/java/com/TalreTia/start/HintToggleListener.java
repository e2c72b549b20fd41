package com.TalreTia.start;

import android.widget.CompoundButton;

final class HintToggleListener implements CompoundButton.OnCheckedChangeListener {
    HintToggleListener(MenuController paramMenuController) {
    }

    @Override
    public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
        // Copies the switch into tutorialEnabled, which TutorialClickListener checks before going
        // to level 0.
        GameSettings.tutorialEnabled = paramBoolean;
    }
}
