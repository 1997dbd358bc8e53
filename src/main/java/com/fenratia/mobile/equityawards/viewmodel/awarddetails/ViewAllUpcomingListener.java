/*
 * Opens EventsActivity when View all is tapped and passes the event type future under the
 * INTENTKEY_EVENT_TYPE extra; that value equals EventsViewModel's future filter string.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.equityawards.ui.EventsActivity;

class ViewAllUpcomingListener implements View.OnClickListener {

    final EventsViewModel viewModel;

    ViewAllUpcomingListener(EventsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), EventsActivity.class);
        intent.putExtra("INTENTKEY_EVENT_TYPE", "future");
        v.getContext().startActivity(intent);
    }
}
