/*
 * Android view that owns one game session: the cloud array, board, mode and combo tracker, all
 * built from a save at construction. setPaused starts or stops the worker threads: the board, the
 * combo feedback thread and timer, the finish-checking thread and each cloud's thread. startGame
 * and stopGame control the redraw thread. Drawing paints the background and board and records each
 * cloud's origin, and a touch goes to the board and then to at most one cloud. saveState writes
 * all of this back into a SaveGame.
 */
package com.TalreTia.start;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.TalreTia.start.classic.TakeMode;

import java.util.Timer;

@SuppressLint("WrongCall")
public final class GameView extends View {

	GameObject[] objects;
	/**
	 * threadsRunning is volatile because ScreenUpdateThread reads it from its own thread.
	 */
	volatile boolean threadsRunning;
	GameMode mode;
	ScreenBase resources;
	Board controller;
	ComboTracker comboTracker;
	private boolean paused;
	private ScreenUpdateThread screenThread;
	GooglePlayHelper googlePlay;
	private TestModeThread testThread;

	public GameCallbacks callbacks;
	boolean touchEnabled = true;
	GameHost activity;

	public GameView(Activity activity, ScreenBase resourceScreen,
			SaveGame save, GooglePlayHelper googlePlay) {
		super(activity);
		this.activity = (GameHost) activity;
		this.resources = resourceScreen;
		this.googlePlay = googlePlay;
		objects = new GameObject[0];

		callbacks = new GameCallbacks(this);

		// The mode is built before Board because Board takes its lap times. callbacks must exist
		// before both.
		mode = new TakeMode(callbacks, resourceScreen, save);

		controller = new Board(resourceScreen, callbacks, save,
				mode.getTimeLaps());
		comboTracker = new ComboTracker(save, resourceScreen, callbacks);
		loadLevel(save);
	}

	private void loadLevel(SaveGame save) {// 从存档读取关卡信息 如果存档不为空
		if (save != null) {
			callbacks.allocateClouds(save.getSize());
			// A slot saved with time 0 matches no type in addCloud and stays null.
			for (int i = 0; i < save.getSize(); i++)
				callbacks.addCloud(save.getTime(i), i, save.getCount(i),
						save.getMark(i), save.getCoords(i), save.getValue(i));
		}
	}

	public final SaveGame saveState(SaveGame save) {

		// The slot count equals the cloud array length, so loadLevel rebuilds the same indices.
		save.allocate(objects.length);

		for (int i = 0; i < objects.length; i++) {
			if (objects[i] != null)
				save = objects[i].saveState(save);
			else
				save.setTime(i, 0);
		}

		save = controller.saveGame(save);
		mode.writeConfig(save);
		save.setMisses(comboTracker.combo);
		save.setStreak(comboTracker.timeLeft);
		save.setMaxStreak(comboTracker.bestCombo);
		return save;
	}

	public final void startGame() {

		// The game starts paused. The worker threads start only when setPaused(false) is called.
		setPaused(true);
		threadsRunning = true;
		screenThread = new ScreenUpdateThread(this);
		screenThread.start();
	}

	public final void onKey(int keyCode, KeyEvent event) {

		controller.onKey(keyCode, event.getRepeatCount());
	}

	public final void setPaused(boolean isPaused) {

		paused = isPaused;

		if (!isPaused) {
			Log.i(GameSettings.logTagTalreTia, "threads start");
			controller.start();
			// The null checks stop a second unpause from starting a second feedback thread or
			// timer, because pausing sets both to null.
			if (comboTracker.feedbackThread == null) {
				comboTracker.feedbackThread = new FeedbackThread(comboTracker);
				comboTracker.feedbackThread.setName("good feedback");
				comboTracker.feedbackThread.running = true;
				comboTracker.feedbackThread.start();
			}
			if (comboTracker.feedbackTimer == null) {
				comboTracker.feedbackTimer = new Timer("good feedback timer");
				comboTracker.feedbackTimer.schedule(
						new FeedbackTimerTask(comboTracker), 100L, 100L);
			}

			testThread = new TestModeThread(this);
			testThread.running = true;
			testThread.start();
			int length = objects.length;
			for (int index = 0; index < length; index++) {
				if (objects[index] != null)
					objects[index].startUpdating();
			}
		}

		if (isPaused) {
			Log.i(GameSettings.logTagTalreTia, "threads stop");
			// Pausing only clears running flags and drops references, so each loop ends after its
			// current sleep.
			controller.stop();
			if (comboTracker.feedbackThread != null) {
				comboTracker.feedbackThread.running = false;
				comboTracker.feedbackThread = null;
			}
			if (comboTracker.feedbackTimer != null) {
				comboTracker.feedbackTimer.cancel();
				comboTracker.feedbackTimer = null;
			}
			if (testThread != null) {
				testThread.running = false;
				testThread = null;
			}
			stopObjects();
			// Setting the flag lets ScreenUpdateThread repaint once the cloud threads, which also
			// set it, have stopped.
			resources.setRedraw(true);
		}
		controller.setBlocked(isPaused);
	}

	public final void stopGame() {

		setPaused(true);
		// Clearing threadsRunning ends ScreenUpdateThread's loop.
		threadsRunning = false;
		screenThread = null;
	}

	public final GameMode getMode() {

		return mode;
	}

	public final boolean isPaused() {

		return paused;
	}

	public final void stopObjects() {

		int length = objects.length;

		for (int index = 0; index < length; index++) {
			if (objects[index] != null)
				objects[index].stopUpdating();
		}
	}

	@Override
	@SuppressLint("WrongCall")
	public final void onDraw(Canvas canvas) {
		// The base captureOrigin only records the origin that hitTest uses.
		canvas.drawBitmap(resources.getBackgroundImage(), 0, 0, null);

		controller.draw(canvas);

		int length = objects.length;
		for (int index = 0; index < length; index++)
			if (objects[index] != null)
				objects[index].captureOrigin(canvas);

		if (comboTracker.showCombo)
			comboTracker.comboSprite.drawAnimations(canvas,
					comboTracker.comboSnapshot, comboTracker.bestCombo);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {

		// The board receives every touch, even while paused.
		controller.onTouch(event.getX(), event.getY(), event.getAction());
		if (!paused) {
			// Scans from the highest slot down, and at most one cloud takes the touch. Any hit
			// clears touchEnabled, which onGameEnd reads.
			int index = objects.length - 1;
			while (index >= 0) {
				if (objects[index] != null && objects[index].hitTest(event)) {
					index = -1;
					touchEnabled = false;
				} else
					index--;
			}

			// Lifting the finger ends the combo and adds its points.
			if (event.getAction() == MotionEvent.ACTION_UP)
				comboTracker.endCombo();
		}
		return true;
	}

}
