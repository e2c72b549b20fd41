/*
 * Runs the classic mode as a stream of takes, each a small binary asset that readTakes turns into
 * entries and onStart hands to the board listener as clouds. The constructor fixes a play order
 * over the take files, and loadNextTake walks it within one of two groups chosen by mode, wrapping
 * inside the group. Each onStart first moves bonus by one according to the misses counted in
 * onCloudRemoved. It then plays a pending special round, the next take, or, while ready is set,
 * special round 2. Timer laps switch groups and set ready, and readConfig and writeConfig carry
 * the state across saves.
 */
package com.TalreTia.start.classic;

import android.util.Log;

import com.TalreTia.start.BoardListener;
import com.TalreTia.start.GameMode;
import com.TalreTia.start.SaveGame;
import com.TalreTia.start.ScreenBase;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class TakeMode
        extends GameMode {
    /**
     * Added to every entry's delay in scaledDelay; onStart moves it by one each round,
     * adjustOffset only raises it, and lap 1 resets it to 0.
     */
    private int bonus;
    /**
     * 0 plays positions 2 to 6 of takeOrder, 1 plays positions 7 onward; see loadNextTake.
     */
    private int mode;
    /**
     * Clouds removed without being cleared since the last onStart.
     */
    private int missedClouds;
    /**
     * While true, each onStart with no pending special round plays special round 2 instead of a
     * take.
     */
    private boolean ready;
    /**
     * Special round to play at the next onStart, or -1 for none.
     */
    private int specialIndex;
    private final int takeCount;
    /**
     * Maps a play position to the take file name under mode/classic/take.
     */
    private int[] takeOrder;

    public TakeMode(BoardListener paramBoardListener, ScreenBase paramScreenBase, SaveGame paramSaveGame) {
        super(paramBoardListener, paramScreenBase, paramSaveGame);
        this.resources = paramScreenBase;
        this.timeLaps = new int[]{0, 40, 0, 0};
        int i;
        try {
            // One take per file in the asset folder; a listing failure leaves zero takes.
            i = paramScreenBase.getAssets().list("mode/classic/take").length;
        } catch (IOException localIOException1) {
            i = 0;
        }
        this.takeCount = i;
        int j = this.takeCount - 1;
        this.takeOrder = new int[this.takeCount];
        // the first two takes keep their order, the rest is shuffled in two groups
        for (int k = 0; k <= 1; k++) {
            this.takeOrder[k] = k;
        }
        ArrayList localArrayList1 = new ArrayList();
        for (int m = 2; m <= 6; m++) {
            localArrayList1.add(m);
        }
        for (int n = 2; n <= 6; n++) {
            // Each draw takes a random remaining value and removes it, so positions 2 to 6 get 2
            // to 6 with no repeats.
            int i1 = (int) (Math.random() * localArrayList1.size());
            this.takeOrder[n] = (Integer) localArrayList1.get(i1);
            localArrayList1.remove(i1);
        }
        ArrayList localArrayList2 = new ArrayList();
        // Same draw for positions 7 to takeCount-1; with 10 files, positions 7, 8 and 9 get 7, 8
        // and 9 in some order.
        for (int i1 = 7; i1 <= j; i1++) {
            localArrayList2.add(i1);
        }
        for (int i2 = 7; i2 <= j; i2++) {
            int i3 = (int) (Math.random() * localArrayList2.size());
            this.takeOrder[i2] = (Integer) localArrayList2.get(i3);
            localArrayList2.remove(i3);
        }
    }

    // builds a number from an integer part and the digits of its fraction
    private static double toFraction(int[] paramArrayOfInt) {
        // Shifts the fraction digits right until below 1, then adds the integer part: {3, 25}
        // gives 2.5, then 0.25, so 3.25. A fraction byte of 5 means .5, so leading zeros can't be
        // written.
        double d = paramArrayOfInt[1];
        while (d >= 1.0D) {
            d /= 10.0D;
        }
        return d + paramArrayOfInt[0];
    }

    private void adjustOffset(TakeEntry[] paramArrayOfTakeEntry) {
        for (int i = 0; i < paramArrayOfTakeEntry.length; i++) {
            // Raises bonus until delay + bonus is at least 2 for every entry; with delays {0, 3}
            // and bonus -1, the first entry lifts bonus to 2 and the second needs nothing.
            while (paramArrayOfTakeEntry[i].delay + this.bonus <= 1) {
                this.bonus += 1;
            }
        }
    }

    private TakeEntry[] readTakes(InputStream paramInputStream)
            throws IOException {
        // Layout: a count byte, then per entry lane, delay, an x anchor, x as integer and fraction
        // bytes, y likewise, a value count and that many values, each one byte read in this order.
        TakeEntry[] arrayOfTakeEntry = new TakeEntry[paramInputStream.read()];
        for (int i = 0; i < arrayOfTakeEntry.length; i++) {
            arrayOfTakeEntry[i] = new TakeEntry(this);
            arrayOfTakeEntry[i].lane = paramInputStream.read();
            arrayOfTakeEntry[i].delay = paramInputStream.read();
            int j = paramInputStream.read();
            double d = toFraction(new int[]{paramInputStream.read(), paramInputStream.read()});
            // the x position is relative to the left edge, the right edge or beyond it
            switch (j) {
                case 0:
                    arrayOfTakeEntry[i].x = ((int) (d * this.resources.getDensity()));
                    break;
                case 1:
                    arrayOfTakeEntry[i].x = ((int) (this.resources.getScreenWidth() - d * this.resources.getDensity()));
                    break;
                case 2:
                    arrayOfTakeEntry[i].x = ((int) (this.resources.getScreenWidth() + d * this.resources.getDensity()));
            }
            double d2 = toFraction(new int[]{paramInputStream.read(), paramInputStream.read()});
            arrayOfTakeEntry[i].y = ((int) (d2 * this.resources.getDensity()));
            arrayOfTakeEntry[i].values = new int[paramInputStream.read()];
            for (int k = 0; k < arrayOfTakeEntry[i].values.length; k++) {
                arrayOfTakeEntry[i].values[k] = paramInputStream.read();
            }
        }
        // Closes the stream itself, so callers only open it.
        paramInputStream.close();
        return arrayOfTakeEntry;
    }

    private TakeEntry[] loadNextTake() {
        try {
            // Mode 0 wraps modeId back to 2 once it passes position 6; mode 1 wraps to 7 past the
            // last take. With mode 0 and modeId 7, takeOrder[2] is opened and modeId becomes 3.
            switch (this.mode) {
                case 0:
                    if (this.modeId >= 7) {
                        this.modeId = 2;
                    }
                    break;
                case 1:
                    if (this.modeId >= this.takeCount) {
                        this.modeId = 7;
                    }
                    break;
            }
            InputStream localInputStream = this.resources.getAssets().open("mode/classic/take/" + this.takeOrder[this.modeId]);
            // Advanced only after open succeeds, so a failed open tries the same position next
            // time.
            this.modeId += 1;
            return readTakes(localInputStream);
        } catch (IOException localIOException) {
            Log.e(getClass().getSimpleName(), "no load file", localIOException);
        }
        return null;
    }

    private void playSpecial() {
        Log.i(getClass().getSimpleName(), "SpecialMode " + this.specialIndex);
        TakeEntry[] arrayOfTakeEntry = loadSpecial(this.specialIndex);
        adjustOffset(arrayOfTakeEntry);
        this.listener.allocateClouds(arrayOfTakeEntry.length);
        for (int i = 0; i < arrayOfTakeEntry.length; i++) {
            this.listener.addCloud(arrayOfTakeEntry[i].lane, i, arrayOfTakeEntry[i].x, arrayOfTakeEntry[i].y, arrayOfTakeEntry[i].values, scaledDelay(arrayOfTakeEntry[i].delay));
        }
        // Cleared after playing so the next onStart goes back to takes unless onSpecialMode or
        // ready asks again.
        this.specialIndex = -1;
    }

    private TakeEntry[] loadSpecial(int paramInt) {
        try {
            InputStream localInputStream = this.resources.getAssets().open("mode/classic/special/" + paramInt);
            return readTakes(localInputStream);
        } catch (IOException localIOException) {
            Log.e(getClass().getSimpleName(), "no load file", localIOException);
        }
        // An unreadable special round brings no clouds, so the next start goes on with the takes.
        return new TakeEntry[0];
    }

    private int scaledDelay(int paramInt) {
        // Delay and bonus scaled by 0.04 and density, then truncated: delay 10, bonus 2, density 3
        // gives 0.48 × 3 = 1.44, so 1.
        return (int) ((paramInt * 0.04D + this.bonus * 0.04D) * this.resources.getDensity());
    }

    @Override
    public final void onStart() {
        // With no missed clouds the bonus grows by one, otherwise it shrinks by one.
        if (this.missedClouds <= 0) {
            this.bonus += 1;
        } else {
            this.bonus -= 1;
        }
        this.missedClouds = 0;
        // A pending special round goes before ready and before takes.
        if (this.specialIndex != -1) {
            playSpecial();
            return;
        }
        if (!this.ready) {
            TakeEntry[] arrayOfTakeEntry = loadNextTake();
            if (arrayOfTakeEntry == null) {
                Log.e(getClass().getSimpleName(), "no get Take");
                return;
            }
            // Runs before scaledDelay so no entry gets delay plus bonus below 2.
            adjustOffset(arrayOfTakeEntry);
            this.listener.allocateClouds(arrayOfTakeEntry.length);
            for (int i = 0; i < arrayOfTakeEntry.length; i++) {
                this.listener.addCloud(arrayOfTakeEntry[i].lane, i, arrayOfTakeEntry[i].x, arrayOfTakeEntry[i].y, arrayOfTakeEntry[i].values, scaledDelay(arrayOfTakeEntry[i].delay));
            }
            return;
        }
        this.specialIndex = 2;
        playSpecial();
    }

    @Override
    public final void onSpecialMode(int paramInt) {
        this.specialIndex = paramInt;
    }

    @Override
    public final void onCloudRemoved(int typeId, int xPercent, boolean cleared) {
        // Only missed clouds are counted.
        if (!cleared) {
            this.missedClouds += 1;
        }
    }

    @Override
    protected final void readConfig(SaveGame paramSaveGame) {
        // The fields sit in SaveGame slots with other names: bonus in combo, missedClouds in
        // pivot, specialIndex in progress, ready in paused, mode in hits; writeConfig uses the
        // same slots.
        this.bonus = paramSaveGame.getCombo();
        this.missedClouds = paramSaveGame.getPivot();
        this.specialIndex = paramSaveGame.getProgress();
        this.ready = paramSaveGame.isPaused();
        this.mode = paramSaveGame.getHits();
        super.readConfig(paramSaveGame);
    }

    @Override
    protected final SaveGame writeConfig(SaveGame paramSaveGame) {
        paramSaveGame.setCombo(this.bonus);
        paramSaveGame.setPivot(this.missedClouds);
        paramSaveGame.setProgress(this.specialIndex);
        paramSaveGame.setPaused(this.ready);
        paramSaveGame.setHits(this.mode);
        return super.writeConfig(paramSaveGame);
    }

    @Override
    public final void onTimerLap(int paramInt) {
        // Lap 1 moves to the start of the second group and resets bonus; lap 2 sets ready. Other
        // laps change nothing.
        if (paramInt == 1) {
            this.modeId = 7;
            this.mode = 1;
            this.bonus = 0;
        }
        if (paramInt == 2) {
            this.ready = true;
        }
    }
}
