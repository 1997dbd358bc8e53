/*
 * Shows the award-details screen. It reads the IPO flag from the launch intent, false if absent,
 * and gives it to a new details fragment in the shared container layout on first creation.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;

import com.fenratia.mobile.activity.BaseActivity;

public class AwardDetailsActivity extends BaseActivity
{

	/**
	 * Intent extra key for the IPO flag; AwardSummaryActivity sets it when it opens this screen.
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
			final AwardDetailsFragment fragment = AwardDetailsFragment.newInstance(isIPO);
			showFragment(R.id.fragment_container, fragment);
		}
	}

	@Override
	public CharSequence getPageTitle()
	{
		return getString(R.string.award_details_page_title);
	}

}
