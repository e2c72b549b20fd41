package com.TalreTia.start;

// Handle the state of the object and update accroding to the logic
final class GameObjectThread extends Thread {
	private GameObject object;

	GameObjectThread(GameObject controllable) {
		super();
		object = controllable;
		setName("GameObject cloud " + object.cloudIndex + " id "
				+ object.objectId);
	}

	/**
	 * Calls update about every 30 ms. After stopUpdating ends this loop, startUpdating creates a
	 * fresh thread.
	 */
	@Override
	public final void run() {

		while (object.running) {
			object.update();
			try {
				sleep(30L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
