package com.TalreTia.start;

/**
 * Requests a needed redraw about every 30 ms. The loop ends once threadsRunning is
 * cleared.
 */
final class ScreenUpdateThread extends Thread {
    private GameView view;

    ScreenUpdateThread(GameView screen) {
        super();
        view = screen;
        setName("TalreTia screen updata");
    }

    @Override
    public final void run() {
        while (view.threadsRunning) {
            if (view.resources.needsRedraw()) {
                view.postInvalidate();
                view.resources.setRedraw(false);
            }
            try {
                sleep(30L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
