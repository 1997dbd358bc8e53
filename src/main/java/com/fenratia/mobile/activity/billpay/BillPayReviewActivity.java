/*
 * Hosts ReviewBillFragment in the shell layout, passing it the intent extras on first creation,
 * and turns the back button into finishing with RESULT_OK.
 */
package com.fenratia.mobile.activity.billpay;

import android.os.Bundle;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;

/**
 * Shell activity hosting the bill pay review screen.
 */
public class BillPayReviewActivity extends BaseActivity {
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		this.finishOnResult = true;
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_shell_layout);

		this.onStatusChanged(2);
		
		if (savedInstanceState == null)
		{
			ReviewBillFragment review = new ReviewBillFragment();
			
			getSupportFragmentManager().beginTransaction()
				.add(R.id.contentView, review)
				.commit();
			
			review.setArguments(this.getIntent().getExtras());
		}       
        onDialogResult(R.string.navigation_item_label_billpay);
	}
	
	@Override 
	public void onBackPressed()
	{
		// Back returns RESULT_OK instead of the default cancel, so a caller that acts on RESULT_OK
		// treats leaving review the same as finishing it.
		this.setResult(RESULT_OK);
		this.finish();
	}

    @Override
    public CharSequence getHeaderTitle()
    {
            return this.getResources().getString(R.string.billpay_tabHost_tab_payBiller);
    }
}
