/*
 * Click handler that asks its StayConnectedTile to build and show the help dialog, one new dialog
 * per click.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.view.View;

class HelpClickListener implements View.OnClickListener {
    final StayConnectedTile owner;

    HelpClickListener(StayConnectedTile list) {
        this.owner = list;
    }

    @Override
    public void onClick(android.view.View v) {
        owner.showHelpDialog();
    }
}
