/*
 * Serves as the ScreenBase from which the board, its animations and the game read bitmaps, sizes,
 * the sound player and shared flags. The constructor fixes the display size. setSoundPlayer has to
 * come before loadBitmaps, which loads the sounds and decodes the bitmaps. setBoardSize has to
 * come before getBoardWidth is used. The selected colour, the tutorial colour and the redraw flag
 * are plain fields: Board sets them, and BoardThread reads and sets them from its own thread. The
 * remaining getters hand back a bitmap field, a stored size, or something read from the activity.
 */
package com.TalreTia.start;

import android.app.FragmentManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.Log;

/**
 * Loads and holds the bitmaps and the sound player used by the rest of the
 * application, together with the screen sizes and the current selections.
 */
final class BoardAssets extends ScreenBase {

	/**
	 * Given by setSoundPlayer. loadBitmaps calls loadSounds on it, so it has to be set first.
	 */
	private SoundPlayer soundPlayer;
	private Bitmap cloud;
	private Bitmap blueCloud;
	private Bitmap greenCloud;
	private Bitmap redCloud;
	private Bitmap yellowCloud;
	private Bitmap tutorialCloud;
	private Bitmap animationCloud;
	private Bitmap background;
	private Bitmap boardFrame;
	private Bitmap boardYellow;
	private Bitmap boardBlue;
	private Bitmap boardGreen;
	private Bitmap boardRed;
	private Bitmap boardMark;
	private Bitmap boardTutorial;
	private Bitmap boardPause;
	private Bitmap comboFrame1;
	private Bitmap comboFrame2;
	private Bitmap redline;
	/**
	 * The redraw flag behind setRedraw and needsRedraw. It is written both by Board's methods and
	 * by BoardThread's loop, which runs on its own thread.
	 */
	private boolean dirty;

	private Point displaySize;
	private TalreTiaActivity activity;
	private Bitmap goldCloud;
	/**
	 * -1 means no tutorial colour is set; BoardThread hides the combo animation while
	 * getTutorialColor returns -1.
	 */
	private int tutorialColor = -1;
	private int selectedColor;
	/**
	 * Stays null until setBoardSize is called, so getBoardWidth needs that call first. Animations
	 * reads getBoardWidth to draw its lines.
	 */
	private Point boardSize;

	/**
	 * The display size is read once, here, so later rotation or resizing does not change
	 * getScreenWidth or getScreenHeight.
	 */
	BoardAssets(TalreTiaActivity ac) {
		super(ac);
		displaySize = new Point();
		this.activity = ac;
		// getSize fills displaySize in place with the default display's width and height in
		// pixels.
		ac.getWindowManager().getDefaultDisplay().getSize(displaySize);
	}

	@Override
	public final Bitmap getBoardMarkImage() {
		return boardMark;
	}

	@Override
	public final Bitmap getBoardTutorialImage() {
		return boardTutorial;
	}

	@Override
	public final Bitmap getPauseImage() {
		return boardPause;
	}

	/**
	 * Returns the selected colour, 1 to 4 as Board maps them to buttons.
	 */
	@Override
	public final int getSelectedColor() {
		return selectedColor;
	}

	/**
	 * Returns the tutorial's colour, -1 when none is set.
	 */
	@Override
	public final int getTutorialColor() {
		return tutorialColor;
	}

	@Override
	public final Bitmap getComboFrame1Image() {
		return comboFrame1;
	}

	@Override
	public final Bitmap getComboFrame2Image() {
		return comboFrame2;
	}

	@Override
	public final Bitmap getRedlineImage() {
		return redline;
	}

	/**
	 * Each decode reads one drawable through the base context's resources, and every bitmap getter
	 * returns null until this has run. Board's constructor already reads image sizes, so this has
	 * to run before a Board is built.
	 */
	public final void loadBitmaps() {
		Log.i(GameSettings.logTagStart, "StoragePicturesAnsSound is loading");
		// The sounds are loaded first, so soundPlayer must be set. loadSounds skips its work when
		// its pool already exists, so a repeated call here only decodes the bitmaps again.
		soundPlayer.loadSounds(activity.getBaseContext());
		cloud = BitmapFactory.decodeResource(activity.getBaseContext()
				.getResources(), R.drawable.cloud);
		blueCloud = BitmapFactory.decodeResource(activity.getBaseContext()
				.getResources(), R.drawable.cloud_blue);
		greenCloud = BitmapFactory.decodeResource(activity.getBaseContext()
				.getResources(), R.drawable.cloud_green);
		redCloud = BitmapFactory.decodeResource(activity.getBaseContext()
				.getResources(), R.drawable.cloud_red);
		yellowCloud = BitmapFactory.decodeResource(activity.getBaseContext()
				.getResources(), R.drawable.cloud_yellow);
		tutorialCloud = BitmapFactory.decodeResource(activity.getBaseContext()
				.getResources(), R.drawable.cloud_tutorial);
		animationCloud = BitmapFactory.decodeResource(activity.getBaseContext()
				.getResources(), R.drawable.cloud_animation);
		goldCloud = BitmapFactory.decodeResource(activity.getBaseContext()
				.getResources(), R.drawable.cloudgold);
		BitmapFactory.decodeResource(activity.getBaseContext().getResources(),
				R.drawable.reset);
		background = BitmapFactory.decodeResource(activity.getBaseContext()
				.getResources(), R.drawable.background);
		boardFrame = BitmapFactory.decodeResource(activity.getBaseContext()
				.getResources(), R.drawable.board);
		boardYellow = BitmapFactory.decodeResource(activity.getBaseContext()
				.getResources(), R.drawable.board_yellow);
		boardBlue = BitmapFactory.decodeResource(activity.getBaseContext()
				.getResources(), R.drawable.board_blue);
		boardGreen = BitmapFactory.decodeResource(activity.getBaseContext()
				.getResources(), R.drawable.board_green);
		boardRed = BitmapFactory.decodeResource(activity.getBaseContext()
				.getResources(), R.drawable.board_red);
		boardMark = BitmapFactory.decodeResource(activity.getBaseContext()
				.getResources(), R.drawable.board_mark);
		boardTutorial = BitmapFactory.decodeResource(activity.getBaseContext()
				.getResources(), R.drawable.board_tutorial);
		// The colour is reset to 1 on every load, overwriting any value given to setSelectedColor
		// before loading.
		selectedColor = 1;
		boardPause = BitmapFactory.decodeResource(activity.getBaseContext()
				.getResources(), R.drawable.board_pause);
		comboFrame1 = BitmapFactory.decodeResource(activity.getBaseContext()
				.getResources(), R.drawable.combof1);
		comboFrame2 = BitmapFactory.decodeResource(activity.getBaseContext()
				.getResources(), R.drawable.combof2);
		redline = BitmapFactory.decodeResource(activity.getBaseContext()
				.getResources(), R.drawable.redline);
	}

	@Override
	public final SoundPlayer getSoundPlayer() {
		return soundPlayer;
	}

	/**
	 * Stores the colour that getSelectedColor returns.
	 */
	@Override
	public final void setSelectedColor(int color) {
		this.selectedColor = color;
	}

	public final void setBoardSize(Point size) {
		boardSize = size;
	}

	public final void setSoundPlayer(SoundPlayer soundPlayer) {
		this.soundPlayer = soundPlayer;
	}

	/**
	 * The flag is only stored here and read back by needsRedraw. Board sets it to true whenever
	 * the score, the time or the colour changes.
	 */
	@Override
	public final void setRedraw(boolean redraw) {
		this.dirty = redraw;
	}

	@Override
	public final Bitmap getCloudImage() {
		return cloud;
	}

	@Override
	public final void setTutorialColor(int color) {
		// Any value other than -1 makes BoardThread show the combo animation over the button that
		// getXmarkX maps this colour to. The fade animation starts on the first loop that sees the
		// new value.
		this.tutorialColor = color;
	}

	@Override
	public final Bitmap getGoldCloudImage() {
		return goldCloud;
	}

	@Override
	public final Bitmap getBlueCloudImage() {
		return blueCloud;
	}

	@Override
	public final Bitmap getGreenCloudImage() {
		return greenCloud;
	}

	@Override
	public final Bitmap getRedCloudImage() {
		return redCloud;
	}

	@Override
	public final Bitmap getYellowCloudImage() {
		return yellowCloud;
	}

	@Override
	public final Bitmap getTutorialCloudImage() {
		return tutorialCloud;
	}

	@Override
	public final Bitmap getAnimationCloudImage() {
		return animationCloud;
	}

	@Override
	public final Bitmap getBackgroundImage() {
		return background;
	}

	@Override
	public final boolean needsRedraw() {
		return dirty;
	}

	@Override
	public final float getDensity() {
		// Gives one size unit shared by the board and the animations: 16 scaled by the display
		// density, plus 0.5. With a density of 2.0 it is 32.5, so Board's text size of 1.8 units
		// becomes (int) 58.5 = 58 pixels.
		return 16.0F * activity.getResources().getDisplayMetrics().density
				+ 0.5f;
	}

	@Override
	public final int getScreenWidth() {
		return displaySize.x;
	}

	@Override
	public final int getBoardWidth() {
		return boardSize.x;
	}

	@Override
	public final int getScreenHeight() {
		return displaySize.y;
	}

	@Override
	public final AssetManager getAssets() {
		return activity.getResources().getAssets();
	}

	@Override
	public final Resources getResources() {
		return activity.getResources();
	}

	@Override
	public final GameHost getHost() {
		// The activity itself serves as the host; a touch on Board's pause image calls setPaused
		// on it.
		return activity;
	}

	@Override
	public final GooglePlayHelper getPlayServicesHelper() {
		// Reads the activity's field on each call, so it returns whatever helper the activity
		// holds at that moment.
		return activity.playServicesHelper;
	}

	@Override
	public final FragmentManager getFragmentManager() {
		return activity.getFragmentManager();
	}

	@Override
	public final BoardListener getBoardListener() {
		// Looked up through the activity's gameManager on each call, so that manager must exist by
		// the time this is called.
		return activity.gameManager.callbacks;
	}

	@Override
	public final Bitmap getBoardImage() {
		return boardFrame;
	}

	@Override
	public final Bitmap getBoardYellowImage() {
		return boardYellow;
	}

	@Override
	public final Bitmap getBoardBlueImage() {
		return boardBlue;
	}

	@Override
	public final Bitmap getBoardGreenImage() {
		return boardGreen;
	}

	@Override
	public final Bitmap getBoardRedImage() {
		return boardRed;
	}

}
