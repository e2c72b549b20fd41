/*
 * Closes the end-of-game dialog when its OK button is clicked, which runs
 * EndDialogFragment.onDismiss to report the final total.
 */
package com.TalreTia.start.levels;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private EndDialogFragment owner;

    DismissClickListener(EndDialogFragment paramEndDialogFragment) {
        this.owner = paramEndDialogFragment;
    }

    @Override
    public final void onClick(View paramView) {
        this.owner.dismiss();
    }
}
