package com.TalreTia.start;

import android.app.FragmentManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * Screen metrics, bitmaps, sound and host services the game reads. The constructor keeps nothing
 * from the activity it gets.
 */
public abstract class ScreenBase {
	public ScreenBase(TalreTiaActivity talreTiaActivity) {
	}
	public abstract Bitmap getStartButtonImage();
	public abstract Bitmap getStopButtonImage();
	public abstract Bitmap getPauseImage();
	public abstract int getWidthPixels();
	public abstract int getHeightPixels();
	public abstract Bitmap getTitleImage();
	public abstract Bitmap getTimerImage();
	public abstract Bitmap getScoreImage();
	/**
	 * The activity loads sounds on this in onGameReady and releases it in onPause.
	 */
	public abstract SoundPlayer getVibrationHelper();
	public abstract void setSoundEnabled(boolean b);
	public abstract void setFrameRate(int totalTime);
	public abstract Bitmap getBackgroundImage();
	public abstract void setLevelIndex(int intValue);
	public abstract Bitmap getCloudImage();
	public abstract Bitmap getBallImage();
	public abstract Bitmap getExplosionImage();
	public abstract Bitmap getPlaneImage();
	public abstract Bitmap getBoardImage();
	public abstract Bitmap getIconImage();
	public abstract Bitmap getButtonImage();
	public abstract Bitmap getNumberImage();
	public abstract boolean isLandscape();
	public abstract float getDensity();
	public abstract int getScreenWidth();
	public abstract int getScreenHeight();
	public abstract int getStatusBarHeight();
	public abstract AssetManager getAssets2();
	public abstract Resources getResourcesHandle();
	public abstract GameHost getHost();
	public abstract GooglePlayHelper getPlayServicesHelper();
	public abstract FragmentManager getFragmentManager();
	/**
	 * Returns a BoardListener despite the name.
	 */
	public abstract BoardListener getResourceLoader();
	public abstract Bitmap getPanelImage();
	public abstract Bitmap getWaveImage();
	public abstract Bitmap getLogoImage();
	public abstract Bitmap getFrameImage();
	public abstract Bitmap getCursorImage();

}
