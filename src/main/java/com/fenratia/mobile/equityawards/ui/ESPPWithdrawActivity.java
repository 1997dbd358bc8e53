package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.os.Bundle;

import com.fenratia.mobile.activity.BaseActivity;

/**
 * Shows EsppPurchasePeriodSummaryFragment with the launching intent's extras as its arguments.
 */
public class ESPPWithdrawActivity extends BaseActivity
{
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Set the layout for the activity
		setContentView(R.layout.activity_fragment_container);

		// Deactivate action bar input
		disableInput();

		// Check to see if the fragment container is present
		if (findViewById(R.id.fragment_container) != null)
		{
			// Return from previous state
			if (savedInstanceState != null)
			{
				// The fragment manager restores the fragment, so only action-bar interactivity is
				// reapplied; an absent flag means enabled.
				setInteractive(savedInstanceState.getBoolean("ActionBarEnabled", true));
				return;
			}

			// Create a new fragment to be placed in the activity layout
			final EsppPurchasePeriodSummaryFragment fragment = new EsppPurchasePeriodSummaryFragment();

			// In case this activity was started with special instructions from an
			// Intent, pass the Intent's extras to the fragment as arguments
			fragment.setArguments(getIntent().getExtras());

			// Add the fragment to the 'fragment_container' FrameLayout
			getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
		}
	}

	@Override
	public CharSequence getPageTitle()
	{
		return getString(R.string.espp_current_withdraw_page_title);
	}
}
