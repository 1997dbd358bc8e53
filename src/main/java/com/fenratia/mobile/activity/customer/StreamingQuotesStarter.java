/*
 * Runnable that, each time it runs, builds a new streaming-quotes request with a fresh request id
 * for the fragment it holds.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.event.bus.ServiceRequest;

class StreamingQuotesStarter implements Runnable {

    final WatchlistsFragment fragment;

    StreamingQuotesStarter(WatchlistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        new StreamingQuotesCallback(this, ServiceRequest.newRequestId());
    }
}
