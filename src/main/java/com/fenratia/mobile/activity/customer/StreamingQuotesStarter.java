package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.event.bus.ServiceRequest;

/**
 * Each run creates a new streaming-quotes request with a fresh request id.
 */
class StreamingQuotesStarter implements Runnable {

    final WatchlistsFragment activity;

    StreamingQuotesStarter(WatchlistsFragment activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new StreamingQuotesCallback(this, ServiceRequest.newRequestId());
    }
}
