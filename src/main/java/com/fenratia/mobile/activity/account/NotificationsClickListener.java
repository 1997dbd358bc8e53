/*
 * Opens NotificationsActivity when the notification banner in AccountSummaryFragment is tapped. It
 * starts the activity from the fragment, using the fragment's current activity as the context.
 */
package com.fenratia.mobile.activity.account;

import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.activity.navigation.NotificationsActivity;

class NotificationsClickListener implements View.OnClickListener {
    final AccountSummaryFragment fragment;

    NotificationsClickListener(AccountSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), NotificationsActivity.class);
        fragment.startActivity(intent);
    }
}
