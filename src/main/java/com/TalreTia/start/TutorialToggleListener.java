package com.TalreTia.start;

import android.widget.CompoundButton;

final class TutorialToggleListener implements CompoundButton.OnCheckedChangeListener {
    TutorialToggleListener(MenuController paramMenuController) {
    }

    @Override
    public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
        // Copies the switch into tutorialEnabled, which ContinueClickListener checks before going
        // to level 0.
        GameSettings.tutorialEnabled = paramBoolean;
    }
}
