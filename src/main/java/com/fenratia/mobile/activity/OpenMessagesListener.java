/*
 * View-button listener of the urgent notifications dialog; opens message details with the
 * coordinator's stored texts.
 */
package com.fenratia.mobile.activity;

import android.view.View;

class OpenMessagesListener implements View.OnClickListener {

    final AlertCoordinator owner;

    OpenMessagesListener(AlertCoordinator owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.openMessageDetails();
    }
}
