/*
 * On click, starts the transfer status screen from the move money landing screen without passing
 * any extras.
 */
package com.fenratia.mobile.activity;

import android.content.Intent;
import android.view.View;

class MoveMoneyTransferStatusClickListener implements View.OnClickListener
{
    final MoveMoneyLandingActivity activity;
    MoveMoneyTransferStatusClickListener( MoveMoneyLandingActivity moveMoneyLandingActivity ){
        activity = moveMoneyLandingActivity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, com.fenratia.mobile.activity.MoveMoneyViewTransferStatusActivity.class);
        activity.startActivity(intent);
    }
}
