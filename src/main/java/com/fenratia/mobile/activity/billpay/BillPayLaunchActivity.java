package com.fenratia.mobile.activity.billpay;

import android.os.Bundle;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;

/**
 * Shell activity hosting the bill pay launch screen.
 */
public class BillPayLaunchActivity extends BaseActivity {

	/**
	 * Performs basic screen initialization; including calls to onCreate() for all parent classes
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_shell_layout);
		
		// Adding only on first creation avoids a duplicate fragment after recreation.
		if (savedInstanceState == null)
		{
			BillPayLaunchFragment launch = new BillPayLaunchFragment();
			
			getSupportFragmentManager().beginTransaction()
				.add(R.id.contentView, launch)
				.commit();
			
			// commit only schedules the transaction, so these arguments are in place before the
			// fragment attaches.
			launch.setArguments(getIntent().getExtras());
		}
        onDialogResult(R.string.navigation_item_label_billpay);
	}
	
	@Override
	public CharSequence getHeaderTitle()
	{
		return this.getResources().getString(R.string.billpay_page_header_title);
	}
}
