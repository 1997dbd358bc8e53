/*
 * Fetches details for a list of watchlist names and passes the result or error back to the map
 * fragment.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.watchlist.WatchlistService;
import com.fenratia.mobile.retail.watchlist2.WatchlistDetailsResponse;
import com.fenratia.mobile.retail.watchlist2.WatchlistNameList;

class WatchlistDetailLoader extends ServiceRequest<WatchlistDetailsResponse> {

  final WatchlistsMapFragment owner;
  final WatchlistNameList request;

  WatchlistDetailLoader(WatchlistsMapFragment owner, String requestId,
                                WatchlistNameList request) {
    super(requestId);
    this.owner = owner;
    this.request = request;
  }

  @Override
  public void onResult(WatchlistDetailsResponse reply, Error error) {
    // Loading is ended before the branch, so the error path also hides the progress bar.
    owner.showContent();

    if (error == null) {
      owner.onReplyLoaded(reply);
    } else {
      // handleError gets the reply as it was delivered, with no null check here.
      owner.handleError(error, reply);
    }

  }

  @Override
  public void execute() {
    new WatchlistService().getWatchlistData2(request, getTag());
  }

}
