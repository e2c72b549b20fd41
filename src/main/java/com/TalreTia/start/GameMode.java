/*
 * Base game mode whose hooks only log or do nothing; TakeMode and other subclasses override them.
 * It keeps its mode id in the save's lives slot, reading it in the constructor and writing it back
 * in writeConfig. It gives Board its lap times, which default to none.
 */
package com.TalreTia.start;

import android.util.Log;

public class GameMode {

	protected BoardListener listener;
	protected int modeId;
	protected int[] timeLaps = new int[0];
	protected ScreenBase resources;

	protected GameMode(BoardListener listener, ScreenBase resources,
			SaveGame save) {
		this.listener = listener;

		this.resources = resources;
		// readConfig runs from this constructor, so an override runs before the subclass's own
		// fields are initialised.
		readConfig(save);
	}

	protected void onStart() {

		Log.i(getClass().getSimpleName(), "mod CloudIsNothing");
	}

	protected void onCloudRemoved(int typeId, int xPercent, boolean cleared) {

	}

	// 读取游戏模式数据
	protected void readConfig(SaveGame save) {

		this.modeId = save.getLives();
	}

	// 写入游戏模式数据
	protected SaveGame writeConfig(SaveGame save) {

		save.setLives(modeId);
		return save;
	}

	protected void onSpecialMode(int modeId2) {

		Log.i(getClass().getSimpleName(), "SpecialMode " + modeId2);
	}

	public void onTimerLap(int pos) {

		Log.i(getClass().getSimpleName(), "TimerLap " + pos);
	}

	public final int[] getTimeLaps() {

		Log.i(getClass().getSimpleName(), "give TimeLap ");
		return timeLaps;
	}

	public final void setModeId(int modeid) {

		modeId = modeid;

	}

}
