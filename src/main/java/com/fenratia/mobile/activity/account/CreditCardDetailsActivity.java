/*
 * Container screen that places a CreditCardBalanceFragment in its holder and takes its title from
 * that fragment. On first creation it reads the summary from the intent and passes it on in the
 * fragment's arguments. On recreation it relies on the fragment the fragment manager restores, and
 * details stays unset. The fragment calls onSelected from onResume, which stores the title that
 * getScreenTitle returns.
 */
package com.fenratia.mobile.activity.account;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.account.widget.AccountSelectionListener;
import com.fenratia.mobile.indicator.OrderDetailsSummary;

public class CreditCardDetailsActivity extends BaseActivity 
								implements AccountSelectionListener {

	public final static String DETAILS_INFO_KEY = "CC_BALANCE_DETAILS_INFO";
	private OrderDetailsSummary details;
	/**
	 * Null until the fragment first resumes, so getScreenTitle can return null before then.
	 */
	private String pageTitle;
	
	/* (non-Javadoc)
	 * @see com.fenratia.mobile.activity.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_credit_card_details_container);
		if(savedInstanceState == null) {
			details = (OrderDetailsSummary)getIntent().getSerializableExtra(DETAILS_INFO_KEY);
			clearDelegate();
			showBalanceFragment();
		}
	}
	
	private void showBalanceFragment() {
		CreditCardBalanceFragment frag = new CreditCardBalanceFragment();
		Bundle args = new Bundle();
		args.putSerializable(CreditCardBalanceFragment.DETAILS_INFO_KEY, details);
		frag.setArguments(args);
		
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.credit_card_fragment_holder, frag);
		transaction.commit();
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.activity.BaseActivity#getScreenTitle()
	 */
	@Override
	public CharSequence getScreenTitle() {
		return pageTitle;
	}
	
	/* (non-Javadoc)
	 * @see com.fenratia.mobile.activity.account.widget.AccountSelectionListener#onSelected(java.lang.String)
	 */
	@Override
	public void onSelected(String title) {
		pageTitle = title;
		clearDelegate();
	}
}
