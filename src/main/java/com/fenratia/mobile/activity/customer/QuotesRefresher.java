/*
 * Runnable that, on each run, starts a new quote request for its owning map fragment under a fresh
 * request id.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.event.bus.ServiceRequest;

class QuotesRefresher implements Runnable {

  final WatchlistsMapFragment owner;

  QuotesRefresher(WatchlistsMapFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void run() {
    new QuotesRequest(this, ServiceRequest.newRequestId());
  }

}
