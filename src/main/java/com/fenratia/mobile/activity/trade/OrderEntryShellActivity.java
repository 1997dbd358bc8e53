/*
 * Hosts a single order-entry fragment chosen from intent extras. Trade type 1, or type 0 with the
 * multi-leg flag, gets an options fragment built by reflection from the class that
 * ActivityNavigator's getLoginClass returns. Plain type 0 gets EquityOrderEntryFragment, 2 gets
 * MutualFundTradeActivity, and any other type throws. The fragment receives all of the intent's
 * extras as arguments. It is added only on first creation; after recreation the fragment manager
 * restores it.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import android.os.Bundle;

import com.fenratia.mobile.activity.ActivityNavigator;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.dialog.BaseFragment;

/**
 * This activity is acting as a shell for the loading of the correct type of
 * trades
 */
public class OrderEntryShellActivity extends BaseActivity
{

    public static final String EXTRA_ORDER_ENTRY_TYPE = "INTENTKEY_ORDERENTRYTYPE";

    public static final String EXTRA_ORDER_MULTI = "INTENTKEY_ORDERMULTI";

    private static final String CLASS_NAME = TradeTabActivity.class.getName();

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
	super.onCreate( savedInstanceState );
	setContentView( R.layout.activity_order_entry_shell_layout );
	// Skipped on recreation because the fragment manager re-adds the existing fragment, and adding
	// it again would stack a duplicate.
	if( savedInstanceState == null )
	{
	    BaseFragment fragment = null;
	    // trade types: 0 = equity, 1 = options, 2 = mutual fund
	    int currentTab = getIntent().getIntExtra( EXTRA_ORDER_ENTRY_TYPE, 0 );
	    boolean multiLeg = getIntent().getBooleanExtra( EXTRA_ORDER_MULTI, false );
	    // For example, type 0 with the multi flag set, or type 1 with any flag, both open the
	    // options entry.
	    if( ( 0 == currentTab && multiLeg ) || ( 1 == currentTab ) )
	    {
		fragment = createOptionsFragment();
	    }
	    else if( 0 == currentTab )
	    {
		fragment = new EquityOrderEntryFragment();
	    }
	    else if( 2 == currentTab )
	    {
		fragment = new MutualFundTradeActivity();
	    }
	    else
	    {
		throw new RuntimeException( "unknown tradeType: " + currentTab );
	    }
	    // The order details are passed on unchanged as fragment arguments.
	    fragment.setArguments( getIntent().getExtras() );

	    getSupportFragmentManager().beginTransaction().add( R.id.contentView, fragment ).commit();
	}

	onDialogResult( R.string.trade_tabHost_tab_trade );

    }

    private BaseFragment createOptionsFragment()
    {
	BaseFragment fragment = null;
	try
	{
	    // The reflective call needs a public no-argument constructor; any failure, including a
	    // wrong class type, is logged and gives null.
	    fragment = (BaseFragment)getInstance(ActivityNavigator.class).getLoginClass().getConstructor().newInstance();
	}
	catch( Exception e )
	{
	    logger.error( CLASS_NAME, "Failed creating instance of options order entry fragment." );
	    fragment = null;
	    return fragment;
	}
	return fragment;
    }

    @Override
    public CharSequence getScreenTitle()
    {
	return getString( R.string.trade_tabHost_tab_trade );
    }
}
