/*
 * Fetches the details of the requested watchlists for the watchlists fragment. execute shows the
 * content view and then calls getWatchlistData2. onResult restores the list view, then passes the
 * reply to handleCurrentReply or hands the error and the reply to handleError.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.watchlist.WatchlistService;
import com.fenratia.mobile.retail.watchlist2.WatchlistDetailsResponse;
import com.fenratia.mobile.retail.watchlist2.WatchlistNameList;

class WatchlistDetailCallback extends ServiceRequest<WatchlistDetailsResponse> {

    final WatchlistsFragment fragment;
    final WatchlistNameList request;

    WatchlistDetailCallback(WatchlistsFragment fragment, String id, WatchlistNameList request) {
        super(id);
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onResult(WatchlistDetailsResponse result, Error error) {

        this.fragment.showListView();

        // The branch is chosen by the error, not by the result, so a reply with no error reaches
        // handleCurrentReply without a null check.
        if (error == null)
            this.fragment.handleCurrentReply(result);
        else
            this.fragment.handleError(error, result);
    }

    @Override
    public void execute() {
        this.fragment.showContent();
        final WatchlistService service = new WatchlistService();
        service.getWatchlistData2(request, getTag());
    }

}
