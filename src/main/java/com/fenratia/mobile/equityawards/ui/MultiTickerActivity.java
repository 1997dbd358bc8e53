/*
 * Shows the symbol filter screen: a filter fragment in a plain frame layout, with action-bar input
 * disabled.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.os.Bundle;

import com.fenratia.mobile.activity.BaseActivity;

public class MultiTickerActivity extends BaseActivity
{

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Set the layout for the activity
		setContentView(R.layout.common_frame_layout);
		disableInput();

		// Added only on first creation; after recreation the fragment manager restores it.
		if (savedInstanceState == null)
			addFragment(R.id.frame_layout_container, SymbolFilterFragment.newInstance());
	}

	@Override
	public CharSequence getPageTitle()
	{
		return getResources().getString(R.string.filter_page_title);
	}
}
