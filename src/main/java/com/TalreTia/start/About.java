package com.TalreTia.start;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The About screen, opened from the menu by AboutClickListener.
 */
public final class About extends Activity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(getString(R.string.app_name) + "\n" + getString(R.string.about_text));
		setContentView(text);
	}
}
