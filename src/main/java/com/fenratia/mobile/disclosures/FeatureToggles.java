package com.fenratia.mobile.disclosures;

/**
 * Read-only checks; isAllowedFor adds an int limit to the currency check.
 */
public interface FeatureToggles {
	public boolean isDirty();
	public boolean isAllowed(String currency);
	public boolean isAllowedFor(String currency, int limit);
	public boolean isReady();
	public boolean isVisible();
	public boolean isEnabled();
}
