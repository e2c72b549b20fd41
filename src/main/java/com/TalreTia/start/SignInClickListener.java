/*
 * Menu click handler that starts Play Games sign-in through the menu controller's helper,
 * whichever view was clicked.
 */
package com.TalreTia.start;

import android.view.View;

final class SignInClickListener implements View.OnClickListener {
    private MenuController menu;

    SignInClickListener(MenuController menu) {
        super();
        this.menu = menu;
    }

    @Override
    public final void onClick(View rootView) {
        menu.googlePlay.signIn();
    }
}
