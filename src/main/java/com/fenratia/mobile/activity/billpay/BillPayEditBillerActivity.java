/*
 * Hosts BillPayEditBillerFragment in the shell layout, creating it on first start with the intent
 * extras as arguments and finding it again after recreation, and picks the header from the
 * fragment's biller type.
 */
package com.fenratia.mobile.activity.billpay;

import android.os.Bundle;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;

public class BillPayEditBillerActivity extends BaseActivity
{
	BillPayEditBillerFragment editFragment;
	
	/**
	 * Performs basic screen initialization; including calls onCreate() for all parent classes.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shell_layout);
		onStatusChanged(2);

		if (savedInstanceState == null)
		{
            editFragment = new BillPayEditBillerFragment();
            // commit() only schedules the transaction, so setting the arguments right after it
            // still happens before the fragment is attached.
            this.getSupportFragmentManager().beginTransaction().add(R.id.contentView, editFragment).commit();

            //pass the intent extras to the fragment
            editFragment.setArguments(getIntent().getExtras());
		}
		else
		{
			// After recreation the fragment manager has already restored the fragment, so looking
			// it up by container id keeps the field pointing at the live instance.
			editFragment = (BillPayEditBillerFragment) this.getSupportFragmentManager().findFragmentById(R.id.contentView);
		}
       onDialogResult(R.string.navigation_item_label_billpay);
	}
	
	@Override
	public CharSequence getHeaderTitle()
	{
		// A biller type of 1 gives the edit header; any other value, or a missing fragment, gives
		// the add header.
		return (editFragment != null && editFragment.getBillerType() == 1) ? this.getResources().getString(R.string.billpay_edit_biller_text_header) : this.getResources().getString(R.string.billpay_add_biller_text_header);
	}
}
