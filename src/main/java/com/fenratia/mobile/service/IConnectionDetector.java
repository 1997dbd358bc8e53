/*
 * Reports network availability and whether the device is in airplane mode.
 */
package com.fenratia.mobile.service;

/** 
 * Connection detector
 */
public interface IConnectionDetector 
{
	public boolean isNetworkAvailable();
	public boolean isInAirplaneMode();
}
