/*
 * Abstract source of the board's bitmaps, highlight colors, screen dimensions and sound player,
 * plus links back to the host, the play services helper and the fragment manager. The activity
 * holds a BoardAssets instance and hands it out as this type, and shouldUseImmersiveMode compares
 * its board and screen widths.
 */
package com.TalreTia.start;

import android.app.FragmentManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;

public abstract class ScreenBase {
	/**
	 * The activity argument is accepted but not stored here.
	 */
	public ScreenBase(TalreTiaActivity talreTiaActivity) {
	}
	public abstract Bitmap getBoardMarkImage();
	public abstract Bitmap getBoardTutorialImage();
	public abstract Bitmap getPauseImage();
	public abstract int getSelectedColor();
	public abstract int getTutorialColor();
	public abstract Bitmap getComboFrame1Image();
	public abstract Bitmap getComboFrame2Image();
	public abstract Bitmap getRedlineImage();
	public abstract SoundPlayer getSoundPlayer();
	public abstract void setRedraw(boolean redraw);
	public abstract void setSelectedColor(int color);
	public abstract Bitmap getCloudImage();
	public abstract void setTutorialColor(int color);
	public abstract Bitmap getGoldCloudImage();
	public abstract Bitmap getBlueCloudImage();
	public abstract Bitmap getGreenCloudImage();
	public abstract Bitmap getRedCloudImage();
	public abstract Bitmap getYellowCloudImage();
	public abstract Bitmap getTutorialCloudImage();
	public abstract Bitmap getAnimationCloudImage();
	public abstract Bitmap getBackgroundImage();
	public abstract boolean needsRedraw();
	public abstract float getDensity();
	public abstract int getScreenWidth();
	/**
	 * The activity uses immersive mode only when this value exceeds getScreenWidth.
	 */
	public abstract int getBoardWidth();
	public abstract int getScreenHeight();
	public abstract AssetManager getAssets();
	public abstract Resources getResources();
	/**
	 * Gives drawing code the GameHost through which it can pause, restart or launch screens.
	 */
	public abstract GameHost getHost();
	public abstract GooglePlayHelper getPlayServicesHelper();
	public abstract FragmentManager getFragmentManager();
	public abstract BoardListener getBoardListener();
	public abstract Bitmap getBoardImage();
	public abstract Bitmap getBoardYellowImage();
	public abstract Bitmap getBoardBlueImage();
	public abstract Bitmap getBoardGreenImage();
	public abstract Bitmap getBoardRedImage();

}
