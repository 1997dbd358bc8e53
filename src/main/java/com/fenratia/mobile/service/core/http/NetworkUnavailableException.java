package com.fenratia.mobile.service.core.http;

import java.net.UnknownHostException;

/**
 * Extends UnknownHostException, so existing IOException and UnknownHostException handlers also
 * catch it.
 */
public class NetworkUnavailableException extends UnknownHostException {

	private static final long SERIAL_VERSION_UID = -8837321510852459595L;

	private static final long serialVersionUID = SERIAL_VERSION_UID;

	private static final String AIRPLANE_MODE_MESSAGE = "Network unavailable because of airplane mode";

	private static final String OFFLINE_MESSAGE = "Netowrk unavailable";

	private boolean airplaneMode;

	/**
	 * Package-private: only code in this package can create it. The flag chooses both the message
	 * and isAirplaneMode().
	 */
	NetworkUnavailableException(boolean airplaneMode) {
		super(airplaneMode ? AIRPLANE_MODE_MESSAGE : OFFLINE_MESSAGE);
		this.airplaneMode = airplaneMode;
	}

	/**
	 *
	 * Returns true if the network is unavailable because airplane mode is on otherwise false.
	 *
	 * @return a boolean
	 */
	public boolean isAirplaneMode() {
		return airplaneMode;
	}

}
