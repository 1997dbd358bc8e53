/*
 * Forwards each click on the view it is attached to straight to the owning terms fragment's
 * onAcceptClick.
 */
package com.fenratia.mobile.activity.login;

import android.view.View;

class AcceptClickListener implements View.OnClickListener {
    final LoginTermsFragment owner;

    AcceptClickListener(LoginTermsFragment loginTermsfragment) {
        owner = loginTermsfragment;
    }

    @Override
    public void onClick(View v) {
        owner.onAcceptClick();
    }
}
