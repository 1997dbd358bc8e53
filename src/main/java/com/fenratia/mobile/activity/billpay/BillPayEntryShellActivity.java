package com.fenratia.mobile.activity.billpay;

import android.os.Bundle;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;

/**
 * Shell activity hosting the bill pay entry screen.
 */
public class BillPayEntryShellActivity extends BaseActivity {

	/**
	 * Performs basic page initialization; including calls to onCreate() for all parent classes.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_shell_layout);
		this.onStatusChanged(2);
		
		// Adding only when there is no saved state avoids a second copy, since the fragment
		// manager restores the first.
		if (savedInstanceState == null)
		{
            PayBillFragment paybillFragment = new PayBillFragment();

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contentView, paybillFragment)
                    .commit();
            // commit only schedules the transaction, so the fragment is not yet attached when
            // these arguments are set.
            paybillFragment.setArguments(getIntent().getExtras());
		}
	}
	
	@Override
	public CharSequence getHeaderTitle()
	{
		return null;
	}
}
