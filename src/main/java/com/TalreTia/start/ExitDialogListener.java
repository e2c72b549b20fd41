/*
 * Quit-button handler for the exit dialog: finishes the activity without checking which button
 * fired.
 */
package com.TalreTia.start;

import android.content.DialogInterface;

final class ExitDialogListener implements android.content.DialogInterface.OnClickListener {

    private final TalreTiaActivity activity;

    ExitDialogListener(TalreTiaActivity talreTiaActivity) {
        activity = talreTiaActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
