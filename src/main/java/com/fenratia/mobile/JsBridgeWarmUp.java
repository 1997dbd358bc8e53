package com.fenratia.mobile;

import com.fenratia.mobile.jsbridge.js.ScriptHost;

/**
 * BaseApplication posts this on a handler 10 seconds after onCreate.
 */
class JsBridgeWarmUp implements Runnable {
    final BaseApplication app;

    JsBridgeWarmUp(BaseApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        // creates the web view ahead of its first use
        app.getInjector().getInstance(ScriptHost.class);
    }
}
