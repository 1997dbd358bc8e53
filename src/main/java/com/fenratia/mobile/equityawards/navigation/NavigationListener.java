package com.fenratia.mobile.equityawards.navigation;

/**
 * NavigationListener is a callback interface for making navigation calls in the view layer.
 * 
 */
public interface NavigationListener
{
	/**
	 * Sets the progress spinner visibility.
	 * 
	 * @param visible
	 *          True to show the progress, false to hide it.
	 */
	void setProgressVisible(boolean visible);

	/**
	 * Navigates to a new activity.
	 * 
	 * @param cls
	 *          The activity to switch to.
	 */
	void navigateTo(Class<?> cls);

	/**
	 * Sets the error message visibility.
	 * 
	 * @param visible
	 *          True to show the error message, false to hide it.
	 */
	void setErrorVisible(boolean visible);

	/**
	 * Sets the content visibility.
	 * 
	 * @param visible
	 *          True to show the content, false to hide it.
	 */
	void setContentVisible(boolean visible);

	/**
	 * Sets the empty message visibility.
	 * 
	 * @param visible
	 *          True to show the empty message, false to hide it.
	 */
	void setEmptyVisible(boolean visible);
}
