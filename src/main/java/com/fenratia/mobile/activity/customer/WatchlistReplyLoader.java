/*
 * Fetches details for the single chosen watchlist and returns them to the fragment, handling
 * results the same way as WatchlistDetailLoader.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.watchlist.WatchlistService;
import com.fenratia.mobile.retail.watchlist2.WatchlistDetailsResponse;
import com.fenratia.mobile.retail.watchlist2.WatchlistNameList;

class WatchlistReplyLoader extends ServiceRequest<WatchlistDetailsResponse> {

  final WatchlistsMapFragment owner;
  final WatchlistNameList request;

  WatchlistReplyLoader(WatchlistsMapFragment owner, String requestId,
                       WatchlistNameList request) {
    super(requestId);
    this.owner = owner;
    this.request = request;
  }

  @Override
  public void onResult(WatchlistDetailsResponse reply, Error error) {
    // Runs for success and failure alike, so the progress bar is hidden either way.
    owner.showContent();

    if (error == null) {
      // A successful reply becomes lastReply, so the next onResume loads with the force flag set.
      owner.onReplyLoaded(reply);
    } else {
      owner.handleError(error, reply);
    }

  }

  @Override
  public void execute() {
    new WatchlistService().getWatchlistData2(request, getTag());
  }

}
