/*
 * Handles the drawer's logout button. With a pending request on the host it requires an OTP and
 * shows the logout dialog; otherwise it clears that requirement and restarts the presenter. Either
 * way it then reports an error to the owner.
 */
package com.fenratia.mobile.activity;

import android.view.View;

import com.fenratia.mobile.retail.session.state.SessionFlags;

class LogoutClickListener implements View.OnClickListener{

    final NavigationDrawerFragment owner;

    LogoutClickListener(NavigationDrawerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.getHost().hasPendingRequest()) {
            SessionFlags.getInstance().setOtpRequired(true);
            ActivityDialogs.createLogoutDialog(owner.getHost(), -1)
                    .show(owner.getHost().getActionBarHelper().getSupportFragmentManager(), null);
        } else {
            SessionFlags.getInstance().setOtpRequired(false);
            owner.getHost().getPresenter().onStart(owner.getHost());
        }
        owner.handleError(-1);
    }
}
