/*
 * Callback that AppModule.initBridge subscribes; any event delivered to it, whatever its
 * arguments, sets the module's bridgeReady flag, so later provideWebView calls skip bridge setup.
 */
package com.fenratia.mobile;

import com.fenratia.mobile.jsbridge.contract.BridgeCallback;

class BridgeReadyListener implements BridgeCallback {

    final AppModule owner;

    BridgeReadyListener(AppModule owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(String event, String context, String correlationId, String status, String data, String message) {
        owner.bridgeReady = true;
    }
}
