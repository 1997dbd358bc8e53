/*
 * Signals that no network is available and records whether airplane mode caused it; the same flag
 * picks the message. Transports map the flag to error -8 or -7. Being an UnknownHostException, it
 * is also caught by catches of that type or of IOException.
 */
package com.fenratia.mobile.service.transport;

import java.net.UnknownHostException;

public class NetworkUnavailableException extends UnknownHostException {
	private static final long serialVersionUID = -8837321510852459595L;
	private static final String GENERAL_MESSAGE = "Netowrk unavailable";
	private static final String AIRPLANEMODE_MESSAGE = "Network unavailable because of airplane mode";
	private boolean airplaneMode;

	NetworkUnavailableException(boolean airplaneMode) {
		super(airplaneMode ? AIRPLANEMODE_MESSAGE : GENERAL_MESSAGE);
		this.airplaneMode = airplaneMode;
	}
	
	public boolean isCausedByAirplaneMode() {
		return airplaneMode;
	}

}
