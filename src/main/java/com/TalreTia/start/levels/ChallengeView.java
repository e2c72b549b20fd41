/*
 * Draws and scores a plain cloud moving left across the board. Hitting a colour spot plays sound 1
 * and adds a point. A finished cloud switches slot 4 to state 2 and is removed as cleared once its
 * fade ends. Leaving the screen vibrates, costs a point and removes it as missed after the scroll
 * animation. Unlike the gold cloud it starts no special round.
 */
package com.TalreTia.start.levels;

import android.graphics.Canvas;

import com.TalreTia.start.Animations;
import com.TalreTia.start.BoardListener;
import com.TalreTia.start.GameObject;
import com.TalreTia.start.ScreenBase;

public final class ChallengeView
        extends GameObject {
    public ChallengeView(int paramInt1, ScreenBase paramScreenBase, BoardListener paramBoardListener, int paramInt2, int paramInt3, int[] paramArrayOfInt, int paramInt4) {
        // Type 1, sized by the plain cloud image.
        super(paramInt1, paramScreenBase, paramBoardListener, paramInt2, paramInt3, paramArrayOfInt, new int[4], new int[4], paramInt4, paramScreenBase.getCloudImage().getWidth(), paramScreenBase.getCloudImage().getHeight(), 1);
        float f = paramScreenBase.getDensity();
        // Spots sit 1 to 4 density units across and 2 down, as in the other cloud views.
        this.offsetX[0] = ((int) (f * 1.0F));
        this.offsetY[0] = ((int) (f * 2.0F));
        this.offsetX[1] = ((int) (f * 2.0F));
        this.offsetY[1] = ((int) (f * 2.0F));
        this.offsetX[2] = ((int) (f * 3.0F));
        this.offsetY[2] = ((int) (f * 2.0F));
        this.offsetX[3] = ((int) (f * 4.0F));
        this.offsetY[3] = ((int) (f * 2.0F));
        // Slot 4 starts empty, so captureOrigin draws the still cloud image until an animation is
        // set there.
        this.effects = new Animations[5];
    }

    @Override
    public final void captureOrigin(Canvas paramCanvas) {
        if (this.effects[4] == null) {
            paramCanvas.drawBitmap(this.resources.getCloudImage(), this.x, this.y, null);
        } else {
            this.effects[4].drawAnimations(paramCanvas, this.x, this.y);
        }
        drawCloud(paramCanvas);
        super.captureOrigin(paramCanvas);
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
        }
        // Removal waits for the fade in slot 4; the null check lets onFinish run before any state
        // is set there.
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
        // Removal as missed waits until slot 4's scroll animation ends.
        if (this.effects[4].isScrollDone()) {
            this.listener.removeCloud(this.cloudIndex, false);
            stopUpdating();
        }
    }

    @Override
    public final void update() {
        super.update();
        // Moves left by motion pixels per update.
        this.x -= this.motion;
    }
}
