/*
 * Thin host that puts a BrokerageBalanceDetailsFragment in a frame layout and gives it every extra
 * of its own intent as arguments, so the fragment reads the same keys that are sent here.
 */
package com.fenratia.mobile.activity.account;

import android.os.Bundle;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.state.ViewState;

public class RetailBrkrBalanceDetailsActivity extends BaseActivity {

	public static final String DETAIL_VIEW_KEY = "INTENTKEY_DETAILVIEW";
	public static final String REPLY_KEY = "INTENTKEY_REPLY";
	
	public static final int VIEW_MODE_FIRST = 0;
	public static final int VIEW_MODE_SECOND = 1;
	public static final int VIEW_MODE_THIRD = 2;	
	
	@Inject
	private ViewState balanceService;
    
	private BrokerageBalanceDetailsFragment detailsFragment;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_frame_layout);
		
		// The fragment is added only on first creation when the layout has the container.
		if (savedInstanceState == null && !(findViewById(R.id.frame_layout_container) == null)) {
			detailsFragment = new BrokerageBalanceDetailsFragment();
			/* Send originating intent's extras to BrokerageBalanceDetailsFragment */
			Bundle args = new Bundle();
			args.putAll(getIntent().getExtras());
			detailsFragment.setArguments(args);
			// The fragment is added under the tag TAG_BALANCE_DETAILS. After recreation the
			// restored instance is kept, and detailsFragment stays null in the new activity.
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.frame_layout_container, detailsFragment, "TAG_BALANCE_DETAILS")
					.commit();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.fenratia.mobile.activity.BaseActivity#getScreenTitle()
	 */
	@Override
	public CharSequence getScreenTitle() {
		return null;
	}
}
