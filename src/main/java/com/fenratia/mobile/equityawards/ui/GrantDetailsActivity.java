package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.os.Bundle;

import com.fenratia.mobile.activity.BaseActivity;

/**
 * Passes the intent's extras for the selected grant on to its details fragment.
 */
public class GrantDetailsActivity extends BaseActivity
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
				// On recreation the existing AwardInfoFragment is restored for us, so only
				// action-bar interactivity is reapplied, defaulting to enabled.
				setInteractive(savedInstanceState.getBoolean("ActionBarEnabled", true));
				return;
			}

			// Create a new fragment to be placed in the activity layout
			AwardInfoFragment grantDetailFragment = new AwardInfoFragment();

			// In case this activity was started with special instructions from an
			// Intent, pass the Intent's extras to the fragment as arguments
			grantDetailFragment.setArguments(getIntent().getExtras());

			// Add the fragment to the 'fragment_container' FrameLayout
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, grantDetailFragment, null).commit();

		}

	}

	@Override
	public CharSequence getPageTitle()
	{
		return getString(R.string.grant_details_page_title);
	}

}
