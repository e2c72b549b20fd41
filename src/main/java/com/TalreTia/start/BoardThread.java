package com.TalreTia.start;

/**
 * It is manager for the texts and the animation of the board
 * 
 */

final class BoardThread extends Thread {

	/**
	 * the loop runs while this is true
	 */
	protected volatile boolean running;
	/**
	 * the board that is updated
	 */
	private Board board;

	BoardThread(Board watchMan) {
		super();
		board = watchMan;
		this.setName("Board");
	}

	@Override
	public final void run() {
		// Each pass applies the flags set by other threads and then sleeps 30 ms.
		while (running) {
			if (board.needsRefresh) {
				board.styleX = board.getXmarkX(board.resources
						.getSelectedColor());
				board.needsRefresh = false;
			}
			if (board.textDirty) {
				board.scoreText = Integer.toString(board.score);
				board.textDirty = false;
			}
			if (board.timeDirty) {
				// Once the time is up, the text is cleared on the next time change instead of
				// being updated.
				if (board.timeUp) {
					board.timeText = "";
				} else {
					board.timeText = board.formatTime();
				}
				board.timeDirty = false;
				board.resources.setRedraw(true);
			}
			// While a selection is set, the fade animation (id 8) is started once. firstCombo is
			// reset when the selection returns to -1, so the next selection starts it again.
			if (board.resources.getTutorialColor() != -1) {
				board.comboIndex = board.getXmarkX(board.resources
						.getTutorialColor());
				board.comboVisible = true;
				if (board.firstCombo) {
					board.animations
							.startAnimation(8);
					board.firstCombo = false;
				}
				// calling update of animations
				board.animations.update();
			} else {
				board.comboVisible = false;
				board.firstCombo = true;
			}
			try {
				sleep(30);
			} catch (InterruptedException e) {
				// An interrupt does not end the loop; only running set to false does.
				e.printStackTrace();
			}
		}
	}

}
