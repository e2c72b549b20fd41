/*
 * Draws the tutorial cloud: a plain cloud with colour spots, a hint animation on the first spot,
 * and an explanation line near the top left. Hits, finishing and leaving the screen score, sound
 * and remove it as ChallengeView does. It also hands its first colour to the screen as the
 * tutorial colour, clears it when finished, and may unlock the learning achievement.
 */
package com.TalreTia.start.levels;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.TalreTia.start.Animations;
import com.TalreTia.start.BoardListener;
import com.TalreTia.start.GameObject;
import com.TalreTia.start.R;
import com.TalreTia.start.ScreenBase;

public final class TutorialView
        extends GameObject {
    private String tutorialText;
    private int textX;
    private int textY;
    private Paint paint;

    public TutorialView(int paramInt1, ScreenBase paramScreenBase, BoardListener paramBoardListener, int paramInt2, int paramInt3, int[] paramArrayOfInt, int paramInt4) {
        // Type 5, sized by the plain cloud image.
        super(paramInt1, paramScreenBase, paramBoardListener, paramInt2, paramInt3, paramArrayOfInt, new int[4], new int[4], paramInt4, paramScreenBase.getCloudImage().getWidth(), paramScreenBase.getCloudImage().getHeight(), 5);
        float f = paramScreenBase.getDensity();
        this.offsetX[0] = ((int) (f * 1.0F));
        this.offsetY[0] = ((int) (f * 2.0F));
        this.offsetX[1] = ((int) (f * 2.0F));
        this.offsetY[1] = ((int) (f * 2.0F));
        this.offsetX[2] = ((int) (f * 3.0F));
        this.offsetY[2] = ((int) (f * 2.0F));
        this.offsetX[3] = ((int) (f * 4.0F));
        this.offsetY[3] = ((int) (f * 2.0F));
        // Six slots: 4 for the cloud's own animation, 5 for the hint animation started with 9.
        this.effects = new Animations[6];
        this.effects[5] = new Animations(paramScreenBase);
        this.effects[5].startAnimation(9);
        this.tutorialText = paramScreenBase.getResources().getString(R.string.tutorial_explanation);
        // The cast applies before the shift, so density 2.75 puts the text at x 4 and y 12.
        this.textX = ((int) f << 1);
        this.textY = ((int) f * 6);
        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        // Text size keeps the fraction: 5.5 at density 2.75.
        this.paint.setTextSize(f * 2.0F);
        // Needs a non-empty color array; its first entry becomes the tutorial colour.
        paramScreenBase.setTutorialColor(paramArrayOfInt[0]);
    }

    @Override
    public final void captureOrigin(Canvas paramCanvas) {
        // The base drawing comes first here, unlike the other cloud views, so the cloud and text
        // paint over it.
        super.captureOrigin(paramCanvas);
        if (this.effects[4] == null) {
            paramCanvas.drawBitmap(this.resources.getCloudImage(), this.x, this.y, null);
        } else {
            this.effects[4].drawAnimations(paramCanvas, this.x, this.y);
        }
        drawCloud(paramCanvas);
        // The hint sits at the first spot's offset, so it follows the cloud as x changes.
        this.effects[5].drawAnimations(paramCanvas, this.x + this.offsetX[0], this.y + this.offsetY[0]);
        paramCanvas.drawText(this.tutorialText, this.textX, this.textY, this.paint);
    }

    @Override
    public final void onColorHit(int paramInt) {
        if (isSpriteClear(paramInt, 0)) {
            super.onColorHit(paramInt);
            this.resources.getSoundPlayer().playSound(1);
            setSpriteState(paramInt, 0);
            this.colorIds[paramInt] = 0;
            this.listener.addScore(1);
            this.listener.onCloudTouched(this.cloudIndex, true);
        }
    }

    @Override
    public final void onFinish() {
        if (isSpriteClear(4, 2)) {
            setSpriteState(4, 2);
            // Clears the tutorial colour once the tutorial cloud is finished.
            this.resources.setTutorialColor(-1);
            // Only cloud index 2 can unlock the achievement, and only if its first colour id isn't
            // 3 by then; onColorHit sets a hit spot's id to 0.
            if ((this.cloudIndex == 2) && (this.colorIds[0] != 3)) {
                this.resources.getPlayServicesHelper().unlockAchievement(R.string.achievement_learning);
            }
        }
        // Removal as cleared waits for the fade in slot 4.
        if ((this.effects[4] != null) && (this.effects[4].isCloudFadeDone())) {
            this.listener.removeCloud(this.cloudIndex, true);
            stopUpdating();
        }
    }

    @Override
    public final void onIndexChanged(int paramInt) {
        if (allSpritesClear(paramInt, 1, 0)) {
            super.onIndexChanged(paramInt);
            this.resources.getSoundPlayer().playSound(2);
            setSpriteState(paramInt, 1);
            this.listener.onCloudTouched(this.cloudIndex, false);
        }
    }

    @Override
    public final void onOutOfScreen() {
        if (isSpriteClear(4, 3)) {
            this.resources.getSoundPlayer().vibrate(1000L);
            this.resources.getSoundPlayer().playSound(2);
            this.listener.addScore(-1);
            setSpriteState(4, 3);
        }
        // Removal as missed waits for slot 4's scroll animation.
        if (this.effects[4].isScrollDone()) {
            this.listener.removeCloud(this.cloudIndex, false);
            stopUpdating();
        }
    }

    @Override
    public final void update() {
        // The hint animation advances before the base update. The update thread starts in the
        // base constructor, so it may run before this constructor has set the hint animation.
        if ((this.effects != null) && (this.effects[5] != null)) {
            this.effects[5].update();
        }
        super.update();
    }
}
