/*
 * Reacts to local transfer broadcasts on behalf of a MoveMoneyStatusFragment.
 */
package com.fenratia.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

class TransferBroadcastReceiver extends BroadcastReceiver {

    final MoveMoneyStatusFragment fragment;

    TransferBroadcastReceiver(MoveMoneyStatusFragment aFragment) {
        super();
        fragment = aFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case "TRANSFER_CANCELLED":

                //Set new alert messages then reload list
                List alertMessages = (List) intent.getSerializableExtra("MOVE_MONEY_CANCEL_MESSAGE");
                // Messages come from the MOVE_MONEY_CANCEL_MESSAGE extra and are shown before the
                // reload starts.
                fragment.messageView.setUpAllMessages(alertMessages);

                //Reload the new list of transfers
                fragment.loadTransferResult();
                break;

            case "TRANSFER_SUBMITTED":
                // A submitted transfer finishes the host activity; any other action matches no
                // case and has no effect.
                fragment.getActivity().finish();
            break;
        }
    }
}
