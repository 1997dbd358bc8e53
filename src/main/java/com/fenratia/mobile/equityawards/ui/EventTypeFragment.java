/*
 * Lists equity award events of a single type. The type comes from the argument that newInstance()
 * sets. An EventTypeRequest then fetches events for that type and filters them into the events
 * view model bound to the recycler view.
 */
package com.fenratia.mobile.equityawards.ui;

import android.os.Bundle;

import com.google.inject.Inject;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.EventsViewModel;

public class EventTypeFragment extends BaseAwardsFragment {
    @Inject private AnalyticsTracker appDynamicMetricManager;

    EventsViewModel viewModel;
    String eventType;

    public static EventTypeFragment newInstance(String eventType) {
        EventTypeFragment fragment = new EventTypeFragment();
        Bundle arguments = new Bundle();
        arguments.putString("INTENTKEY_EVENT_TYPE", eventType);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void onFirstCreate() {
        viewModel = new EventsViewModel(getActivity());
        recyclerView.setViewModelCollection(viewModel);
        // Must run before requestEvents(), because the request reads this fragment's eventType and
        // viewModel when it executes.
        loadEventType();
        requestEvents();
    }

    private void loadEventType() {
        eventType = getArguments().getString("INTENTKEY_EVENT_TYPE");
    }

    private void requestEvents() {
        new EventTypeRequest(this, ServiceRequest.newRequestId());
    }
}
