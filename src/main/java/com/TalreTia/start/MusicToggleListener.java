/*
 * Keeps the music switch and playback in step: each change stores the state in
 * GameSettings.noteEnabled, then starts or pauses the controller's music.
 */
package com.TalreTia.start;

import android.widget.CompoundButton;

final class MusicToggleListener implements CompoundButton.OnCheckedChangeListener {
    private MenuController owner;

    MusicToggleListener(MenuController paramMenuController) {
        this.owner = paramMenuController;
    }

    @Override
    public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
        GameSettings.noteEnabled = paramBoolean;
        if (paramBoolean) {
            this.owner.music.start();
        } else {
            this.owner.music.pause();
        }
    }
}
