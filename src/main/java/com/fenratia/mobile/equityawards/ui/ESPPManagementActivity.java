/*
 * Hosts the ESPP management screen in a tagged fragment. A newly chosen purchase period is passed
 * into that fragment's view model, whether it arrives as an activity result or through a new
 * intent.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;

public class ESPPManagementActivity extends BaseActivity
{
	private AwardsOverviewFragment managementFragment;

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set the layout for the activity
		setContentView(R.layout.activity_fragment_container);
		// Deactivate action bar input
		disableInput();

		if (savedInstanceState == null)
		{
			managementFragment = AwardsOverviewFragment.newInstance();
			addFragmentWithTag(R.id.fragment_container, managementFragment, AwardsOverviewFragment.TAG21);
		}
		else
		{
			// The tag lookup restores the reference after recreation, and both handlers below need
			// it.
			managementFragment = (AwardsOverviewFragment) getSupportFragmentManager().findFragmentByTag(AwardsOverviewFragment.TAG21);
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		switch (requestCode)
		{
			// A successful result with data marks its period as selected, and a successful result
			// without data does nothing. Any other result code falls through to default and goes
			// to super.
			case 10001:
				if (resultCode == Activity.RESULT_OK)
				{
					if (data != null)
					{
						final EsppPurchasePeriod newlySelectedPurchasePeriod = (EsppPurchasePeriod) data.getParcelableExtra("ESPP_PURCHASE_PERIOD");
						managementFragment.getViewModel().markPeriodSelected(newlySelectedPurchasePeriod);
					}
					break;
				}
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	@Override
	public void onNewIntent(final Intent intent)
	{
		super.onNewIntent(intent);
		// Intents without this extra leave the selection unchanged.
		if (intent.hasExtra("ESPP_PURCHASE_PERIOD"))
		{
			managementFragment.getViewModel().markPeriodSelected((EsppPurchasePeriod) intent.getParcelableExtra("ESPP_PURCHASE_PERIOD"));
		}

	}

	@Override
	public CharSequence getPageTitle()
	{
		return getString(R.string.espp_management_title);
	}
}
