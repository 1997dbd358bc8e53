package com.fenratia.mobile.misc;

/**
 * Tells which hardware features the device has.
 */
public interface IDeviceFeatureChecker {

	boolean hasCamera();
}
