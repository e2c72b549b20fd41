/*
 * Holds one game's state as fields and per-cloud arrays so that it can be stored and read back
 * later. Board.saveGame copies in the score, the time, the tenths counter and the selected colour,
 * and Board's constructor reads those same five values back. The indexed setters and getters need
 * allocate to have run first, and their positions run from 0 to size minus 1.
 */
package com.TalreTia.start;

/**
 * Holds the state of a game so that it can be saved and restored.
 */

public final class SaveGame {

	/**
	 * The selected colour, 1 to 4 for the buttons Board draws. A new object holds 0, which
	 * getXmarkX does not map, so Board logs "Xmark id not found" and places the mark at x 0.
	 */
	private int boardStyle;
	private int score;
	private int seconds;
	private int minutes;
	/**
	 * Board's tick: tenths of a second since the last whole second. BoardTimerTask adds one every
	 * 100 ms and resets it at 10, so a saved value lies between 0 and 9.
	 */
	private int counter;
	private int[] values;
	private int[] counts;
	private int[] marks;
	private int[][] coords;
	private int lives;
	private int combo;
	private int[] times;
	/*
	 * the length of the per cloud arrays
	 */
	private int size;
	private int hits;
	private int misses;
	private int streak;
	private int maxStreak;
	private int bonus;
	private int pivot;
	private int progress;
	private boolean paused;

	/**
	 * size is the length of the per cloud arrays
	 */
	public final int getSize() {
		return size;
	}

	/**
	 * Each call replaces all five arrays with new zero-filled ones, so any values set earlier are
	 * lost. The coords entries start as null until setCoords fills them.
	 */
	public final void allocate(int size) {
		this.size = size;
		this.values = new int[size];
		this.counts = new int[size];
		this.marks = new int[size];
		this.coords = new int[size][];
		this.times = new int[size];
	}

	public final void setValue(int position, int point) {
		this.values[position] = point;
	}

	public final void setCoords(int position, int[] coords) {
		// Stores the caller's array itself, so later changes to that array show through getCoords.
		this.coords[position] = coords;
	}

	public final void setPaused(boolean paused) {
		this.paused = paused;
	}

	public final int getScore() {
		return score;
	}

	public final int getValue(int i) {
		return values[i];
	}

	public final void setCount(int position, int value) {
		this.counts[position] = value;
	}

	public final int getSeconds() {
		return seconds;
	}

	public final int getCount(int i) {
		return counts[i];
	}

	public final void setMark(int position, int value) {
		this.marks[position] = value;
	}

	public final int getMinutes() {
		return minutes;
	}

	public final int getMark(int i) {
		return marks[i];
	}

	public final void setTime(int position, int texttime) {
		this.times[position] = texttime;
	}

	public final int getCounter() {
		return counter;
	}

	public final int[] getCoords(int i) {
		return coords[i];
	}

	public final int getBoardStyle() {
		return boardStyle;
	}

	public final int getTime(int i) {
		return times[i];
	}

	public final int getLives() {
		return lives;
	}

	public final void setScore(int score) {
		this.score = score;
	}

	public final int getCombo() {
		return combo;
	}

	public final void setSeconds(int seconds) {
		this.seconds = seconds;
	}

	public final int getBonus() {
		return bonus;
	}

	public final void setMinutes(int minutes) {
		this.minutes = minutes;
	}

	public final int getPivot() {
		return pivot;
	}

	public final void setCounter(int counter) {
		this.counter = counter;
	}

	public final int getProgress() {
		return progress;
	}

	public final void setBoardStyle(int boardStyle) {
		this.boardStyle = boardStyle;
	}

	public final void setLives(int lives) {
		this.lives = lives;
	}

	public final boolean isPaused() {
		return paused;
	}

	public final int getHits() {
		return hits;
	}

	public final void setCombo(int combo) {
		this.combo = combo;
	}

	public final int getMisses() {
		return misses;
	}

	public final void setBonus(int bonus) {
		this.bonus = bonus;
	}

	public final int getStreak() {
		return streak;
	}

	public final void setPivot(int pivot) {
		this.pivot = pivot;
	}

	public final int getMaxStreak() {
		return maxStreak;
	}

	public final void setProgress(int progress) {
		this.progress = progress;
	}

	public final void setHits(int hits) {
		this.hits = hits;
	}

	public final void setMisses(int misses) {
		this.misses = misses;
	}

	public final void setStreak(int streak) {
		this.streak = streak;
	}

	public final void setMaxStreak(int maxStreak) {
		this.maxStreak = maxStreak;
	}

}
