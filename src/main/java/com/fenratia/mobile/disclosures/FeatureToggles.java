package com.fenratia.mobile.disclosures;

/**
 * Read-only device checks; isVersionInstalled adds a lowest version code to the installed check.
 */
public interface FeatureToggles {
	public boolean isDirty();
	public boolean isInstalled(String packageName);
	public boolean isVersionInstalled(String packageName, int minVersion);
	public boolean isReady();
	public boolean isVisible();
	public boolean isEnabled();
}
