package com.TalreTia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.TalreTia.start.levels.TutorialView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The launch and the menu: its buttons, the exit and the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@After
	public void stopGame() {
		Player.stopAll();
	}

	private static String text(Player player, int id) {
		return ((TextView) player.activity.findViewById(id)).getText().toString();
	}

	private static void back(Player player) {
		player.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void launchShowsAProgressBarThenTheGameUnderTheMenuWithMusicAndCachesTheScreenSize() {
		Player player = Player.create();
		assertTrue(((ViewGroup) player.activity.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar);
		player.show();
		assertEquals(player.game(), player.activity.rootLayout.getChildAt(0));
		assertEquals(player.activity.menuView, player.activity.rootLayout.getChildAt(1));
		assertEquals(View.VISIBLE, player.activity.menuView.getVisibility());
		assertEquals("Start", text(player, R.id.continu));
		assertEquals(View.VISIBLE, player.activity.findViewById(R.id.sign_in_button).getVisibility());
		assertTrue(((CheckBox) player.activity.findViewById(R.id.sound)).isChecked());
		assertTrue(((CheckBox) player.activity.findViewById(R.id.Vibration)).isChecked());
		assertTrue(((CheckBox) player.activity.findViewById(R.id.tutorial)).isChecked());
		assertEquals("0", text(player, R.id.score));
		assertTrue(player.activity.menuController.music.isPlaying());
		SharedPreferences cache = Player.prefs("cacheSave");
		assertTrue(cache.getBoolean("CACHE_SIZE_DONE", false));
		assertEquals(cache.getInt("CACHE_SIZE_WIDTH", 0), player.activity.screenManager.getBoardWidth());
		MediaPlayer music = player.activity.menuController.music;
		player.leave();
		assertEquals("leaving frees the music's player", ShadowMediaPlayer.State.END, shadowOf(music).getState());
		player.controller.start().resume();
		assertTrue(player.activity.menuController.music.isPlaying());
		player.leave();
		cache.edit().putInt("CACHE_SIZE_WIDTH", 999).commit();
		assertEquals(999, Player.launch().activity.screenManager.getBoardWidth());
	}

	@Test
	public void startHidesTheMenuAndRunsTheGameAndAfterAPauseItReadsContinueAndResumes() {
		Player player = Player.launch();
		player.click(R.id.continu);
		assertEquals(View.GONE, player.activity.menuView.getVisibility());
		assertFalse(player.game().isPaused());
		back(player);
		assertEquals("Continue", text(player, R.id.continu));
		assertEquals(View.VISIBLE, player.activity.findViewById(R.id.Restart).getVisibility());
		player.click(R.id.continu);
		assertEquals(View.GONE, player.activity.menuView.getVisibility());
		player.waitFor("the clock to run", () -> "0:59".equals(player.game().controller.timeText));
	}

	@Test
	public void restartClearsTheSavedGameAndStartsANewOneWithStart() {
		Player.savedGame(new int[] {1, 100, 100, 0, 1}).commit();
		Player player = Player.launch();
		assertEquals("Continue", text(player, R.id.continu));
		player.click(R.id.Restart);
		assertTrue(player.activity.isFinishing());
		Intent next = shadowOf(player.activity).getNextStartedActivity();
		assertEquals(TalreTiaActivity.class.getName(), next.getComponent().getClassName());
		player.leave();
		assertTrue(Player.prefs("gameSave").getAll().isEmpty());
		Player again = Player.launch();
		assertEquals("Start", text(again, R.id.continu));
		assertEquals(0, again.game().objects.length);
	}

	@Test
	public void backOnTheMenuAsksAndQuitClosesTheAppWhichSaves() {
		Player player = Player.launch();
		back(player);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit the game?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(player.activity.isFinishing());
		player.leave();
		assertEquals(1, Player.prefs("gameSave").getInt("board_timeMinutes", -1));
		assertTrue(Player.prefs("settingSave").getBoolean("note", false));
	}

	@Test
	public void theBoxesTurnMusicAndEffectsVibrationAndTheTutorialOnAndOffAndPersist() {
		Player player = Player.launch();
		SoundPlayer effects = player.activity.screenManager.getSoundPlayer();
		SoundPool pool = ReflectionHelpers.getField(effects, "soundPool");
		Vibrator vibrator = (Vibrator) player.activity.getSystemService(Context.VIBRATOR_SERVICE);
		player.click(R.id.sound);
		player.click(R.id.Vibration);
		player.click(R.id.tutorial);
		assertFalse(player.activity.menuController.music.isPlaying());
		effects.playSound(1);
		effects.vibrate(20);
		assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.boom));
		assertFalse(shadowOf(vibrator).isVibrating());
		player.click(R.id.continu);
		player.waitForWave();
		assertFalse(player.game().objects[0] instanceof TutorialView);
		player.leave();

		Player next = Player.launch();
		for (int box : new int[] {R.id.sound, R.id.Vibration, R.id.tutorial}) {
			assertFalse(((CheckBox) next.activity.findViewById(box)).isChecked());
		}
		assertFalse(next.activity.menuController.music.isPlaying());
		next.click(R.id.sound);
		next.click(R.id.Vibration);
		assertTrue(next.activity.menuController.music.isPlaying());
		effects = next.activity.screenManager.getSoundPlayer();
		effects.playSound(1);
		effects.vibrate(20);
		assertTrue(shadowOf((SoundPool) ReflectionHelpers.getField(effects, "soundPool")).wasResourcePlayed(R.raw.boom));
		assertTrue(shadowOf((Vibrator) next.activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
	}

	@Test
	public void theAboutButtonOpensAboutWhichShowsItsText() {
		Player player = Player.launch();
		player.click(R.id.about);
		Intent intent = shadowOf(player.activity).getNextStartedActivity();
		About about = Robolectric.buildActivity(About.class, intent).setup().get();
		TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("TalreTia\n" + about.getString(R.string.about_text), text.getText().toString());
	}
}
