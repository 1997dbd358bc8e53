package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenratia.mobile.activity.BaseActivity;

/**
 * Shows EsppPurchasePeriodFragment and forwards the extras of later intents to it.
 */
public class ESPPCurrentEnrollmentActivity extends BaseActivity
{
	/**
	 * Created here, or found in the container on the restore path.
	 */
	private EsppPurchasePeriodFragment enrollmentFragment;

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
				// The fragment manager restores the fragment; action-bar interactivity is
				// reapplied, enabled when the flag is absent.
				setInteractive(savedInstanceState.getBoolean("ActionBarEnabled", true));
				enrollmentFragment = (EsppPurchasePeriodFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
			}
			else
			{
				// Create a new fragment to be placed in the activity layout
				enrollmentFragment = new EsppPurchasePeriodFragment();

				// In case this activity was started with special instructions from an
				// Intent, pass the Intent's extras to the fragment as arguments
				enrollmentFragment.setArguments(getIntent().getExtras());

				// Add the fragment to the 'fragment_container' FrameLayout
				getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, enrollmentFragment).commit();
			}
		}
	}

	@Override
	public void onNewIntent(final Intent intent)
	{
		super.onNewIntent(intent);
		// The new intent becomes this activity's OK result so the caller receives its extras, and
		// the fragment is updated with the same extras.
		setResult(Activity.RESULT_OK, intent);
		enrollmentFragment.updatePurchasePeriodArguments(intent.getExtras());
	}

	@Override
	public CharSequence getPageTitle()
	{
		return getString(R.string.espp_current_enrollment_page_title);
	}
}
