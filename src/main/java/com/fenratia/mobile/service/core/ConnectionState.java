package com.fenratia.mobile.service.core;

/**
 * The interface is used to get status in hardware and status about connectivity.
 */
public interface ConnectionState {
	/**
	 * Returns true if the network is reachable.Else false.
	 *
	 * @return boolean
	 */
	boolean isReachable();

	/**
	 * 
	 * Returns true if airplane mode is currently on.Else false.
	 *
	 * @return boolean
	 */
	boolean isAirplaneMode();
}
