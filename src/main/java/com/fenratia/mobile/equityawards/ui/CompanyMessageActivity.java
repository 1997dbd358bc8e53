package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.os.Bundle;

import com.fenratia.mobile.activity.BaseActivity;

/**
 * Shows QuoteFragment, handing it the launching intent's extras as arguments.
 */
public class CompanyMessageActivity extends BaseActivity
{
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
				// The restored fragment is already in the container, so only action-bar
				// interactivity is reapplied, defaulting to enabled when the saved flag is absent.
				setInteractive(savedInstanceState.getBoolean("ActionBarEnabled", true));
				return;
			}

			// Create a new fragment to be placed in the activity layout
			QuoteFragment detailsFragment = new QuoteFragment();

			// In case this activity was started with special instructions from an
			// Intent, pass the Intent's extras to the fragment as arguments
			detailsFragment.setArguments(getIntent().getExtras());

			// Add the fragment to the 'fragment_container' FrameLayout
			getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, detailsFragment).commit();
		}

	}

	@Override
	public CharSequence getPageTitle()
	{
		return getString(R.string.company_message_page_title);
	}
}
