/*
 * Receives bridge events for its owning TradeSourceFragment, logs the channel and the raw command
 * parameters through the fragment's logger, then passes channel, details, parameters and page id
 * on to owner.onBridgeResponse.
 */
package com.fenratia.mobile.activity.tradesource;

import com.fenratia.mobile.jsbridge.contract.BridgeCallback;

/*package*/ class BridgeEventListener implements BridgeCallback {

    final TradeSourceFragment owner;

    BridgeEventListener(TradeSourceFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(String channel, String commandName, String pageId, String commandDetails, String commandParams, String commandResponse) {
        owner.logger.debug(owner.logTag, "Event received: " + channel);
        // log the parameters in chunks of at most 2048 characters
        String data = commandParams;
        // Logs the parameters in 2048-character slices, so 5000 characters log as 2048, 2048 and
        // 904, and empty parameters log nothing.
        while (data.length() > 0) {
            String iter = data.substring(0, Math.min(2048, data.length()));
            data = data.substring(iter.length());
            owner.logger.debug(owner.logTag, iter);
        }

        owner.onBridgeResponse(channel, commandDetails, commandParams, pageId);
    }
}
