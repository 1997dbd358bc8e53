package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.os.Bundle;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.event.bus.AnalyticsTracker;

/**
 * Shows EAwardActionsFragment with the intent's extras and records timing for the grant agreement
 * screen.
 */
public class GrantAgreementActivity extends BaseActivity
{
	@Inject
	AnalyticsTracker analytics;

	@Override
	protected void onCreate(Bundle savedInstanceState)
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
				// The fragment is restored by the fragment manager, so only action-bar
				// interactivity is reapplied, enabled when the flag is absent.
				setInteractive(savedInstanceState.getBoolean("ActionBarEnabled", true));
				return;
			}

			// Create a new fragment to be placed in the activity layout
			EAwardActionsFragment grantActionsFragment = new EAwardActionsFragment();

			// In case this activity was started with special instructions from an
			// Intent, pass the Intent's extras to the fragment as arguments
			grantActionsFragment.setArguments(getIntent().getExtras());

			// Add the fragment to the 'fragment_container' FrameLayout
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, grantActionsFragment, null).commit();

		}

		// Reached only on first creation or when the container is missing, because the restore
		// path returns earlier.
		analytics.logTiming("EAC Grant Agreement", 0L);
	}

	@Override
	public CharSequence getPageTitle()
	{
		return getString(R.string.grant_agreement_page_title);
	}

}
