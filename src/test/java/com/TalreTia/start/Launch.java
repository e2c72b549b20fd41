package com.TalreTia.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app with Robolectric as its host, as Android starts it on a phone, and prints the
 * menu that the player sees. README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws InterruptedException {
		// Host part: a phone has the media data behind MediaPlayer.create(R.raw.title); Robolectric
		// needs it registered. A long duration keeps the looping title music from spinning.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.TalreTia.start/" + R.raw.title),
				new ShadowMediaPlayer.MediaInfo(3600000, 0));
		// create, start, postCreate, resume and visible, as Android starts the launcher activity.
		TalreTiaActivity activity = Robolectric.buildActivity(TalreTiaActivity.class).setup().get();
		// The load thread runs on its own; what it posts waits in the main looper.
		for (int i = 0; i < 1000 && !activity.gameReady; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		System.out.println("TalreTia menu");
		for (int id : new int[] {R.id.continu, R.id.Restart, R.id.about, R.id.sign_in_button, R.id.high_scores, R.id.achievements}) {
			TextView button = activity.findViewById(id);
			System.out.println("  [" + button.getText() + "] " + (button.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
		}
		for (int id : new int[] {R.id.sound, R.id.Vibration, R.id.tutorial}) {
			CheckBox box = activity.findViewById(id);
			System.out.println("  [" + (box.isChecked() ? "x" : " ") + "] " + box.getText());
		}
		System.out.println("  Best score: " + ((TextView) activity.findViewById(R.id.score)).getText());
	}
}
