package com.TalreTia.start;

/**
 * Communication between the board and the object managing the game.
 * 
 */
public interface BoardListener {
	
	public abstract void allocateClouds(int count);
	
	public abstract void addCloud(int typeId, int index, int x, int y, int[] colorIds,
			int motion);

	public abstract ComboTracker getComboTracker();

	public abstract void addScore(int points);
	
	void startSpecialMode(int modeId);
	
	void onGameEnd(int score);
	
	/**
	 * Called by BoardTimerTask on the board Timer's own thread, not on the UI thread, when the time
	 * matches a target pair
	 * 
	 * @param lap the one based index of the matched pair
	 * 
	 */
	void onTimerLap(int lap);
	
	Board getBoard();
	
	void removeCloud(int index, boolean cleared);
	
	void onCloudTouched(int index, boolean rightColor);
	

}
