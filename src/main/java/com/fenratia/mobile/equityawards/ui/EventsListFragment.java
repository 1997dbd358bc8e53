/*
 * Shows equity award events and pending actions in one recycler list. Two requests share this
 * fragment's fields: EventsLoadRequest fills events and the last-updated text, and
 * EventsDetailRequest adds pending actions. Both requests drive showLoading() and showContent().
 * Loaded events are kept in the saved instance state, so after recreation only pending actions are
 * fetched again.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.google.inject.Inject;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.equityawards.core.ViewModelCollectionRecyclerView;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.EventsViewModel;
import com.fenratia.mobile.retail.equityawards.model.events.Events;

public class EventsListFragment extends SwipeRefreshFragment {
    private static final String EVENTS_STATE_KEY = "STATE_EVENTS";

    @Inject private AnalyticsTracker appDynamicMetricManager;

    Events events;
    EventsViewModel viewModel;

    private ProgressBar progressBar;
    private ViewModelCollectionRecyclerView recyclerView;

    public static EventsListFragment newInstance() {
        return new EventsListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The swipe gesture is turned off; onRefresh() still reloads both requests when it is
        // called.
        setSwipeEnabled(false);
        if (savedInstanceState != null) {
            events = savedInstanceState.getParcelable(EVENTS_STATE_KEY);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The layout must be added and bound before the view model is attached, since recyclerView
        // is set only by bindViews().
        addContent(R.layout.fragment_recyclerview);
        setSwipeableChildren(new int[]{R.id.recyclerView});
        bindViews(contentLayout);
        viewModel = new EventsViewModel(getContext());
        recyclerView.setViewModelCollection(viewModel);

        // Restored events are shown right away with their stored timestamp; pending actions are
        // not saved, so they are requested in both cases.
        if (events == null) {
            requestEvents();
        } else {
            viewModel.setEvents(events);
            setLastUpdatedText(getResources().getString(R.string.timestamp_format, events.getTimestamp()));
        }
        requestEventDetails();
    }

    private void bindViews(View view) {
        progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
        recyclerView = (ViewModelCollectionRecyclerView) view.findViewById(R.id.recyclerView);
    }

    private void requestEvents() {
        new EventsLoadRequest(this, ServiceRequest.newRequestId());
    }

    private void requestEventDetails() {
        new EventsDetailRequest(this, ServiceRequest.newRequestId());
    }

    /**
     * Does nothing before bindViews() has run; during a swipe refresh the progress bar stays
     * hidden, so only the refresh indicator shows.
     */
    final void showLoading() {
        if (progressBar != null) {
            recyclerView.setVisibility(View.GONE);
            if (!isRefreshing()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each of the two requests calls this when it finishes, so the list becomes visible on the
     * first reply; refreshing is stopped even when the views are not bound.
     */
    final void showContent() {
        if (progressBar != null) {
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        stopRefreshing();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the last loaded events, or null after a failed load, so onCreate() either restores
        // them or a fresh load is made.
        outState.putParcelable(EVENTS_STATE_KEY, events);
    }

    @Override
    public void onRefresh() {
        requestEvents();
        requestEventDetails();
    }
}
