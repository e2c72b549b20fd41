/*
 * Base for a cloud built from colored parts, each drawn at an offset from the cloud's position
 * with an optional effect animation. A per-object update thread consumes a touch flagged by
 * hitTest, passes parts that match the selected color to subclass hooks, advances effects and asks
 * for a redraw. captureOrigin, called during drawing, sets the rectangle that hitTest checks.
 * updateLastIndex fires onFinish once every part is empty.
 */
package com.TalreTia.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;

public class GameObject {

	/**
	 * In colorIds, 0 marks an empty part and 1 to 4 pick the cloud images in drawCloud. offsetX
	 * and offsetY use the same indices.
	 */
	protected int[] colorIds, offsetX, offsetY;
	private boolean touched, finished = false;
	private GameObjectThread updateThread;
	volatile boolean running;
	protected ScreenBase resources;
	protected Animations[] effects;
	protected BoardListener listener;
	protected final int objectId, cloudIndex;
	int startX;
	private int startY, lastIndex, width, height;
	protected int x, y, motion;

	protected GameObject(int cloudIndex, ScreenBase resources,
			BoardListener listener, int startX, int startY, int[] colorIds,
			int[] offsetX, int[] offsetY, int motion, int width, int height,
			int typeId) {
		this.resources = resources;
		this.x = startX;
		this.y = startY;
		this.motion = motion;
		this.width = width;
		this.height = height;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		// saveState writes the type id with setTime, and loadLevel passes it back to addCloud.
		this.objectId = typeId;
		this.cloudIndex = cloudIndex;
		this.touched = false;
		this.running = false;
		this.finished = false;
		this.colorIds = colorIds;
		lastIndex = colorIds.length - 1;
		this.listener = listener;
		// The update thread starts inside this constructor, so update can run before a subclass
		// constructor has finished.
		startUpdating();
	}

	public final SaveGame saveState(SaveGame save) {

		save.setValue(cloudIndex, motion);
		save.setCount(cloudIndex, x);
		save.setMark(cloudIndex, y);
		save.setCoords(cloudIndex, colorIds);
		save.setTime(cloudIndex, objectId);

		return save;
	}

	public final void startUpdating() {

		if (!running) {
			running = true;
			updateThread = new GameObjectThread(this);
			updateThread.start();
		}
	}

	protected void onColorHit(int index) {

	}

	protected void captureOrigin(Canvas canvas) {
		// Touches are tested against where the cloud was last drawn, not against x and y as they
		// change between draws.
		startX = x;
		startY = y;
	}
	
	public final boolean isSpriteClear(int index, int animId) {
		return effects[index] == null || !effects[index].isVisible(animId);
	}

	/**
	 * True only when the effect at position animId shows no animation 1 and no effect shows
	 * animation 0. A missing effect counts as clear.
	 */
	public final boolean allSpritesClear(int animId, int index, int time) {

			boolean allClear = false;
			if (isSpriteClear(animId, 1)) {
				allClear = true;
				for (int i = 0; i < effects.length; i++)
					if (!isSpriteClear(i, 0))
						allClear = false;
			}
			return allClear;
	}

	protected final boolean hitTest(MotionEvent event) {
		boolean hit = true;

		// The touched flag lets a cloud take only one touch until update consumes it. Points on
		// the rectangle's edge count as hits.
		if (!this.touched
				&& event.getX() >= startX
				&& event.getX() <= startX + this.width
				&& event.getY() >= startY
				&& event.getY() <= startY + this.height)
			this.touched = true;
		else {
			hit = false;

		}
		return hit;
	}

	public final void stopUpdating() {

		if (running) {
			running = false;
			updateThread = null;
		}
	}

	protected final void drawCloud(Canvas canvas) {
		Bitmap image;
		for (int i = 0; i < colorIds.length; i++) {
			if (colorIds[i] != 0) { 
				switch (colorIds[i]) {
				case 1:
					image = resources.getBlueCloudImage();
					break;
				case 2:
					image = resources.getGreenCloudImage();
					break;
				case 3:
					image = resources.getRedCloudImage();
					break;
				case 4:
					image = resources.getYellowCloudImage();
					break;
				default:
					image = null;
					Log.e(GameSettings.logTagTalreTia, "cloubColorID not found");
					break;
				}
				canvas.drawBitmap(image, this.x + this.offsetX[i], y
						+ offsetY[i], null);
			}
			if (effects[i] != null)
				effects[i].drawAnimations(canvas, x + offsetX[i], y
						+ offsetY[i]);
		}
	}

	protected void onIndexChanged(int index) {

	}

	public final void setSpriteState(int animId, int index) {

		if (effects[animId] == null)
			effects[animId] = new Animations(resources);
		effects[animId].startAnimation(index);

	}

	/**
	 * Scans backward for the last non-zero part: {2,0,0} gives lastIndex 0. All zeros leaves
	 * lastIndex unchanged and calls onFinish, and it does so again on every call while the parts
	 * stay empty.
	 */
	protected final void updateLastIndex() {

		boolean searching = true;
		boolean finished = false;
		int index = colorIds.length - 1;
		while (searching) {
			if (this.colorIds[index] != 0) {
				lastIndex = index;
				searching = false;
			} else {
				index--;
				if (index < 0) {
					searching = false;
					finished = true;
				}
			}
		}
		if (finished) {
			this.finished = true;
			onFinish();
		}
	}

	protected void onFinish() {

	}

	protected void onOutOfScreen() {

	}

	protected void update() {

		if (touched) {
			touched = false;

			boolean anyOtherColor = false;
			// Each part matching the selected color triggers onColorHit. If any part differs,
			// onIndexChanged receives lastIndex once.
			for (int colorIndex = 0; colorIndex < colorIds.length; colorIndex++) {
				if (colorIds[colorIndex] == resources.getSelectedColor())
					onColorHit(colorIndex);

				else {
					anyOtherColor = true;
				}
			}
			if (anyOtherColor)
				onIndexChanged(lastIndex);
		}
		if (effects != null)
			for (int index = 0; index < effects.length; index++) {
				if (effects[index] != null) {

					effects[index].update();
				}
			}
		resources.setRedraw(true);
		// onOutOfScreen fires on every update once the right edge reaches x 0, until the cloud is
		// finished.
		if (x + width <= 0 && !finished)
			onOutOfScreen();
	}
}
