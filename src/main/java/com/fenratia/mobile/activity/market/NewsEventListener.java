/*
 * Handles news replies from the bridge. It logs the event name, writes the response body to the
 * debug log in chunks of at most 2048 characters, and then passes the event name, status, body and
 * document reference to the owning fragment's forwardEvent. The context and extra arguments are
 * ignored.
 */
package com.fenratia.mobile.activity.market;

import com.fenratia.mobile.jsbridge.contract.BridgeCallback;

class NewsEventListener implements BridgeCallback  {
    final MarketNewsTaskFragment owner;

    NewsEventListener(MarketNewsTaskFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(String eventName, String context, String docRef, String status, String responseBody, String extra) {
        owner.logger.debug(owner.logTag, "Event received: " + eventName);
        String bodyCopy = responseBody;
        // Example: a 5000-character body is logged as 2048, 2048 and 904 characters. An empty body
        // logs nothing. responseBody must not be null, or length() throws.
        while (bodyCopy.length() > 0) {
            int cap = 2048;
            String substring = bodyCopy.substring(0, Math.min(cap, bodyCopy.length()));
            bodyCopy = bodyCopy.substring(substring.length());
            owner.logger.debug(owner.logTag, substring);
        }
        // The full, uncut body is forwarded; only the local copy was consumed by the loop.
        owner.forwardEvent(eventName, status, responseBody, docRef);
    }
}
