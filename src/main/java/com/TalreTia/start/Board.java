package com.TalreTia.start;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Timer;

/**
 * The board with the style buttons, the score, the time and the pause button.
 * The time is counted down by a timer and the texts and animations are
 * refreshed by a separate thread.
 */

public final class Board {

	/*
	 * the top of the images and the buttons
	 */
	private final int top;
	/*
	 * x coordinate of the yellow button
	 */
	private final int xmarkA;
	/*
	 * x coordinate of the blue button
	 */
	private final int xmarkB;
	/*
	 * x coordinate of the green button
	 */
	private final int xmarkC;
	/*
	 * x coordinate of the red button
	 */
	private final int xmarkD;
	/*
	 * the bottom of the row of buttons, used for the touch detection
	 */
	private final int rowBottom;
	/*
	 * x coordinate of the pause image
	 */
	private final int iconX;
	/*
	 * y coordinate of the pause image
	 */
	private final int iconY;
	/*
	 * set when the style changed and the mark needs to be moved
	 */
	boolean needsRefresh;
	/*
	 * the x position of the mark on the selected style
	 */
	int styleX;
	/*
	 * the x coordinate of the score and time texts
	 */
	private int textX;
	/*
	 * whether the score, the time and the pause image are drawn
	 */
	private boolean showText = true;
	/*
	 * the y coordinate of the score first row
	 */
	private int textY1;
	/*
	 * the y coordinate of the time bottom row
	 */
	private int textY2;
	/*
	 * the boolean answer that combo is visible or not
	 */
	boolean comboVisible;
	/*
	 * true if something in the score was changed so we need refresh
	 */
	boolean textDirty;
	/**
	 * the current score of the game
	 */
	public int score;
	/**
	 * the current seconds of the game
	 */
	int seconds;
	/**
	 * the current minutes of the game
	 */
	int minutes;
	/*
	 * tenths of a second since the last second
	 */
	int tick;
	/*
	 * the x position where the combo animation is drawn
	 */
	int comboIndex;
	/*
	 * true until the fading animation has been started for the current
	 * selection
	 */
	boolean firstCombo = true;
	/*
	 * set when the time changed and its text needs an update
	 */
	boolean timeDirty;
	/*
	 * pairs of minutes and seconds at which the listener is notified
	 */
	int[] targets;
	/*
	 * the paint for the overlay drawn when the board is blocked
	 */
	private Paint bgPaint;
	/*
	 * the paint for the text of the score and the time
	 */
	private Paint textPaint;
	/*
	 * flagging if the board ignores touch and key events
	 */
	private boolean blocked;
	/*
	 * used for the text value of the score
	 */
	String scoreText;
	/*
	 * used for the text value of the time
	 */
	String timeText;
	/*
	 * needed for the combo animation to be drawn
	 */
	Animations animations;
	/**
	 * reference to the bitmaps, sizes and settings
	 */
	ScreenBase resources;
	/**
	 * listener notified when the time reaches a target
	 */
	BoardListener listener;
	/*
	 * the timer counting the time
	 */
	private Timer timer;
	/**
	 * the boardThread for the texts and the animations every 30 ms
	 */
	private BoardThread boardThread;
	/**
	 * true once the time ran out, the time text is then cleared
	 */
	boolean timeUp;

	/**
	 * The fields below without private are written by BoardThread and BoardTimerTask on their own
	 * threads and read by draw. values become the targets: pairs of minutes and seconds.
	 */
	Board(ScreenBase resources, BoardListener listener, SaveGame gameState,
			int[] values) {
		this.resources = resources;
		this.listener = listener;
		this.targets = values;
		animations = new Animations(resources);
		blocked = false;
		/*
		 * the transparent background of the pause
		 */
		bgPaint = new Paint();
		bgPaint.setColor(Color.rgb(200, 200, 150));
		bgPaint.setAlpha(200);
		textDirty = true;
		textPaint = new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize((int) (1.8 * resources.getDensity()));
		top = (int) (0.1 * resources.getDensity());
		xmarkA = (int) (0.3 * resources.getDensity());
		// The four buttons sit 3 density units apart. E.g. at 32.5 they are at 9, 106, 203 and
		// 300.
		xmarkB = xmarkA + (int) (3.0f * resources.getDensity());
		xmarkC = xmarkB + (int) (3.0f * resources.getDensity());
		xmarkD = xmarkC + (int) (3.0f * resources.getDensity());
		resources.getBoardMarkImage().getWidth();
		rowBottom = top + resources.getBoardMarkImage().getHeight();
		// E.g. a 720 wide screen at 32.5 puts the texts at x = 720 - 149 = 571.
		textX = resources.getScreenWidth() - (int) (4.6 * resources.getDensity());
		int xcursorRight = xmarkD + resources.getBoardRedImage().getWidth();
		int cursorBottom = top + resources.getBoardRedImage().getHeight();
		final int bottomspace = (int) (0.3 * resources.getDensity());
		final int dy = resources.getScreenHeight() - bottomspace;
		// The time row lines up with the cursor bottom when the texts fit right of the buttons.
		// Otherwise it sits 0.3 density units above the display bottom. The score row is always
		// 1.5 density units above it.
		if (textX > xcursorRight) {
			/*
			 * the texts fit right of the buttons
			 */
			textY2 = cursorBottom;
		} else {
			/*
			 * the texts go to the bottom of the screen
			 */
			textY2 = dy;
		}
		textY1 = textY2 - (int) (1.5 * resources.getDensity());
		// The pause image ends at the screen's right edge, and touches right of its left edge count
		// as pause.
		iconX = resources.getScreenWidth() - resources.getPauseImage().getWidth();
		iconY = cursorBottom
				- resources.getPauseImage().getHeight()
				- (int) (0.3 * resources.getDensity());
		seconds = gameState.getSeconds();
		minutes = gameState.getMinutes();
		tick = gameState.getCounter();
		score = gameState.getScore();
		// The saved style has to be stored before getXmarkX reads it back through getSelectedColor.
		resources.setSelectedColor(gameState.getBoardStyle());
		styleX = getXmarkX(resources.getSelectedColor());
		scoreText = Integer.toString(score);
		timeText = formatTime();
		resources.setRedraw(true);
	}

	/**
	 * the time as text; seconds are zero padded, e.g. 1 minute 5 seconds shows as "1:05"
	 */
	final String formatTime() {
		return Integer.toString(minutes) + ":" + (seconds < 10 ? "0" : "")
				+ Integer.toString(seconds);
	}

	/**
	 * Flags that the time is up once the minutes went below zero
	 * 
	 */
	public final void markTimeUp() {
		// Only sets the flag; nothing in this class clears it again.
		if (minutes < 0) {
			this.timeUp = true;
		}
	}

	/**
	 * draws the board with all its planes
	 * 
	 * @param canvas
	 *            for drawing the board
	 */
	public final void draw(Canvas canvas) {
		canvas.drawBitmap(resources.getBoardImage(), 0, 0, null);
		canvas.drawBitmap(resources.getBoardYellowImage(), xmarkA, top, null);
		canvas.drawBitmap(resources.getBoardBlueImage(), xmarkB, top, null);
		canvas.drawBitmap(resources.getBoardGreenImage(), xmarkC, top, null);
		canvas.drawBitmap(resources.getBoardRedImage(), xmarkD, top, null);
		// Drawn after the buttons and before the mark, so the mark stays on top.
		if (comboVisible) {
			animations.drawAnimations(canvas, comboIndex, top);
		}
		/*
		 * the mark on the selected style
		 */
		canvas.drawBitmap(resources.getBoardMarkImage(), styleX, top, null);
		if (showText) {
			canvas.drawText(scoreText, textX, textY1, textPaint);
			canvas.drawText(timeText, textX, textY2, textPaint);
			canvas.drawBitmap(resources.getPauseImage(), iconX, iconY, null);
		}
		// The overlay covers exactly the panel image's bounds.
		if (blocked) {
			canvas.drawRect(0, 0, resources.getBoardImage().getWidth(),
					resources.getBoardImage().getHeight(), bgPaint);
		}
	}

	/**
	 * filling the gameState with the current copy
	 * 
	 * @param gameState
	 * @return gameState with all the values from the Board
	 */
	public final SaveGame saveGame(SaveGame gameState) {
		Log.i(GameSettings.logTagStop, "board save game");
		gameState.setScore(score);
		gameState.setSeconds(seconds);
		gameState.setMinutes(minutes);
		gameState.setCounter(tick);
		gameState.setBoardStyle(resources.getSelectedColor());
		return gameState;
	}

	/**
	 * force the text not to be visible
	 * 
	 * @param pause
	 *            ignored, the text is always hidden
	 */
	public final void hideText(boolean pause) {
		// Nothing in this class sets showText back to true.
		this.showText = false;
	}

	/**
	 * manages the touch events on the board
	 * 
	 * @param xpos
	 *            the x position of the touch
	 * @param ypos
	 *            the y position of the touch
	 * @param action
	 *            the touch action
	 */
	public final void onTouch(float xpos, float ypos, int action) {
		// Only touches inside the button row, right of the first button, and while not blocked are
		// handled. Every button's hit box uses the yellow button's width. Colour buttons react to any
		// action, while the text and the pause react only to ACTION_DOWN.
		if (ypos < rowBottom && xpos > xmarkA && ypos > top && blocked == false) {
			if (xpos > xmarkA && xpos < xmarkA + resources.getBoardYellowImage().getWidth()) {
				/*
				 * the yellow button is selected
				 */
				changeStyle(4);
			}
			if (xpos > xmarkB && xpos < xmarkB + resources.getBoardYellowImage().getWidth()) {
				/*
				 * the blue button is selected
				 */
				changeStyle(1);
			}
			if (xpos > xmarkC && xpos < xmarkC + resources.getBoardYellowImage().getWidth()) {
				/*
				 * the green button is selected
				 */
				changeStyle(2);
			}
			if (xpos > xmarkD && xpos < xmarkD + resources.getBoardYellowImage().getWidth()) {
				/*
				 * the red button is selected
				 */
				changeStyle(3);
			}
			if (xpos > textX && xpos < iconX && action == MotionEvent.ACTION_DOWN) {
				/*
				 * the text is selected
				 */
				nextStyle();
			}
			if (xpos > iconX && action == MotionEvent.ACTION_DOWN) {
				/*
				 * the pause is selected
				 */
				resources.getHost().setPaused(true);
			}
		}
	}

	/**
	 * adds the points while the game is running
	 * 
	 * @param value
	 */
	public final void addScore(int value) {
		this.score += value;
		// scoreText is rebuilt later by BoardThread, not here.
		textDirty = true;
		resources.setRedraw(true);
	}

	/**
	 * manages the key events on the board
	 * 
	 * @param keyCode
	 * @param repeatCount
	 *            0 for the first press
	 * 
	 */
	public final void onKey(int keyCode, int repeatCount) {
		if (repeatCount == 0 && blocked == false) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_UP:
				changeStyle(4);
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				changeStyle(2);
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				changeStyle(3);
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				changeStyle(1);
				break;
			case KeyEvent.KEYCODE_MENU:
				nextStyle();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Subscribe for the animation and the time events
	 * 
	 */
	public final void start() {
		// Repeated calls start nothing new. The timer fires every 100 ms after a 100 ms delay, so
		// 10 ticks make one second.
		if (boardThread == null) {
			boardThread = new BoardThread(this);
			boardThread.running = true;
			boardThread.start();
		}
		if (timer == null) {
			timer = new Timer("board Timer");
			timer.schedule(new BoardTimerTask(this), 100L, 100L);
		}
	}

	/**
	 * block all events from the touch and key
	 * 
	 */
	public final void setBlocked(boolean blokado) {
		this.blocked = blokado;
	}

	/**
	 * get the x position on the board of the selected style button
	 * 
	 * @param currentStyle
	 *            the style needed
	 * @return x position of the style
	 */
	public final int getXmarkX(int currentStyle) {
		int rezult = 0;
		if (currentStyle == 4) {
			rezult = xmarkA;
		} else if (currentStyle == 1) {
			rezult = xmarkB;
		} else if (currentStyle == 2) {
			rezult = xmarkC;
		} else if (currentStyle == 3) {
			rezult = xmarkD;
		} else {
			// An unknown style is logged and mapped to x 0.
			Log.e(GameSettings.logTagTalreTia, "Xmark id not found");
		}
		return rezult;
	}

	/**
	 * Unsubscribe for the animation and the time events
	 * 
	 */
	public final void stop() {
		if (boardThread != null) {
			// The thread ends after its current 30 ms sleep and is not joined. A cancelled Timer
			// cannot be reused, so the next start creates a new one.
			boardThread.running = false;
			boardThread = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * changes the style to the newStyle
	 * 
	 * @param newStyle
	 * 
	 */
	private void changeStyle(int newStyle) {
		// Only a real change updates the style. It vibrates for 10 ms and leaves the mark move to
		// BoardThread.
		if (newStyle != resources.getSelectedColor()) {
			resources.setSelectedColor(newStyle);
			needsRefresh = true;
			resources.getSoundPlayer()
					.vibrate(10L);
			resources.setRedraw(true);
		}
	}

	/**
	 * sets the style to the next style
	 * 
	 */
	private void nextStyle() {
		int next = resources.getSelectedColor();
		// Cycles 1, 2, 3, 4 and then back to 1.
		if (next >= 4) {
			next = 1;
		} else {
			next++;
		}
		changeStyle(next);
	}

}
