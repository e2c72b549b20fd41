/*
 * Each timer run spends one unit of timeLeft. When none is left, it ends the combo and rearms the
 * first-combo display.
 */
package com.TalreTia.start;

import java.util.TimerTask;

final class FeedbackTimerTask extends TimerTask {
	private ComboTracker tracker;

	FeedbackTimerTask(ComboTracker conmbotracker) {
		super();
		tracker = conmbotracker;
	}

	@Override
	public final void run() {

		if (tracker.timeLeft > 0) {
			tracker.timeLeft--;
		} else {
			tracker.endCombo();
			tracker.awaitingFirstCombo = true;
		}
	}

}
