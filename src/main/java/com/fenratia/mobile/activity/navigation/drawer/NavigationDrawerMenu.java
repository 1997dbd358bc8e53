/*
 * Drawer menu type that only subclasses SectionedAdapter, passing its Activity straight to the
 * superclass constructor.
 */
package com.fenratia.mobile.activity.navigation.drawer;

import android.app.Activity;

import com.fenratia.mobile.widget.SectionedAdapter;

public class NavigationDrawerMenu extends SectionedAdapter
{
	public NavigationDrawerMenu(Activity activity)
	{
		super(activity);
	}

}
