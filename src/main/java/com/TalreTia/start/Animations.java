package com.TalreTia.start;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

/**
 * It is a collection of animations. Every animation is started by its id,
 * updated by update() and drawn by drawAnimations(), so they can be combined
 * the way we want.
 */

public final class Animations {

	/*
	 * the source of the bitmaps and sizes
	 */
	private ScreenBase context;
	/*
	 * if the bar is visible
	 */
	private boolean barVisible;
	/*
	 * the right edge of the bar
	 */
	private int barWidth;
	/*
	 * where is the bottom of the bar
	 */
	private int barBottom;
	/*
	 * is the combo animation visible
	 */
	private boolean showCombo;
	/*
	 * coordinates of the dots
	 */
	private int[] dotX;
	private int[] dotY;
	/*
	 * radius of the dots
	 */
	private int dotRadius;
	/*
	 * is the dot animation visible or not
	 */
	private boolean dotsVisible;
	/*
	 * the text of the combo
	 */
	private String comboText;
	/*
	 * the paint for the combo frames and the paint for the combo text
	 */
	private Paint comboBgPaint;
	private Paint comboTextPaint;
	/*
	 * the coordinates of the combo frames
	 */
	private int comboX;
	private int comboY;
	/*
	 * the coordinates of the combo text
	 */
	private int textY;
	private int textX;
	/*
	 * which of the two combo frames is drawn
	 */
	private boolean flipFrame;
	/*
	 * paint used for the bar
	 */
	private Paint barPaint;
	/*
	 * paint used for the fade in fade out
	 */
	private static Paint fadePaint;
	/*
	 * is the fading animation visible or not
	 */
	private boolean fadeVisible;
	/*
	 * is the fade going in
	 */
	private boolean fadeIn;
	/*
	 * frame counter for moving the dots
	 */
	private int dotTick;
	/*
	 * is the paint used for the dots
	 */
	private Paint dotPaint;
	/*
	 * is the sliding redline visible
	 */
	private boolean redlineVisible;
	/*
	 * cloud image visible or not
	 */
	private boolean cloudVisible;
	/*
	 * alpha value of the cloud image
	 */
	private int cloudAlpha;
	/*
	 * alpha value for the background cloud
	 */
	private int cloudFadeAlpha;
	/*
	 * the width of the redline image
	 */
	private int redlineHeight;
	/*
	 * the offset of the redline
	 */
	private int redlineOffset;
	/*
	 * is the cloudFade visible or not
	 */
	private boolean cloudFadeVisible;
	/*
	 * is the scroll visible or not
	 */
	private boolean scrollVisible;
	/*
	 * y position of the scroll
	 */
	private int scrollY;
	/*
	 * is the cloud fading complete
	 */
	private boolean cloudFadeDone;
	/*
	 * is the scrolling complete
	 */
	private boolean scrollDone;
	/*
	 * the paint for the cloud
	 */
	private Paint cloudPaint;
	/*
	 * the paint for the cloudFade
	 */
	private Paint cloudFadePaint;
	/*
	 * the paint for the scroll
	 */
	private Paint scrollPaint;
	/*
	 * if the mark animation is visible
	 */
	private boolean markVisible;
	/*
	 * are the lines visible
	 */
	private boolean linesVisible;
	/*
	 * the paint for the lines
	 */
	private Paint linePaint;
	/*
	 * are the lines done
	 */
	private boolean lineDone;
	/*
	 * distance between the lines
	 */
	private int lineStep;
	/*
	 * frame counter for updating the lines
	 */
	private int lineTick;

	public Animations(final ScreenBase context) {
		this.context = context;
	}

	/**
	 * updating all the animation logic to draw the frames later
	 * 
	 */
	public final void update() {
		if (cloudVisible) {
			if (cloudAlpha > 0) {
				// From 255 in steps of 5 the alpha reaches 0 after 51 updates. The next update
				// hides the cloud.
				cloudAlpha -= 5;
			} else {
				cloudVisible = false;
			}
			cloudPaint.setAlpha(cloudAlpha);
		}
		if (redlineVisible) {
			// Starts at minus the redline image width and moves 5 per update. It hides once the
			// offset passes that width minus the blue cloud image height.
			redlineOffset += 5;
			if (redlineOffset > (redlineHeight - context.getBlueCloudImage()
					.getHeight())) {
				redlineVisible = false;
			}
		}
		if (cloudFadeVisible) {
			if (cloudFadePaint != null) {
				// The alpha is applied before it is lowered, so the drawn alpha lags one step
				// behind. From 255 in steps of 10, the 26th update clamps it to 0 and sets done.
				// The animation stays visible afterwards.
				cloudFadePaint.setAlpha(cloudFadeAlpha);
			}
			cloudFadeAlpha -= 10;
			if (cloudFadeAlpha <= 0) {
				cloudFadeDone = true;
				cloudFadeAlpha = 0;
			}
		}
		if (scrollVisible) {
			scrollY -= 5;
			/*
			 * blinking by switching between opaque and transparent
			 */
			if (scrollPaint.getAlpha() == 0) {
				scrollPaint.setAlpha(255);
			} else {
				scrollPaint.setAlpha(0);
			}
			// Done once the scroll has moved up by the cloud image height minus the redline image
			// height. It stays visible afterwards.
			if (scrollY <= (-context.getCloudImage().getHeight() + context
					.getRedlineImage().getHeight())) {
				scrollDone = true;
			}
		}
		/*
		 * pseudorandom numbers to draw the dots
		 */
		if (dotsVisible) {
			dotTick++;
			// The dots are moved every third update. x falls in 10 to width - 10 and y in 10 to
			// height - 20 of the cloud image, after truncation.
			if (dotTick > 2) {
				for (int i = 0; i < dotX.length; i++) {
					dotX[i] = (int) (Math.random() * (context
							.getGoldCloudImage().getWidth() - 10 - 10 + 1) + 10);
					dotY[i] = (int) (Math.random() * (context
							.getGoldCloudImage().getHeight() - 20 - 10 + 1) + 10);
				}
				dotTick = 0;
			}
		}
		if (linesVisible) {
			lineTick++;
			if (lineTick > 4) {
				// lineStep runs 20, 18, 16 and so on down to 2, one step every fifth update. Done is
				// set on the update where it is 6, and that update lowers it to 4.
				if (lineStep <= 6) {
					lineDone = true;
				}
				if (lineStep > 2) {
					lineStep -= 2;
				}
				lineTick = 0;
			}
		}
		if (showCombo) {
			// Toggled every update, so the two combo frames alternate on every frame.
			flipFrame = !flipFrame;
		}
		/*
		 * fading in and out in steps of 8
		 */
		if (fadeVisible) {
			// A new Paint starts opaque and fadeIn starts true. So the first update clamps to 255
			// and turns round, and the fade then goes down to 0 and back in steps of 8.
			int alpha = fadePaint.getAlpha();
			if (fadeIn) {
				alpha += 8;
				if (alpha >= 255) {
					fadeIn = false;
					alpha = 255;
				}
			} else {
				alpha -= 8;
				if (alpha <= 0) {
					fadeIn = true;
					alpha = 0;
				}
			}
			fadePaint.setAlpha(alpha);
		}
	}

	/**
	 * starting one of the animations
	 * 
	 * @param animationId
	 *            - id of the animation needed to start
	 */
	public final void startAnimation(final int animationId) {
		switch (animationId) {
		case 0:
			/*
			 * fading out cloud
			 */
			cloudVisible = true;
			cloudPaint = new Paint();
			cloudAlpha = 255;
			break;
		case 1:
			/*
			 * sliding redline
			 */
			redlineVisible = true;
			redlineHeight = context.getRedlineImage().getWidth();
			redlineOffset = -redlineHeight;
			break;
		case 2:
			/*
			 * fading out background cloud
			 */
			cloudFadeDone = false;
			cloudFadeVisible = true;
			cloudFadePaint = new Paint();
			cloudFadeAlpha = 255;
			break;
		case 3:
			/*
			 * blinking scroll
			 */
			scrollDone = false;
			scrollVisible = true;
			scrollPaint = new Paint();
			scrollPaint.setAlpha(255);
			scrollY = 0;
			break;
		case 4:
			/*
			 * random dots
			 */
			dotsVisible = true;
			dotX = new int[5];
			dotY = new int[5];
			// E.g. a density value of 32.5 gives a radius of 6.
			dotRadius = (int) (0.2 * context.getDensity());
			dotPaint = new Paint();
			dotPaint.setColor(Color.WHITE);
			break;
		case 5:
			/*
			 * lines getting closer
			 */
			linesVisible = true;
			linePaint = new Paint();
			linePaint.setColor(Color.YELLOW);
			lineStep = 20;
			lineTick = 0;
			break;
		case 6:
			/*
			 * combo frames and text
			 */
			showCombo = true;
			comboTextPaint = new Paint();
			comboTextPaint.setColor(Color.rgb(250, 200, 16));
			comboTextPaint.setTextSize((int) (2.5 * context.getDensity()));
			comboBgPaint = new Paint();
			comboBgPaint.setAlpha(100);
			comboX = 0;
			// Places the combo frame so that its bottom touches the display height.
			comboY = context.getScreenHeight()
					- context.getComboFrame1Image().getHeight();
			textX = (int) (0.5 * context.getDensity()) + comboX;
			textY = comboY + context.getComboFrame1Image().getHeight()
					- (int) (1.5 * context.getDensity());
			comboText = context.getResources()
					.getString(R.string.combo) + " X";
			break;
		case 7:
			/*
			 * combo bar
			 */
			barVisible = true;
			barPaint = new Paint();
			barPaint.setColor(Color.BLUE);
			barPaint.setAlpha(100);
			// Uses comboY from id 6, so id 6 has to be started before id 7; otherwise comboY is 0.
			barWidth = context.getComboFrame1Image().getWidth() + 0;
			barBottom = comboY + context.getComboFrame1Image().getHeight();
			break;
		case 8:
			/*
			 * fading in and out
			 */
			fadeVisible = true;
			fadeIn = true;
			fadePaint = new Paint();
			break;
		case 9:
			/*
			 * mark drawn with the fade paint
			 */
			markVisible = true;
			// A new paint is made only when a fade paint already exists. If none exists, it stays
			// null and the mark is drawn with the default paint.
			if (fadePaint != null) {
				fadePaint = new Paint();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * drawing of all the animations in the given position
	 * 
	 * @param canvas
	 * @param x
	 *            - int x position where should be drawn
	 * @param y
	 *            - int y position where should be drawn
	 */
	public final void drawAnimations(Canvas canvas, int x, int y) {
		if (cloudVisible) {
			canvas.drawBitmap(context.getAnimationCloudImage(), x, y, cloudPaint);
		}
		if (redlineVisible) {
			canvas.drawBitmap(context.getRedlineImage(), x, redlineOffset + y,
					null);
		}
		if (cloudFadeVisible) {
			canvas.drawBitmap(context.getCloudImage(), x, y,
					cloudFadePaint);
		}
		if (scrollVisible) {
			canvas.drawBitmap(context.getRedlineImage(), 0, y - scrollY,
					scrollPaint);
		}
		if (dotsVisible) {
			for (int i = 0; i < dotX.length; i++) {
				canvas.drawCircle(dotX[i] + x, dotY[i] + y, dotRadius, dotPaint);
			}
		}
		if (linesVisible) {
			// Horizontal lines from y 0 down to the screen height, lineStep apart, each as long
			// as the board is wide.
			for (int i = 0; i < context.getScreenHeight(); i += lineStep) {
				canvas.drawLine(0, i, context.getBoardWidth(), i, linePaint);
			}
		}
		if (showCombo) {
			if (flipFrame) {
				canvas.drawBitmap(context.getComboFrame1Image(), 0, comboY,
						comboBgPaint);
			} else {
				canvas.drawBitmap(context.getComboFrame2Image(), 0, comboY,
						comboBgPaint);
			}
			// The number shown after "X" is the x argument itself; Board passes comboIndex here.
			canvas.drawText(comboText + x, textX, textY, comboTextPaint);
		}
		if (barVisible) {
			canvas.drawRect(0, comboY, barWidth, barBottom, barPaint);
			// The bar hides itself on the first draw where x is less than y.
			if (x < y) {
				barVisible = false;
			}
		}
		if (fadeVisible) {
			canvas.drawBitmap(context.getBoardTutorialImage(), x, y, fadePaint);
		}

		if (markVisible) {
			canvas.drawBitmap(context.getTutorialCloudImage(), x, y, fadePaint);
		}
	}

	/**
	 * is the cloud fading animation complete
	 * 
	 */
	public final boolean isCloudFadeDone() {
		return this.cloudFadeDone;
	}

	/**
	 * is the animation visible right now
	 * 
	 * @param animationId
	 *            the id of the animation
	 */
	public final boolean isVisible(int animationId) {
		boolean animVisible = false;
		switch (animationId) {
		case 0:
			animVisible = cloudVisible;
			break;
		case 1:
			animVisible = redlineVisible;
			break;
		case 2:
			animVisible = cloudFadeVisible;
			break;
		case 3:
			animVisible = scrollVisible;
			break;
		case 4:
			animVisible = dotsVisible;
			break;
		case 5:
			animVisible = linesVisible;
			break;
		case 6:
			animVisible = showCombo;
			break;
		case 7:
			animVisible = barVisible;
			break;
		case 8:
			animVisible = fadeVisible;
			break;
		case 9:
			animVisible = markVisible;
			break;
		default:
			// An unknown id is logged and reported as not visible.
			Log.e(GameSettings.logTagTalreTia, "AnimationId not found");
			animVisible = false;
			break;
		}
		return animVisible;
	}

	/**
	 * show if the scrolling is over
	 * 
	 */
	public final boolean isScrollDone() {
		return this.scrollDone;
	}

	/**
	 * show if the lines effect is over
	 * 
	 */
	public final boolean isLineDone() {
		return this.lineDone;
	}
}
