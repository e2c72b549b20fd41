/*
 * Operations the activity offers to menu and game code: preference access, level choice, starting
 * other screens, pause state, restarting, new games, and a context.
 */
package com.TalreTia.start;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public interface GameHost {
	public SharedPreferences getPrefs(String prefName, int mode);
	public void setLevel(int levelId);
    public void launchIntent(Intent activityIntent);
    public void setPaused(boolean paused);
    public boolean isPaused();
    public void restartGame();
    public void startNewGame();
    public Context getContext();
}
