/*
 * Runs on the bridge's Timer thread sixty seconds after a command is tracked, unless it is
 * cancelled first; it logs a timeout for its correlation id only while the session debug flag is
 * off.
 */
package com.fenratia.mobile.jsbridge.js;

import com.fenratia.mobile.event.bus.SessionFlags;

import java.util.TimerTask;

class CorrelationTimeoutTask extends TimerTask {

	final JsBridge bridge;
	final String correlationId;
	
	CorrelationTimeoutTask(JsBridge jsBridge, String correlationId) {
		this.bridge = jsBridge;
		this.correlationId = correlationId;
	}
	
	@Override
	public void run() {
		if (!SessionFlags.getInstance().isDebugOn())
		{
			bridge.logger.error(JsBridge.TAG, "Javascript timed out for correlationId: " + correlationId);
		}
	}
}
