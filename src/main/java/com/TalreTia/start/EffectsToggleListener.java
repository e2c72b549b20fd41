package com.TalreTia.start;

import android.widget.CompoundButton;

final class EffectsToggleListener implements CompoundButton.OnCheckedChangeListener {
    EffectsToggleListener(MenuController paramMenuController) {
    }

    @Override
    public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
        // Copies the switch state into the vibration flag on every change.
        GameSettings.vibrationEnabled = paramBoolean;
    }
}
