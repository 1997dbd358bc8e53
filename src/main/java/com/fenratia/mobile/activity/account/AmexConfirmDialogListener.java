package com.fenratia.mobile.activity.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fenratia.mobile.activity.ActivityView;

class AmexConfirmDialogListener implements ActivityView.DialogListener {
    final AmexConfirmClickListener listener;

    AmexConfirmDialogListener(final AmexConfirmClickListener amexConfirmClickListener) {
        this.listener = amexConfirmClickListener;
    }

    /**
     * Launches an ACTION_VIEW intent for the details URL. The URL is read from the fragment when
     * the dialog is confirmed, not when it was built.
     */
    @Override
    public void onDialogConfirmed(final DialogInterface dialog) {
        final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(listener.fragment.details.getSymbol()));
        listener.fragment.startActivity(i);
    }

    /**
     * Nothing to do when the dialog is cancelled.
     */
    @Override
    public void onDialogCancelled(final DialogInterface dialog) {}
}
