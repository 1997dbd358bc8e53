package com.fenratia.mobile.appwidget;

/**
 * Implemented by widget features that can be refreshed and matched
 * against incoming data.
 */
public interface Refreshable
{
	/**
	 * Updates the view.
	 */
	void reset();

	/**
	 * Checks whether this feature matches the given data.
	 * 
	 * @param data Data to check against this feature.
	 * @return True if this Refreshable feature exists for 'data'.
	 */
	boolean matches(Object data);

	/**
	 * Returns true while this feature is active.
	 */
	boolean isActive();
}
