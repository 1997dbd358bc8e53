/*
 * Lists the media channel groups under a pull-to-refresh wrapper. On first create it inflates its
 * content, binds the list and spinner, attaches an adapter and starts a load; each refresh starts
 * another. A load hides the list, shows the spinner unless a swipe refresh is running, and creates
 * a MediaAccessLoader. The loader calls showContent, then handleResponse on success, using
 * commandArg for the fetch.
 */
package com.fenratia.mobile.activity.media;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.media.items.MediaAdapter;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.domainmodel.channels.ChannelsResponse;
import com.fenratia.mobile.event.bus.ServiceRequest;

public class MediaAccessFragment extends SwipeRefreshFragment {

    public static final String TAG = "TAG_MEDIA_ACCESS";

    /**
     * The loader passes this value to the channel service as the fetch argument.
     */
    @FieldLabel(label = "INTENTKEY_COMMAND_ARG", required = true)
    String commandArg;

    private ListView listView;
    private ProgressBar progressBar;

    private MediaAdapter adapter;

    @Override
    protected void onFirstCreate() {

        addContent(R.layout.activity_media_access_layout);

        int[] swipeables = {
                R.id.media_listview
        };
        setSwipeableChildren(swipeables);
        bindViews(contentLayout);
        // The adapter must exist before the first load, because handleResponse adds items to it.
        setupAdapter();
        loadMediaChannels();
    }

    /**
     * Binds the views.
     *
     * @param view The view.
     */
    private void bindViews(View view) {
        listView = (ListView) view.findViewById(R.id.media_listview);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
    }

    private void setupAdapter() {
        adapter = new MediaAdapter((MediaAccessActivity) getHostActivity());
        // Lets focusable views inside the rows take focus.
        listView.setItemsCanFocus(true);
        listView.setAdapter(adapter);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.fenratia.mobile.dialog.SwipeRefreshFragment#onRefresh()
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        loadMediaChannels();
    }

    /**
     * Shows the loading indicator and keeps the list view hidden.
     */
    private void showLoading() {
        listView.setVisibility(View.GONE);
        // During a pull refresh the swipe indicator already shows progress, so the spinner is not
        // shown as well.
        if (!isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the loading indicator and shows the list view.
     */
    final void showContent() {
        listView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // Also ends any running swipe refresh, whether or not the load succeeded.
        stopRefreshing();
    }

    /**
     * Handle response.
     *
     * @param response The response.
     */
    void handleResponse(ChannelsResponse response) {
        // A null group list leaves the current items untouched; otherwise reload runs before
        // addItems on every response.
        if (response.getChannelGroups() != null) {
            adapter.reload();
            adapter.addItems(response.getChannelGroups());
        }
    }

    /**
     * Call the service to load the available media channels.
     */
    private void loadMediaChannels() {
        showLoading();
        // The loader is not stored; each load gets a fresh request id.
        new MediaAccessLoader(this, ServiceRequest.newRequestId());
    }
}
