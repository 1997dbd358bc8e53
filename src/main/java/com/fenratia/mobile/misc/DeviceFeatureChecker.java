/*
 * Reports whether the device has a camera, asking the package manager of a Context taken from a
 * statically injected provider.
 */
package com.fenratia.mobile.misc;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.inject.Inject;
import com.google.inject.Provider;

public class DeviceFeatureChecker implements IDeviceFeatureChecker {
	@Inject private static Provider<Context> contextProvider;
	
	private Context context;
	
	/**
	 * The static provider must be injected before construction, or this line fails.
	 */
	public DeviceFeatureChecker() {
		// Get the android context held by static provider injected by Guice
		context = contextProvider.get();
	}
	
	@Override
	public boolean hasCamera() {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}
}
