package com.TalreTia.start;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.TalreTia.start.levels.BonusView;
import com.TalreTia.start.levels.ChallengeView;
import com.TalreTia.start.levels.EndGameView;
import com.TalreTia.start.levels.TutorialView;

public final class GameCallbacks implements BoardListener {

	private GameView view;

	public GameCallbacks(GameView screen) {
		super();
		view = screen;
	}

	@Override
	public final Board getBoard() {

		return view.controller;
	}

	@Override
	public final void onSelect(int noOfClouds) {
		view.stopObjects();

		view.objects = new GameObject[noOfClouds];
	}

	@Override
	public final void startGame(int typeId, int idx, int timeLeft, int action,
			int muted[], int holeRow) {
		// Only type ids 1, 2, 3 and 5 create a cloud. Any other id, including 0 from an empty
		// saved slot, leaves the slot unchanged.
		switch (typeId) {
		case 1:
			view.objects[idx] = new ChallengeView(idx, view.resources,
					view.callbacks, timeLeft, action, muted, holeRow);
			break;
		case 2:
			view.objects[idx] = new BonusView(idx, view.resources,
					view.callbacks, timeLeft, action, muted, holeRow);
			break;
		case 3:
			// EndGameView takes no timeLeft or action.
			view.objects[idx] = new EndGameView(idx, view.resources,
					view.callbacks, muted, holeRow);
			break;

        case 5:
            view.objects[idx] = new TutorialView(idx, view.resources,
                    view.callbacks, timeLeft, action, muted, holeRow);
            break;
		}

	}

	@Override
	public final void setMuted(int i, boolean muted) {

		if (view.objects[i] != null) {
			int typeId = view.objects[i].objectId;
			int holeRow = 100 * view.objects[i].startX
					/ view.resources.getScreenWidth();
		}

		if (muted) {// 静音 连击+1
			view.comboTracker.combo++;
			// Each muted cloud adds 5 ticks, which is 500 ms at FeedbackTimerTask's 100 ms rate.
			view.comboTracker.timeLeft += 5;// 当前连击持续时间
		} else
			// 非静音 清空连续
			view.comboTracker.endCombo();
	}

	@Override
	public final ComboTracker getMenu() {

		return view.comboTracker;
	}

    @Override
    public final void onAction(int action) {

        view.controller.addScore(action);
    }

    @Override
    public final void setFlag(int id, boolean muted) {
        // Passes startX as a truncated percentage of screen width, then frees the slot. For
        // example, x 270 on a 1080-pixel screen gives 25. id must point to a non-null slot.
        view.mode.onCloudSpawn(view.objects[id].objectId,
                100 * view.objects[id].startX / view.resources.getScreenWidth(), muted);
        view.objects[id] = null;
    }

	@Override
	public final void onCombo(int mode) {

		// Always passes 1, whatever mode is given.
		view.mode.onSpecialMode(1);
		Log.i(GameSettings.logTagTalreTia, "get Special Mode " + 1);
	}

	@Override
	public final void onMarkHit(int lap) {

		view.mode.onTimerLap(lap);
		Log.i(GameSettings.logTagTalreTia, "timer Lap " + lap);
	}

	@Override
	public final void onTimeAdded(int score) {
		// A score of 300 unlocks both the 100 and 300 achievements.
		view.resources.getPlayServicesHelper().unlockAchievement(R.string.achievement_finish);
		if (score >= 100)
			view.resources.getPlayServicesHelper().unlockAchievement(R.string.achievement_score_100);
		if (score >= 300)
			view.resources.getPlayServicesHelper().unlockAchievement(R.string.achievement_score_300);
		// touchEnabled is still true only if no cloud was hit on this view.
		if (view.touchEnabled)
			view.resources.getPlayServicesHelper().unlockAchievement(R.string.achievement_allergic_to_clouds);
		SharedPreferences saves = view.activity.getPrefs("tableSave", Activity.MODE_PRIVATE);
		long models = saves.getLong("money", 0);
		SharedPreferences.Editor editor = saves.edit();
		// Every score adds to the money total, but only a higher score replaces the stored best.
		editor.putLong("money", models + score);
		int oldScore=saves.getInt("score", 0);
		if(oldScore < score){
			Log.d(getClass().getSimpleName(),"new score"+score);
			editor.putInt("score", score);
			// Stores false when submitScore could not send, so GooglePlayHelper resends the best
			// score on its next connect.
			editor.putBoolean("isCloudSave", view.googlePlay.submitScore(score));
			
		}
		// commit writes synchronously before showMenu restarts the game.
		editor.commit();
		showMenu();
		
	}

	public final void showMenu() {
		GameSettings.startContinueEnabled = true;
		view.activity.restartGame();
	}
}
