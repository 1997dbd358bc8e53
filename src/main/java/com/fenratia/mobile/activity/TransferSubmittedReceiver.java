/*
 * Finishes the activity of a MoveMoneyUpdateFragment when a TRANSFER_SUBMITTED broadcast arrives.
 */
package com.fenratia.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TransferSubmittedReceiver extends BroadcastReceiver {

    final MoveMoneyUpdateFragment fragment;

    TransferSubmittedReceiver(MoveMoneyUpdateFragment aFragment) {
        super();
        fragment = aFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action matches no case and is ignored.
        switch (action) {
            case "TRANSFER_SUBMITTED":
                fragment.getActivity().finish();
                break;
        }
    }
}
