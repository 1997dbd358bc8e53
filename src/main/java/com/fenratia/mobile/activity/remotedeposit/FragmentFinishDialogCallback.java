/*
 * Dialog listener for the deposit fragment. Confirming clears the deposit and then finishes the
 * fragment's host activity, and cancelling does nothing.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;

class FragmentFinishDialogCallback implements DialogListener {
    final RdcDepositFragment fragment;

    FragmentFinishDialogCallback(RdcDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogCancelled(DialogInterface dialog) {
        // nothing to do
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        fragment.clearDeposit();
        // Because getActivity returns the host activity, the whole screen closes, not only the
        // fragment.
        fragment.getActivity().finish();
    }
}
