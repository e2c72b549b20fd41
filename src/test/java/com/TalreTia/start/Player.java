package com.TalreTia.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the app as a player does, with Robolectric as the host: the tests' shared setup.
 */
final class Player {
	/**
	 * Only show() adds to this list, so stopAll never stops an activity built by create() alone.
	 */
	private static final List<Player> launched = new ArrayList<>();
	final ActivityController<TalreTiaActivity> controller;
	final TalreTiaActivity activity;

	private Player(ActivityController<TalreTiaActivity> controller) {
		this.controller = controller;
		this.activity = controller.get();
	}

	/** Starts the app as Android does and waits until the game with its menu is ready. */
	static Player launch() {
		return create().show();
	}

	/** Launches with the given saved state and presses Start (or Continue). */
	static Player start(SharedPreferences.Editor save) {
		save.commit();
		Player player = launch();
		player.click(R.id.continu);
		return player;
	}

	/** Creates the activity, which shows a progress bar while the game loads. */
	static Player create() {
		// Host part: a phone has the media data behind MediaPlayer.create(R.raw.title); Robolectric
		// needs it registered. A long duration keeps the looping title music from spinning.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.TalreTia.start/" + R.raw.title),
				new ShadowMediaPlayer.MediaInfo(3600000, 0));
		return new Player(Robolectric.buildActivity(TalreTiaActivity.class).create());
	}

	/** Starts, resumes and shows the created activity, as Android does, and waits for the game. */
	Player show() {
		controller.start().postCreate(null).resume().visible();
		waitFor("the game to load", () -> activity.gameReady);
		// Added only after the wait, so a launch that times out is not in the list.
		launched.add(this);
		return this;
	}

	/** Stops the game threads of every launch, so that none runs on into the next test. */
	static void stopAll() {
		for (Player player : launched) {
			player.game().stopGame();
		}
		launched.clear();
	}

	GameView game() {
		return activity.gameManager;
	}

	/** Lets the app's threads and the main looper run until the condition holds. */
	void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			// The main looper runs posted work only when it is idled here, and the 5 ms sleep
			// gives the app's own threads time to move.
			shadowOf(Looper.getMainLooper()).idle();
			sleep(5);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the mode has sent a wave and every slot of it holds its cloud. */
	void waitForWave() {
		// Looks only at the last slot, and an empty array counts as no wave yet.
		waitFor("a wave", () -> game().objects.length > 0 && game().objects[game().objects.length - 1] != null);
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	void click(int id) {
		// A player's click comes after the threads that the last pause stopped have ended.
		sleep(50);
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Draws the game as the screen would; a cloud's hit box is where it was last drawn. */
	void draw() {
		game().draw(new Canvas(Bitmap.createBitmap(activity.screenManager.getScreenWidth(),
				activity.screenManager.getScreenHeight(), Bitmap.Config.ARGB_8888)));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Touches the game; the screen has drawn the game before, as it draws it all the time. */
	void touch(int action, float x, float y) {
		draw();
		game().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** Touches the middle of the drop in the given slot of a cloud, drawn just before. */
	void touchDrop(int action, int cloud, int slot) {
		draw();
		GameObject object = game().objects[cloud];
		// The +8 on each axis touches inside the drop, measured from its top-left corner: startX
		// 100 and offsetX 20 give x 128. The draw() just before refreshes startX and y before they
		// are read.
		touch(action, object.startX + object.offsetX[slot] + 8, object.y + object.offsetY[slot] + 8);
	}

	/** Leaves the app: Android pauses and stops the activity, which saves. */
	void leave() {
		// There is no destroy, so the game stays in launched and stopAll still stops its threads.
		controller.pause().stop();
	}

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	/** A saved game of the given clouds, each {type, x, y, speed, colours...}, as onStop writes it, with Continue on the menu. */
	static SharedPreferences.Editor savedGame(int[]... clouds) {
		SharedPreferences.Editor save = prefs("gameSave").edit().clear().putInt("GameObject_Array", clouds.length);
		for (int i = 0; i < clouds.length; i++) {
			// Each key is the name, a bracket and the index. Cloud {1, 50, 0, 3, 7, 9} at i 0
			// saves GameObject_id[0 as 1 and a colour length of 2.
			save.putInt("GameObject_id[" + i, clouds[i][0]).putInt("GameObject_X[" + i, clouds[i][1])
					.putInt("GameObject_Y[" + i, clouds[i][2]).putInt("GameObject_Speed[" + i, clouds[i][3])
					.putInt("GameObject_colorCluod.length[" + i, clouds[i].length - 4);
			for (int j = 4; j < clouds[i].length; j++) {
				// The colour's position follows i with no separator, so cloud 1, colour 2 is the
				// key GameObject_colorCluod[[12.
				save.putInt("GameObject_colorCluod[[" + i + (j - 4), clouds[i][j]);
			}
		}
		// This edit commits at once, while the gameSave editor goes back uncommitted for start()
		// to commit.
		prefs("settingSave").edit().putBoolean("startContinue", false).commit();
		return save;
	}
}
