package com.TalreTia.start;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app with Robolectric as its host, as Android starts it on a phone, and prints the
 * menu that the player sees. README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() {
		TalreTiaActivity activity = Player.launch().activity;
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
		Player.stopAll();
	}
}
