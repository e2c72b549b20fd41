/*
 * Draws and scores a gold cloud that drifts left across the board. Hits on its colour spots add a
 * point each. A finished cloud unlocks the bonus achievement and, after its animation line ends,
 * is removed as cleared and starts special mode 1. A cloud leaving the screen vibrates, costs a
 * point and is removed as missed once its scroll animation ends.
 */
package com.TalreTia.start.levels;

import android.graphics.Canvas;

import com.TalreTia.start.Animations;
import com.TalreTia.start.BoardListener;
import com.TalreTia.start.GameObject;
import com.TalreTia.start.R;
import com.TalreTia.start.ScreenBase;

public final class BonusView
        extends GameObject {
    public BonusView(int paramInt1, ScreenBase paramScreenBase, BoardListener paramBoardListener, int paramInt2, int paramInt3, int[] paramArrayOfInt, int paramInt4) {
        // Type 2, sized by the plain cloud image although the gold image is drawn.
        super(paramInt1, paramScreenBase, paramBoardListener, paramInt2, paramInt3, paramArrayOfInt, new int[4], new int[4], paramInt4, paramScreenBase.getCloudImage().getWidth(), paramScreenBase.getCloudImage().getHeight(), 2);
        float f = paramScreenBase.getDensity();
        // Four colour spots in a row, 1 to 4 density units in and 2 down; at density 3 that is x
        // 3, 6, 9, 12 and y 6.
        this.offsetX[0] = ((int) (f * 1.0F));
        this.offsetY[0] = ((int) (f * 2.0F));
        this.offsetX[1] = ((int) (f * 2.0F));
        this.offsetY[1] = ((int) (f * 2.0F));
        this.offsetX[2] = ((int) (f * 3.0F));
        this.offsetY[2] = ((int) (f * 2.0F));
        this.offsetX[3] = ((int) (f * 4.0F));
        this.offsetY[3] = ((int) (f * 2.0F));
        this.effects = new Animations[5];
        // Sets slot 4 to state 4 up front; captureOrigin and onOutOfScreen use effects[4] with no
        // null check.
        setSpriteState(4, 4);
    }

    @Override
    public final void captureOrigin(Canvas paramCanvas) {
        // Gold background first, then the slot 4 animation and the spots over it, then the base
        // drawing.
        paramCanvas.drawBitmap(this.resources.getGoldCloudImage(), this.x, this.y, null);
        this.effects[4].drawAnimations(paramCanvas, this.x, this.y);
        drawCloud(paramCanvas);
        super.captureOrigin(paramCanvas);
    }

    @Override
    public final void onColorHit(int paramInt) {
        if (isSpriteClear(paramInt, 0)) {
            super.onColorHit(paramInt);
            this.resources.getSoundPlayer().playSound(3);
            setSpriteState(paramInt, 0);
            this.colorIds[paramInt] = 0;
            this.listener.addScore(1);
            this.listener.onCloudTouched(this.cloudIndex, true);
        }
    }

    @Override
    public final void onFinish() {
        // Checks slot 4 for state 5 before setting it, and the achievement is unlocked in the same
        // step.
        if (isSpriteClear(4, 5)) {
            setSpriteState(4, 5);
            this.resources.getPlayServicesHelper().unlockAchievement(R.string.achievement_bonus);
        }
        if ((this.effects[4] != null) && (this.effects[4].isLineDone())) {
            this.listener.removeCloud(this.cloudIndex, true);
            // The cloud is removed as cleared before special round 1 is requested.
            this.listener.startSpecialMode(1);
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
        // Removal as missed waits until slot 4's scroll animation ends.
        if (this.effects[4].isScrollDone()) {
            this.listener.removeCloud(this.cloudIndex, false);
            stopUpdating();
        }
    }

    @Override
    public final void update() {
        super.update();
        // Moves left by motion pixels per update, after the base update.
        this.x -= this.motion;
    }
}
