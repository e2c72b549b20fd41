/*
 * Wraps a vibrator and a sound pool, and each play call checks its GameSettings switch first.
 * loadSounds must run before playSound and release. After release, the next loadSounds call builds
 * a new pool.
 */
package com.TalreTia.start;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

/**
 * It is an object wrapper for the vibrator and for the sound pool.
 */

public final class SoundPlayer {

	private Vibrator vibrator;
	private SoundPool soundPool;
	private int[] soundIds;

	public SoundPlayer(Vibrator vibrotor) {
		this.vibrator = vibrotor;
		soundIds = new int[5];
	}

	public final void release() {
		Log.i(GameSettings.logTagTalreTia, "Sound release");
		soundPool.release();
		soundPool = null;
	}

	public final void playSound(int soundId) {
		if (GameSettings.noteEnabled) {
			// Plays at full volume on both channels, with priority 1, no loop and normal rate.
			// soundId picks a slot of soundIds; slots 0 to 3 are the ones loaded.
			soundPool.play(soundIds[soundId], 1, 1, 1, 0, 1);
		}
	}

	public final void vibrate(long milis) {
		if (GameSettings.vibrationEnabled) {
			vibrator.vibrate(milis);
		}
	}

	/*
	 * The SoundPool constructor is deprecated, so the builder is used from
	 * API 21 on
	 */
	@SuppressWarnings("deprecation")
	public final void loadSounds(Context context) {
		if (soundPool == null) {
			Log.i(GameSettings.logTagTalreTia, "Sound loading");
			if (Build.VERSION.SDK_INT >= 21) {
				// Both paths allow at most four sounds to play at once.
				soundPool = new SoundPool.Builder().setMaxStreams(4).build();
			} else {
				soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			}
			soundIds[0] = soundPool.load(context, R.raw.combo, 1);
			soundIds[1] = soundPool.load(context, R.raw.boom, 1);
			soundIds[2] = soundPool.load(context, R.raw.failed, 1);
			soundIds[3] = soundPool.load(context, R.raw.bonus, 1);
		}
	}

}
