package com.TalreTia.start.levels;

import android.graphics.Canvas;

import com.TalreTia.start.BoardListener;
import com.TalreTia.start.GameObject;
import com.TalreTia.start.ScreenBase;

public final class EndGameView
        extends GameObject {
    private boolean endShown;

    /**
     * Sits at 0,0 with no color offsets; building it hides the score, the time and the pause icon.
     */
    public EndGameView(int paramInt1, ScreenBase paramScreenBase, BoardListener paramBoardListener, int[] paramArrayOfInt, int paramInt2) {
        super(paramInt1, paramScreenBase, paramBoardListener, 0, 0, paramArrayOfInt, new int[0], new int[0], paramInt2, 0, 0, 3);
        this.endShown = true;
        this.listener.getBoard().hideText(false);
    }

    @Override
    public final void captureOrigin(Canvas paramCanvas) {
        // The base draw comes first, so the dialog opens over a drawn frame.
        super.captureOrigin(paramCanvas);
        // the end dialog is shown only once
        if (this.endShown) {
            new EndDialogFragment().show(resources.getFragmentManager(), "EndDialog");
            this.endShown = false;
        }
        // Resumes on every draw while the host reports the game paused.
        if (resources.getHost().isPaused()) {
            resources.getHost().setPaused(false);
        }
    }

    @Override
    public final void update() {
        super.update();
    }
}
