/*
 * Polls the shared ComboTracker every 100 ms while running is true. It keeps a snapshot of any
 * combo of 3 or more, unlocks each combo achievement once, and records a new best combo with an
 * animation and vibration. It also decides when the combo display first appears. Clearing running
 * ends the loop after the current pass.
 */
package com.TalreTia.start;

import android.util.Log;

final class FeedbackThread extends Thread {
	private ComboTracker tracker;
	public volatile boolean running;

	FeedbackThread(ComboTracker conmbotracker) {
		super();
		tracker = conmbotracker;
	}

	@Override
	public final void run() {

		while (running) {
			if (tracker.combo >= 3)
				tracker.comboSnapshot = tracker.combo;
			// combo6Achieved keeps the x6 achievement from unlocking more than once for this
			// tracker.
			if (!tracker.combo6Achieved && tracker.combo >= 6) {
				tracker.resources.getPlayServicesHelper()
						.unlockAchievement(
								R.string.achievement_combo_x6);
				tracker.combo6Achieved = true;
			}
			if (tracker.combo > tracker.bestCombo) {
				if (!tracker.comboAchieved) {
					tracker.resources.getPlayServicesHelper()
							.unlockAchievement(
									R.string.achievement_combo);
					tracker.comboAchieved = true;
				}
				tracker.bestCombo = tracker.combo;
				// The sprite check keeps the vibration from repeating while the best-combo
				// animation is still visible.
				if (!tracker.comboSprite
						.isVisible(7)) {
					tracker.comboSprite
							.startAnimation(7);
					tracker.resources
							.getSoundPlayer()
							.vibrate(0);
					tracker.resources
							.getSoundPlayer()
							.vibrate(100L);
				}
			}
			if (tracker.awaitingFirstCombo) {
				if (tracker.combo >= 3) {
					tracker.showCombo = true;
					tracker.awaitingFirstCombo = false;
					tracker.resources
							.getSoundPlayer().vibrate(
									0);
					tracker.resources
							.getSoundPlayer()
							.vibrate(100L);
				} else
					tracker.showCombo = false;
			}

			tracker.comboSprite.update();
			try {
				sleep(100L);
			} catch (InterruptedException e) {
				Log.e(getClass().getSimpleName(), "error thread", e);
			}
		}
	}
}
