/*
 * Lists one company's equity award accounts from an AwardsSummary2 passed in the Intent under
 * EXTRA_DETAILS_INFO. Its company name, accounts, total and unvested value are fed to an
 * EquityAwardsAdapter. The utility bar shows the Intent's Timestamp extra, and its refresh is
 * turned off. getScreenTitle returns null.
 */
package com.fenratia.mobile.activity.account;

import android.os.Bundle;
import android.widget.ListView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.account.widget.EquityAwardsAdapter;
import com.fenratia.mobile.retail.equityawards.model.AwardsSummary2;
import com.fenratia.mobile.widget.UtilityBar;

import java.util.Calendar;

public class AccountSummaryEquityAwardsDetailsActivity extends BaseActivity {

	public static final String EXTRA_DETAILS_INFO = "INTENTKEY_DETAILSINFO";
	
	private AwardsSummary2 awardDetails;
	
	private ListView awardsList;
	
	private UtilityBar utilityBar;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_summary_equityawards_details);
		
		awardDetails = (AwardsSummary2) getIntent().getSerializableExtra(EXTRA_DETAILS_INFO);
		
		EquityAwardsAdapter adapter = new EquityAwardsAdapter(this);
		// The details extra is required: if it is absent, awardDetails is null and this line
		// throws.
		adapter.setDetails(awardDetails.getCompanyName(), awardDetails.getAccounts(), awardDetails.getTotal(), awardDetails.getUnvestedValue());
		
		// Views are looked up only after setContentView has inflated the layout.
		initViews();
		
		awardsList.setAdapter(adapter);
	}
	
	 private void initViews() {
		 awardsList = (ListView) findViewById(R.id.account_summary_equityawards_details_list);
		 utilityBar = (UtilityBar) findViewById(R.id.common_utilityBar);
		 utilityBar.setLastUpdated((Calendar)getIntent().getSerializableExtra("Timestamp"));
		 utilityBar.setRefreshable(false);
	 }
	 
	@Override
	public CharSequence getScreenTitle() {
		return null;
	}

}
