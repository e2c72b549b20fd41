/*
 * Shows the end-of-game dialog with the board score, the best combo doubled and their sum. It
 * reports the same sum to the board listener when the dialog closes. The OK button dismisses it
 * through DismissClickListener.
 */
package com.TalreTia.start.levels;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.TalreTia.start.R;
import com.TalreTia.start.ScreenBase;
import com.TalreTia.start.TalreTiaActivity;

public final class EndDialogFragment
        extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle paramBundle) {
        ScreenBase localScreenBase = ((TalreTiaActivity) getActivity()).getScreenManager();
        View localView = getActivity().getLayoutInflater().inflate(R.layout.end_game_dialog, null);
        int i = localScreenBase.getBoardListener().getBoard().score;
        ((TextView) localView.findViewById(R.id.endDialog)).setText("" + i);
        int j = localScreenBase.getBoardListener().getComboTracker().bestCombo;
        // The combo bonus is bestCombo doubled: score 40 and best combo 5 show 40, 10 and 50.
        String str = "" + (j << 1);
        ((TextView) localView.findViewById(R.id.endCombo)).setText("" + str);
        ((TextView) localView.findViewById(R.id.result)).setText("" + (i + (j << 1)));
        localView.findViewById(R.id.endDialogOk).setOnClickListener(new DismissClickListener(this));
        // Built and shown here, then returned to the fragment.
        AlertDialog localAlertDialog = new AlertDialog.Builder(getActivity()).setView(localView).show();
        float f = localScreenBase.getDensity();
        // Density is cut to an int before scaling, so density 2.75 gives a 66 by 40 window.
        localAlertDialog.getWindow().setLayout((int) f * 33, (int) f * 20);
        return localAlertDialog;
    }

    @Override
    public final void onDismiss(DialogInterface paramDialogInterface) {
        ScreenBase localScreenBase = ((TalreTiaActivity) getActivity()).getScreenManager();
        int i = localScreenBase.getBoardListener().getBoard().score;
        // Reports the same total the dialog shows, score plus twice the best combo.
        localScreenBase.getBoardListener().onGameEnd(i + (localScreenBase.getBoardListener().getComboTracker().bestCombo << 1));
    }

    @Override
    public final void onStart() {
        super.onStart();
        ScreenBase localScreenBase = ((TalreTiaActivity) getActivity()).getScreenManager();
        Log.i("FinishObject", "onStart ");
        // Runs each time the dialog starts, so the game is resumed behind the dialog.
        localScreenBase.getHost().setPaused(false);
    }
}
