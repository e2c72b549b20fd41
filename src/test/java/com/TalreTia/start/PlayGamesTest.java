package com.TalreTia.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Play Games from the menu, through its stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {

	@After
	public void stopGame() {
		Player.stopAll();
	}

	/**
	 * signIn is the expected visibility of the sign-in button, and others is that of both the
	 * leaderboard and achievements buttons, given as View constants.
	 */
	private static void assertShown(Player player, int signIn, int others) {
		assertEquals(signIn, player.activity.findViewById(R.id.sign_in_button).getVisibility());
		assertEquals(others, player.activity.findViewById(R.id.high_scores).getVisibility());
		assertEquals(others, player.activity.findViewById(R.id.achievements).getVisibility());
	}

	private static String bestScore(Player player) {
		return ((TextView) player.activity.findViewById(R.id.score)).getText().toString();
	}

	@Test
	public void signingInShowsTheLeaderboardAndAchievementsAndTheNextLaunchSignsInByItself() {
		Player player = Player.launch();
		assertShown(player, View.VISIBLE, View.GONE);
		player.click(R.id.sign_in_button);
		assertShown(player, View.GONE, View.VISIBLE);
		player.leave();
		assertShown(Player.launch(), View.GONE, View.VISIBLE);
	}

	@Test
	public void aBestScoreKeptWhileNotConnectedIsSubmittedOnConnectAndComesBack() {
		// A local best of 42 exists before the first sign-in, so connecting has a score to submit.
		Player.prefs("tableSave").edit().putInt("score", 42).putBoolean("isCloudSave", false).commit();
		Player.launch().click(R.id.sign_in_button);
		// A new phone: no best score of its own.
		Player.prefs("tableSave").edit().clear().commit();
		Player.prefs("goolePlayGameSharedPreferencesName").edit().putBoolean("SignInClicked", true).commit();
		assertEquals("42", bestScore(Player.launch()));
	}

	@Test
	public void theLeaderboardsScoreComesBackIntoTheMenusBestScore() {
		Player player = Player.launch();
		player.click(R.id.sign_in_button);
		player.activity.playServicesHelper.submitScore(77);
		player.leave();
		// With tableSave empty, the 77 on the menu and the 77 written back into tableSave can only
		// come from the leaderboard.
		Player.prefs("tableSave").edit().clear().commit();
		Player next = Player.launch();
		assertEquals("77", bestScore(next));
		assertEquals(77, Player.prefs("tableSave").getInt("score", 0));
	}

	@Test
	public void eachPlayGamesButtonStartsItsOwnScreen() {
		Player player = Player.launch();
		player.click(R.id.sign_in_button);
		player.click(R.id.high_scores);
		ShadowActivity.IntentForResult screen = shadowOf(player.activity).getNextStartedActivityForResult();
		assertEquals("com.google.android.gms.games.SHOW_LEADERBOARD", screen.intent.getAction());
		assertEquals(GooglePlayHelper.RC_LEADERBOARD, screen.requestCode);
		player.click(R.id.achievements);
		screen = shadowOf(player.activity).getNextStartedActivityForResult();
		assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", screen.intent.getAction());
		assertEquals(GooglePlayHelper.RC_ACHIEVEMENTS, screen.requestCode);
	}

	@Test
	public void signingOutFromEitherScreenHidesTheButtonsAndSetsTheBestScoreTo0() {
		for (int button : new int[] {R.id.high_scores, R.id.achievements}) {
			Player.prefs("tableSave").edit().putInt("score", 42).commit();
			Player player = Player.launch();
			player.click(R.id.sign_in_button);
			player.click(button);
			// The started screen answers with result code 10001 and no data, which this test
			// expects to sign the player out.
			shadowOf(player.activity).receiveResult(shadowOf(player.activity).getNextStartedActivity(), 10001, null);
			assertShown(player, View.GONE, View.GONE);
			assertEquals("0", bestScore(player));
			assertEquals(0, Player.prefs("tableSave").getInt("score", -1));
			// The default of true makes this check fail when the key is missing, rather than read
			// it as false.
			assertEquals(false, Player.prefs("goolePlayGameSharedPreferencesName").getBoolean("SignInClicked", true));
			player.leave();
		}
	}
}
