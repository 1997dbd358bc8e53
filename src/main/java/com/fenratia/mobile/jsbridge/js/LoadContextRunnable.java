/*
 * Work that JsBridge.dispatchContext posts after a cookie sync. When it runs on the main looper,
 * it sends LoadContextCommand with the context key and id under the caller's correlation id, which
 * also starts that id's timeout tracking.
 */
package com.fenratia.mobile.jsbridge.js;

class LoadContextRunnable implements Runnable {

	final JsBridge bridge;

	final String contextKey;
	final String contextId;
	final String correlationId;
	
	LoadContextRunnable(JsBridge bridge, String commandName, String contextId, String correlationId) {
		this.bridge = bridge;
		// The command name given to the constructor is sent as ContextKey.
		this.contextKey = commandName;
		this.contextId = contextId;
		this.correlationId = correlationId;
	}
	
	@Override
	public void run() {
		bridge.dispatchData("LoadContextCommand", new JsBridge.ContextParams(contextKey, contextId), correlationId);
	}
}
