/*
 * On any bridge event, marks the owning MarketNewsTaskFragment's context as loaded, asks it to
 * start its news view, and logs the event name and the flag. Apart from the event name used in the
 * log, the event arguments are ignored.
 */
package com.fenratia.mobile.activity.market;

import com.fenratia.mobile.jsbridge.contract.BridgeCallback;

class ContextLoadedListener implements BridgeCallback {
    final MarketNewsTaskFragment owner;

    ContextLoadedListener(MarketNewsTaskFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(String eventName, String context, String docRef, String status, String responseBody, String extra) {
        owner.contextLoaded = true;
        owner.notifyContextLoaded();
        owner.logger.debug(owner.logTag, "Event received: " + eventName);
        owner.logger.debug(owner.logTag, "Context loaded: " + owner.contextLoaded);
    }
}
