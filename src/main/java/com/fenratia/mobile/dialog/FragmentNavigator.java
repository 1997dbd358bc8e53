package com.fenratia.mobile.dialog;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * This is an interface for a callback class which can navigate to a different
 * Fragment
 */
public interface FragmentNavigator {

	/**
	 * Each call names the activity, the page, its tag, and whether to keep a back entry.
	 */
	public void showFragment(FragmentActivity context, Fragment newPageFragment, String phoneTag, boolean addToBackStack);
}
