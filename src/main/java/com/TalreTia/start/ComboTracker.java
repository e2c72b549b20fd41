/*
 * Holds combo state shared by the touch callbacks, FeedbackThread and FeedbackTimerTask, restores
 * it from a save, and turns an ended combo into score.
 */
package com.TalreTia.start;

import java.util.Timer;

public final class ComboTracker {
	public int combo;
	public int timeLeft;
	public int bestCombo;
	public int comboSnapshot;
	private BoardListener listener;
	public ScreenBase resources;
	public Animations comboSprite;

	FeedbackThread feedbackThread;
	Timer feedbackTimer;
	public boolean showCombo;
	boolean comboAchieved = false;
	boolean combo6Achieved = false;
	boolean awaitingFirstCombo = true;

	ComboTracker(SaveGame save, ScreenBase resources, BoardListener listener) {
		// 读档
		this.combo = save.getMisses();
		this.timeLeft = save.getStreak();
		this.bestCombo = save.getMaxStreak();
		this.comboSprite = new Animations(resources);
		comboSprite.startAnimation(6);
		this.resources = resources;
		this.listener = listener;
	}

	public final void endCombo() {
		// 结束连击并按连击数加分
		if (combo > 0) {
			// A combo of 4 adds 8 points; a zero combo adds nothing but is still reset.
			listener.addScore(combo * 2);
		}
		combo = 0;
	}
}
