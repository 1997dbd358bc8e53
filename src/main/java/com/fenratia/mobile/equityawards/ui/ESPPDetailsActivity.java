/*
 * Shows one ESPP plan's details from a plan parcelable in the launch intent. The page title is the
 * plan name followed by a suffix string.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.retail.equityawards.model.share.EmployeeStockPurchasePlan;

public class ESPPDetailsActivity extends BaseActivity
{
	/**
	 * Keeps its initial value when no plan was passed; in that case no fragment is added either.
	 */
	private String title = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.setMenuResource(7);

		setContentView(R.layout.activity_fragment_container);

		final Intent currentIntent = getIntent();
		final EmployeeStockPurchasePlan plan = (EmployeeStockPurchasePlan) currentIntent.getParcelableExtra("DETAILS_PARCELABLE");

		if (plan != null)
		{
			// Rebuilt on every creation, so the title survives recreation even though the fragment
			// is added only the first time.
			title = plan.getName() + " " + getString(R.string.espp_details);

			if (savedInstanceState == null)
			{
				final EsppPlanDetailFragment fragment = EsppPlanDetailFragment.newInstance(plan);
				showFragment(R.id.fragment_container, fragment);
			}

		}

		clearDelegate();
	}

	@Override
	public CharSequence getPageTitle()
	{
		return title;
	}
}
