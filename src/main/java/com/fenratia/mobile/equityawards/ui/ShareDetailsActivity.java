/*
 * Shows share details. It reads the IPO flag from the launch intent, false if absent, and places a
 * fragment built from it in the container on first creation.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;

import com.fenratia.mobile.activity.BaseActivity;

public class ShareDetailsActivity extends BaseActivity
{

	/**
	 * Same string as AwardDetailsActivity's key; AwardSummaryActivity sets it in
	 * setProgressVisible.
	 */
	public static final String IS_IPO_KEY = "KEY_IS_IPO";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.setMenuResource(7);

		setContentView(R.layout.activity_fragment_container);

		final Intent currentIntent = getIntent();
		final boolean isIPO = currentIntent.getBooleanExtra(IS_IPO_KEY, false);

		if (savedInstanceState == null)
		{
			final ShareDetailsFragment fragment = ShareDetailsFragment.newInstance(isIPO);
			showFragment(R.id.fragment_container, fragment);
		}
	}

	@Override
	public CharSequence getPageTitle()
	{
		return getResources().getString(R.string.share_details_page_title);
	}

}
