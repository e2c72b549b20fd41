package com.TalreTia.start;

import java.util.TimerTask;

/**
 * Counts the time down every second and notifies the listener when the time
 * matches one of the target pairs of minutes and seconds
 */

final class BoardTimerTask extends TimerTask {

	private Board board;

	BoardTimerTask(Board board) {
		this.board = board;
	}

	@Override
	public final void run() {
		// Runs every 100 ms, so ten ticks lower the time by one second.
		board.tick++;
		if (board.tick >= 10) {
			board.seconds--;
			board.timeDirty = true;
			if (board.seconds < 0) {
				board.minutes--;
				board.seconds = 59;
			}
			/*
			 * the targets are pairs of minutes and seconds
			 */
			for (int index = -1; index < (board.targets.length - 1); index += 2) {
				if (board.minutes == board.targets[index + 1]
						& board.seconds == board.targets[index + 2]) {
					(board.listener)
							.onTimerLap((index + 1) / 2 + 1);
				}
			}
			board.tick = 0;
		}
	}

}
