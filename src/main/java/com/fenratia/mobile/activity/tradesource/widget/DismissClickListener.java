/*
 * Positive-button handler for the StayConnectedTile help dialog; it dismisses whichever dialog the
 * owner currently holds in helpDialog.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.content.DialogInterface;

class DismissClickListener implements android.content.DialogInterface.OnClickListener {
    final StayConnectedTile owner;

    DismissClickListener(StayConnectedTile list) {
        owner = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.helpDialog.dismiss();
    }
}
