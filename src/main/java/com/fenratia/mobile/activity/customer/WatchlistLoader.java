/*
 * Fetches the watchlist names summary; on success the fragment uses it to start the details load.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.watchlist.WatchlistService;
import com.fenratia.mobile.retail.watchlist2.WatchlistPlaceholder;
import com.fenratia.mobile.retail.watchlist2.WatchlistSummaryResponse;

class WatchlistLoader extends ServiceRequest<WatchlistSummaryResponse> {

  final WatchlistsMapFragment owner;
  final WatchlistPlaceholder query;

  WatchlistLoader(WatchlistsMapFragment owner, String requestId, WatchlistPlaceholder query) {
    super(requestId);
    this.owner = owner;
    this.query = query;
  }

  @Override
  public void onResult(WatchlistSummaryResponse summaryReply, Error error) {
    // Hides the progress bar before branching, so failures end the loading state too.
    owner.showContent();

    if (error == null) {
      // onWatchlistsLoaded also takes asOfDate from the response when the response has a
      // timestamp.
      owner.onWatchlistsLoaded(summaryReply);
    } else {
      owner.handleError(error, summaryReply);
    }

  }

  @Override
  public void execute() {
    new WatchlistService().getWatchlistNames2(query, getTag());
  }

}
