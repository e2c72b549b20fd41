/*
 * Copies the vibration switch into the shared GameSettings.vibrationEnabled flag on each change;
 * the controller argument is not kept.
 */
package com.TalreTia.start;

import android.widget.CompoundButton;

final class VibrationToggleListener implements CompoundButton.OnCheckedChangeListener {
    VibrationToggleListener(MenuController paramMenuController) {
    }

    @Override
    public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
        GameSettings.vibrationEnabled = paramBoolean;
    }
}
