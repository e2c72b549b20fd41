/*
 * Hosts the game. onCreate shows a progress bar, starts GameLoadThread and gets the board size
 * from the cache, from a full-screen measurement or from the display. The two halves meet through
 * sizeReady and storageReady; whichever finishes second runs LoadFinishRunnable, which builds the
 * view tree and sets gameReady. After that the lifecycle drives play: onResume starts the game
 * into the paused menu, onPause stops it and releases sound, and onStop writes game state to
 * gameSave and flags to settingSave. The class also implements GameHost for the menu and game
 * code.
 */
package com.TalreTia.start;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class TalreTiaActivity extends Activity implements GameHost {
    /**
     * Board assets, created in onCreate before the load thread uses them.
     */
    BoardAssets screenManager;
    GameView gameManager;

    MenuController menuController;
    GooglePlayHelper playServicesHelper;
    View menuView;

    FrameLayout rootLayout;
    /**
     * Set by restartGame so onStop skips saving while the activity is being replaced.
     */
    private boolean restarting = false;

    /**
     * Becomes true in LoadFinishRunnable; until then the lifecycle, key and resume handlers leave
     * the game alone.
     */
    boolean gameReady = false;
    /**
     * sizeReady marks the board size as known and storageReady marks the background load as done;
     * whichever side finds the other's flag already set posts LoadFinishRunnable.
     */
    Boolean sizeReady = false;
    Boolean storageReady = false;


    /**
     * Writes the four GameSettings flags under the same file and keys GameLoadThread reads them
     * from; commit writes synchronously.
     */
    private void saveSettings() {
        Log.i(GameSettings.logTagStop, "save");
        SharedPreferences settings = this.getSharedPreferences("settingSave", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("note", GameSettings.noteEnabled);
        editor.putBoolean("vibration", GameSettings.vibrationEnabled);
        editor.putBoolean("tutorial", GameSettings.tutorialEnabled);
        editor.putBoolean("startContinue", GameSettings.startContinueEnabled);

        editor.commit();
    }

    /**
     * Persists the game view's state to gameSave; nothing is written before the game view exists.
     */
    private void saveGame() {
    	SaveGame gameState = new SaveGame();
        if (this.gameManager != null) {
        	gameState = this.gameManager.saveState(gameState);
        	SharedPreferences settings = this.getSharedPreferences("gameSave", 0);
        	SharedPreferences.Editor editor = settings.edit();
        	editor.putInt("GameObject_Array", gameState.getSize());
        	// Each slot stores its id; only slots with a non-zero id also store speed, X, Y and
        	// the cloud color array, mirroring what loadGame reads back.
        	for(int i = 0; i < gameState.getSize(); i++) {
        		if (gameState.getTime(i) != 0) {
        			editor.putInt("GameObject_id[" + i, gameState.getTime(i));
        			editor.putInt("GameObject_Speed[" + i, gameState.getValue(i));
        			editor.putInt("GameObject_X[" + i, gameState.getCount(i));
        			editor.putInt("GameObject_Y[" + i, gameState.getMark(i));
        			editor.putInt("GameObject_colorCluod.length[" + i, gameState.getCoords(i).length);
            		for(int j = 0; j < gameState.getCoords(i).length; j++) {
            			// Keys join the two indexes with no separator, so i=2, j=3 writes
            			// GameObject_colorCluod[[23.
            			editor.putInt("GameObject_colorCluod[[" + i + j, gameState.getCoords(i)[j]);
            		}
        		} else {
        			editor.putInt("GameObject_id[" + i, gameState.getTime(i));
        		}
        	}
        	// Board, mode and feedback fields follow; loadGame reads each key back with its own
        	// default.
        	editor.putInt("board_score", gameState.getScore());
        	editor.putInt("board_timerSeconds", gameState.getSeconds());
        	editor.putInt("board_timeMinutes", gameState.getMinutes());
        	editor.putInt("board_timeTenthS", gameState.getCounter());
        	editor.putInt("board_ColorCloudId", gameState.getBoardStyle());
        	editor.putInt("mode_takeNum", gameState.getLives());
        	editor.putInt("mode_speedExp", gameState.getBonus());
        	editor.putInt("mode_speedLevel", gameState.getCombo());
        	editor.putInt("mode_FailExplosion", gameState.getPivot());
        	editor.putInt("mode_SpecialModeId", gameState.getProgress());
        	editor.putBoolean("mode_endGame", gameState.isPaused());
        	editor.putInt("mode_takeLevel", gameState.getHits());
        	editor.putInt("goodFeedback_combo", gameState.getMisses());
        	editor.putInt("goodFeedback_ComboTime", gameState.getStreak());
        	editor.putInt("goodFeedback_ComboMax", gameState.getMaxStreak());
            editor.commit();
        }
    }

    /**
     * Applies only on API 19 or later and only when the board is wider than the screen width;
     * otherwise setPaused leaves the system UI flags alone.
     */
    private boolean shouldUseImmersiveMode() {
        return this.screenManager.getBoardWidth() > this.screenManager.getScreenWidth() && Build.VERSION.SDK_INT >= 19;
    }

    @Override
    public final SharedPreferences getPrefs(String prefName, int mode) {
    	// The mode argument is not used; the file is always opened with mode 0.
    	return getSharedPreferences(prefName, 0);
	}

    @Override
    public final void setLevel(int level) {
        // gameManager is null until the load thread builds it, so this must run after loading.
        gameManager.getMode().setModeId(level);
    }

    @Override
    public final void launchIntent(Intent activityIntent) {
        startActivity(activityIntent);
    }

    @Override
    public final void setPaused(boolean pause) {
        // Needs gameManager, menuView and menuController, all of which exist only after loading
        // finishes.
        gameManager.setPaused(pause);
        if (pause) {
            menuView.setVisibility(View.VISIBLE);
            menuController.refreshButtons();

            // Only a stable layout is kept, so the system bars come back while the menu is shown.
            if (shouldUseImmersiveMode()) {
                rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

        } else {
            // Hiding the menu with GONE lets touches reach the game view beneath it.
            menuView.setVisibility(View.GONE);

            // The same flag value used on the loading screen is reapplied when play resumes.
            if (shouldUseImmersiveMode()) {
                rootLayout.setSystemUiVisibility(2818);
            }
        }
    }

    @Override
    public final boolean isPaused() {
        return gameManager.isPaused();
    }

    @Override
    public final void restartGame() {
        // Order matters: settings are saved, the game save is wiped, and restarting is set before
        // finish so onStop does not write the current game back.
        saveSettings();
        getSharedPreferences("gameSave", 0).edit().clear().commit();
        restarting = true;
        finish();
        // Starts a fresh instance from the same launch intent, so onCreate runs again and loads
        // the emptied save.
        Intent intent = getIntent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public final void startNewGame() {
        gameManager.callbacks.showMenu();
    }

    @Override
    public final Context getContext() {
        // Returns the base context, not the activity itself.
        return getBaseContext();
    }

    public final SaveGame loadGame() {
        Log.i(GameSettings.logTagStart, "save loading");
        SaveGame gameState = new SaveGame();
        SharedPreferences settings = this.getSharedPreferences("gameSave", 0);
        // -1 means no save exists, as on a first run or after restartGame; then no slots are
        // allocated, but the fields below still get their defaults.
        int gameNumb = settings.getInt("GameObject_Array", -1);
        if (gameNumb != -1) {
        	gameState.allocate(gameNumb);
        	for (int i = 0; i < gameState.getSize(); i++) {
        		int objId = settings.getInt("GameObject_id[" + i, 0);
        		// A zero id marks an empty slot, which saveGame stored without its other fields.
        		if (objId != 0) {
        			gameState.setTime(i, objId);
        			gameState.setValue(i, settings.getInt("GameObject_Speed[" + i, 0));
        			gameState.setCount(i, settings.getInt("GameObject_X[" + i, 0));
        			gameState.setMark(i, settings.getInt("GameObject_Y[" + i, 0));
        			int cloudLength = settings.getInt("GameObject_colorCluod.length[" + i, 0);
        			int[] cloudColor = new int[cloudLength];
        			for (int j = 0; j < cloudLength; j++) {
        				cloudColor[j] = settings.getInt("GameObject_colorCluod[[" + i + j, 0);
        			}
        			gameState.setCoords(i, cloudColor);
        		} else {
        			gameState.setTime(i, objId);
        		}
        	}
        }
        gameState.setScore(settings.getInt("board_score", 0));
        gameState.setSeconds(settings.getInt("board_timerSeconds", 0));
        // Defaults for a fresh game differ per key, for example minutes start at 1 and board style
        // at 4; they are used whenever gameSave is empty.
        gameState.setMinutes(settings.getInt("board_timeMinutes", 1));
        gameState.setCounter(settings.getInt("board_timeTenthS", 0));
        gameState.setBoardStyle(settings.getInt("board_ColorCloudId", 4));
        gameState.setLives(settings.getInt("mode_takeNum", 2));
        gameState.setBonus(settings.getInt("mode_speedExp", 0));
        gameState.setCombo(settings.getInt("mode_speedLevel", 0));
        gameState.setPivot(settings.getInt("mode_FailExplosion", 0));
        gameState.setProgress(settings.getInt("mode_SpecialModeId", -1));
        gameState.setPaused(settings.getBoolean("mode_endGame", false));
        gameState.setHits(settings.getInt("mode_takeLevel", 0));
        gameState.setMisses(settings.getInt("goodFeedback_combo", 0));
        gameState.setStreak(settings.getInt("goodFeedback_ComboTime", 0));
        gameState.setMaxStreak(settings.getInt("goodFeedback_ComboMax", 0));
        return gameState;
    }

    public final MenuController getMenuController() {
        return menuController;
    }

    public final ScreenBase getScreenManager() {
        return screenManager;
    }

    /**
     * Runs from LoadFinishRunnable and again from each onResume. While loading is unfinished it
     * does nothing; once ready it starts the game, reloads the sounds released in onPause, opens
     * the paused menu and starts the music.
     */
    public final void onGameReady() {
        if (gameReady) {
            gameManager.startGame();
            screenManager.getSoundPlayer().loadSounds(getBaseContext());
            setPaused(true);
            menuController.startMusic();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        Log.i("GooglePlayGameHelper", "onActivityResult requestCode~" + requestCode + " resultCode~" + responseCode);
        // Only the three play services request codes are forwarded to the helper.
        if (requestCode == GooglePlayHelper.RC_SIGN_IN || requestCode == GooglePlayHelper.RC_ACHIEVEMENTS || requestCode == GooglePlayHelper.RC_LEADERBOARD) {
            playServicesHelper.onActivityResult(requestCode, responseCode);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(GameSettings.logTagTalreTia, "TalreTia ConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long startTime = System.currentTimeMillis();
        // Both must be set before any content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Created before the load thread starts, since the thread loads bitmaps into it.
        screenManager = new BoardAssets(this);
        // The progress bar is the placeholder content until LoadFinishRunnable replaces it; when
        // no size is cached on API 19 or later, it is also what gets measured.
        ProgressBar progresBar = new ProgressBar(this);
        setContentView(progresBar);
        // The volume keys adjust game audio.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        playServicesHelper = new GooglePlayHelper(this);
        // Loading runs on its own thread while the size is obtained below on the UI thread.
        GameLoadThread gameLoadThread = new GameLoadThread(this, startTime);
        gameLoadThread.setName("load game");
        gameLoadThread.start();
        SharedPreferences cacheSave = getSharedPreferences("cacheSave", 0);
        // A cached size from an earlier run skips the measurement entirely.
        if (cacheSave.getBoolean("CACHE_SIZE_DONE", false)) {
            screenManager.setBoardSize(new Point(cacheSave.getInt("CACHE_SIZE_WIDTH", 0), cacheSave.getInt("CACHE_SIZE_HEIGHT", 0)));
            sizeReady = true;
            Log.i("loading", "FullScreenSize load form cache");
        } else if (Build.VERSION.SDK_INT >= 19) {
            // Applies system UI flags to the progress bar and waits for the resulting visibility
            // change, where CacheSizeListener reads the full-screen size.
            progresBar.setSystemUiVisibility(2818);
            progresBar.setOnSystemUiVisibilityChangeListener(new CacheSizeListener(this, progresBar, cacheSave, startTime));
        } else {
            // Before API 19 the display size is used directly and cached the same way
            // CacheSizeListener caches it.
            Point boardSize = new Point();
            getWindowManager().getDefaultDisplay().getSize(boardSize);
            screenManager.setBoardSize(boardSize);
            SharedPreferences.Editor editor = cacheSave.edit();
            editor.putInt("CACHE_SIZE_WIDTH", boardSize.x);
            editor.putInt("CACHE_SIZE_HEIGHT", boardSize.y);
            editor.putBoolean("CACHE_SIZE_DONE", true);
            editor.commit();
            sizeReady = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnVal;
        // Before loading finishes, keys are left unhandled.
        if (!gameReady) {
            returnVal = false;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Back while paused asks whether to quit; back during play pauses into the menu.
            // Repeats of a held key are ignored.
            if (gameManager.isPaused()) {
                new AlertDialog.Builder(this).setMessage(R.string.exit_dialog_message).setNegativeButton(R.string.exit_dialog_cancel, null).setPositiveButton(R.string.exit_dialog_quit, new ExitDialogListener(this)).show();
            } else {
                setPaused(true);
            }
            returnVal = true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            returnVal = super.onKeyUp(keyCode, event);
        } else {
            // Any other key goes to the game view and is reported as handled.
            gameManager.onKey(keyCode, event);
            returnVal = true;
        }
        return returnVal;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops play and releases the sounds; onResume reloads them through onGameReady.
        if (gameReady) {
            gameManager.stopGame();
            screenManager.getSoundPlayer().release();
            menuController.pauseMusic();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onGameReady();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!gameReady) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (gameReady) {
            Log.d(getClass().getSimpleName(), "restart=" + restarting);
            // During a restart the save was just cleared, so both writes are skipped.
            if (!restarting) {
                saveGame();
                saveSettings();
            }
        }
    }
}
