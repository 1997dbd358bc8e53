/*
 * Hosts OrderStatusFragment in a frame layout and adds an account selector built from the
 * positions snapshot that PageState holds. The fragment is created with the intent's extras on
 * first launch, and after recreation it is found again by its TAG instead of being added a second
 * time. The selector is rebuilt from the same snapshot whenever the options menu is created or the
 * configuration changes. setHeaderVisibility and displayOrderDetails let other code show or hide
 * the selector and open order details through the hosted fragment.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;

import com.google.inject.Inject;
import com.fenratia.mobile.account.PositionsSnapshot;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.accountselector.AccountSelectionListener;
import com.fenratia.mobile.activity.BaseActivity;

public class OrderStatusActivity extends BaseActivity    
	
{

	@Inject
	private PageState statusService;
	
	OrderStatusFragment statusFragment;
	/**
	 * The listener holds this activity and is reused every time the selector is rebuilt.
	 */
	private AccountSelectionListener accountSelectorListener = new AccountSelectedOrderStatusListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.common_frame_layout);

		// if there is a view to hold the fragments, proceed
		if (findViewById(R.id.frame_layout_container) != null) {

				if (savedInstanceState != null) {
					// After recreation the fragment manager has already restored the fragment, so
					// it is looked up by TAG rather than created again.
					statusFragment = (OrderStatusFragment) getSupportFragmentManager().findFragmentByTag(OrderStatusFragment.TAG);
				}
				if (statusFragment == null) {
					// create the home fragment and give it some arguments
					statusFragment = new OrderStatusFragment();
					statusFragment.setArguments(getIntent().getExtras());

					// add the fragment to it's container
					getSupportFragmentManager().beginTransaction().add(R.id.frame_layout_container, statusFragment, OrderStatusFragment.TAG).commit();
				}
			}
	}

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        boolean result = super.onCreateOptionsMenu( menu );
        
        // The selector is rebuilt from the snapshot's account list and first alliance each time
        // the menu is created.
        PositionsSnapshot positionsData = statusService.getPageResponse();
        setAccountSelection(accountSelectorListener, positionsData.getAccountList(), positionsData.getFirstAlliance());

        return result;
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Rebuilt on a configuration change too, with the same data as in onCreateOptionsMenu.
		PositionsSnapshot positionsData = statusService.getPageResponse();
        setAccountSelection(accountSelectorListener, positionsData.getAccountList(), positionsData.getFirstAlliance());
	}

	@Override
	public CharSequence getScreenTitle()
	{
		return getString( R.string.trade_header_orderStatus );
	}
	/**
	 * hide and show the account selector
	 **/
	public void setHeaderVisibility( int type )
	{
	    // The selector may not exist yet, for example before the menu is created, so the
	    // visibility change is skipped while it is null.
	    if( getAccountSelector() != null )
	    {
		getAccountSelector().setVisibility( type );
	    }
	}

	/**
	 * Opens the details of the given order ids through the hosted list fragment.
	 */
	public void displayOrderDetails(String[] orderIds)
	{
		// Uses the fragment reference set in onCreate, which points to the restored instance after
		// recreation.
		statusFragment.openOrderDetails(orderIds);
	}
}
