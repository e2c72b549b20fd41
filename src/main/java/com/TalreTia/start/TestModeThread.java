/*
 * While running, every 100 ms it refreshes each cloud's last part, calls the mode's onStart
 * whenever no cloud slot is filled, and calls markTimeUp on the board.
 */
package com.TalreTia.start;

final class TestModeThread extends Thread {
	protected volatile boolean running;
	private GameView view;

	TestModeThread(GameView screen) {
		super();
		view = screen;
		setName("TalreTia test mode");
	}

	@Override
	public final void run() {

		while (running) {
			for (int i = 0; i < view.objects.length; i++) {
				if (view.objects[i] != null)
					view.objects[i].updateLastIndex();
			}
			boolean finished = true;
			for (int i = 0; i < view.objects.length; i++) {
				if (view.objects[i] != null) {
					finished = false;
					// Setting i past the end stops the scan at the first filled slot.
					i = view.objects.length + 1;
				}
			}
			if (finished)
				view.mode.onStart();
			view.controller.markTimeUp();
			try {
				sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
