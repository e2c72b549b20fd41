/*
 * Implements the BoardListener callbacks on top of one GameView, so the board, mode and clouds can
 * reach the view's shared state. It rebuilds the cloud array from type ids and feeds right and
 * wrong touches into the ComboTracker. It forwards removals, laps and score to the mode and the
 * board. At game end it unlocks achievements, adds the score to the stored money, keeps the best
 * score and returns to the menu.
 */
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
	public final void allocateClouds(int noOfClouds) {
		// The old clouds are stopped before the array is replaced, because otherwise their update
		// threads would keep running with no slot left to stop them from.
		view.stopObjects();

		view.objects = new GameObject[noOfClouds];
	}

	@Override
	public final void addCloud(int typeId, int idx, int x, int y,
			int colorIds[], int motion) {
		// Type ids 1, 2, 3 and 5 build a cloud. Any other id leaves the slot null, and GameView's
		// loops skip null slots.
		switch (typeId) {
		case 1:
			view.objects[idx] = new ChallengeView(idx, view.resources,
					view.callbacks, x, y, colorIds, motion);
			break;
		case 2:
			view.objects[idx] = new BonusView(idx, view.resources,
					view.callbacks, x, y, colorIds, motion);
			break;
		case 3:
			// EndGameView takes no x or y.
			view.objects[idx] = new EndGameView(idx, view.resources,
					view.callbacks, colorIds, motion);
			break;

        case 5:
            view.objects[idx] = new TutorialView(idx, view.resources,
                    view.callbacks, x, y, colorIds, motion);
            break;
		}

	}

	@Override
	public final void onCloudTouched(int i, boolean rightColor) {

		if (rightColor) {// 连击+1
			view.comboTracker.combo++;
			// Each right colour adds 5 ticks, which is 500 ms at FeedbackTimerTask's 100 ms rate.
			view.comboTracker.timeLeft += 5;// 当前连击持续时间
		} else
			// 清空连续
			view.comboTracker.endCombo();
	}

	@Override
	public final ComboTracker getComboTracker() {

		return view.comboTracker;
	}

    @Override
    public final void addScore(int points) {

        view.controller.addScore(points);
    }

    @Override
    public final void removeCloud(int id, boolean cleared) {
        // The x position is passed as a percent of screen width: startX 240 on a 480-wide screen
        // gives 50. This must not run twice for one slot, because the slot is null afterwards.
        view.mode.onCloudRemoved(view.objects[id].objectId,
                100 * view.objects[id].startX / view.resources.getScreenWidth(), cleared);
        view.objects[id] = null;
    }

	@Override
	public final void startSpecialMode(int modeId) {

		// Always passes 1, whatever modeId is given.
		view.mode.onSpecialMode(1);
		Log.i(GameSettings.logTagTalreTia, "get Special Mode " + 1);
	}

	@Override
	public final void onTimerLap(int lap) {

		view.mode.onTimerLap(lap);
		Log.i(GameSettings.logTagTalreTia, "timer Lap " + lap);
	}

	@Override
	public final void onGameEnd(int score) {
		view.resources.getPlayServicesHelper().unlockAchievement(R.string.achievement_finish);
		if (score >= 100)
			view.resources.getPlayServicesHelper().unlockAchievement(R.string.achievement_score_100);
		if (score >= 300)
			view.resources.getPlayServicesHelper().unlockAchievement(R.string.achievement_score_300);
		if (view.touchEnabled)
			view.resources.getPlayServicesHelper().unlockAchievement(R.string.achievement_allergic_to_clouds);
		// Money grows by every finished score, while score holds only the best one. isCloudSave
		// records whether that best score reached the leaderboard, so onConnected can submit it
		// again later.
		SharedPreferences saves = view.activity.getPrefs("tableSave", Activity.MODE_PRIVATE);
		long models = saves.getLong("money", 0);
		SharedPreferences.Editor editor = saves.edit();
		editor.putLong("money", models + score);
		int oldScore=saves.getInt("score", 0);
		if(oldScore < score){
			Log.d(getClass().getSimpleName(),"new score"+score);
			editor.putInt("score", score);
			editor.putBoolean("isCloudSave", view.googlePlay.submitScore(score));
			
		}
		editor.commit();
		showMenu();
		
	}

	public final void showMenu() {
		GameSettings.startContinueEnabled = true;
		view.activity.restartGame();
	}
}
