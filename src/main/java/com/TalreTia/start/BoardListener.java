package com.TalreTia.start;

/**
 * Communication between the board and the object managing the game.
 * 
 */
public interface BoardListener {
	
	public abstract void onSelect(int which);
	
	public abstract void startGame(int score, int minutes, int seconds, int counter, int[] values,
			int flag);

	public abstract ComboTracker getMenu();

	public abstract void onAction(int actionEvent);
	
	void onCombo(int combo);
	
	/**
	 * onMarkHit below is called by BoardTimerTask on the board Timer's own thread, not on the UI
	 * thread.
	 */
	void onTimeAdded(int combo);
	
	/**
	 * Called by the board timer when the time matches a target pair
	 * 
	 * @param key the one based index of the matched pair
	 * 
	 */
	void onMarkHit(int key);
	
	Board getBoard();
	
	void setFlag(int key, boolean state);
	
	void setMuted(int key, boolean state);
	

}
