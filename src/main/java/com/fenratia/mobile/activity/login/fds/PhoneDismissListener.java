/*
 * When the phone-selection error dialog is dismissed, pops the top entry of the owner activity's
 * support fragment back stack. getActivity must still be non-null at that point.
 */
package com.fenratia.mobile.activity.login.fds;

import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;

class PhoneDismissListener implements DialogInterface.OnDismissListener {
    final FdsTelephoneSelectFragment owner;

    PhoneDismissListener(FdsTelephoneSelectFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        FragmentManager fragmentManager =  owner.getActivity().getSupportFragmentManager();
        fragmentManager.popBackStack();
    }
}
