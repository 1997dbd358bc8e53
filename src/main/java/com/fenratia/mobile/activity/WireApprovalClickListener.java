/*
 * Opens wire approval for the wire id captured when its notification row was built.
 */
package com.fenratia.mobile.activity;

import android.view.View;

class WireApprovalClickListener implements View.OnClickListener {

    final NotificationsFragment fragment;
    final String wireId;

    WireApprovalClickListener(NotificationsFragment aFragment, String aWireId) {
        fragment = aFragment;
        wireId = aWireId;
    }

    @Override
    public void onClick(View view) {

        fragment.openWireApproval(wireId);
    }
}
