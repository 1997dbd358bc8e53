package com.fenratia.mobile;

import com.fenratia.mobile.jsbridge.contract.BridgeCallback;

/**
 * Any delivered event marks the owning module's bridge ready; all arguments are ignored.
 */
class BridgeReadyListener implements BridgeCallback {

    final AppModule owner;

    BridgeReadyListener(AppModule owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(String s, String s2, String s3, String s4, String s5, String s6) {
        owner.bridgeReady = true;
    }
}
