/*
 * Opens message details for the urgent notifications of a NotificationsFragment.
 */
package com.fenratia.mobile.activity;

import android.view.View;

import com.fenratia.mobile.domainmodel.common.MessagePriority;

class UrgentClickListener implements View.OnClickListener {

    final NotificationsFragment fragment;

    UrgentClickListener(NotificationsFragment aFragment) {
        fragment = aFragment;
    }

    @Override
    public void onClick(View view) {

        // The list is read from viewState at click time rather than when the listener was made.
        fragment.openMessageDetails(MessagePriority.URGENT, fragment.viewState.getFirstGroup());
    }
}
