/*
 * On click, starts the transfer screen from the move money landing screen with the change-request
 * extra set to false.
 */
package com.fenratia.mobile.activity;

import android.content.Intent;
import android.view.View;

class MoveMoneyTransferClickListener implements View.OnClickListener
{
    final MoveMoneyLandingActivity activity;
    MoveMoneyTransferClickListener( MoveMoneyLandingActivity moveMoneyLandingActivity ){
        activity = moveMoneyLandingActivity;
    }
    @Override
    public void onClick(View v) {
      Intent intent = new Intent(activity, com.fenratia.mobile.activity.MoveMoneyTransferActivity.class);
      intent.putExtra("CHANGE_TRANSFER_REQUEST", false);          
      activity.startActivity(intent);
    }
}
