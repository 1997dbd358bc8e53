/*
 * Supplies three trade pages to a caching pager: equity order entry at position 0, an option page
 * at 1 and mutual fund trade at 2. setFragmentArguments must be called before any page is created,
 * because getItem reads each page's arguments from that map under the keys equity, option and
 * mutualFund. When the pager queries positions, entry fragments are reset and refreshed first.
 */
package com.fenratia.mobile.activity.trade;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.fenratia.mobile.activity.ActivityNavigator;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.dialog.CachingPagerAdapter;

import java.util.HashMap;

/**
 * Pager adapter that provides the equity, option and mutual fund trade pages. Each page
 * receives its arguments from the mapping keyed by tab name.
 */
public class TradePagerAdapter extends CachingPagerAdapter {

	private HashMap<String, Bundle> fragmentArguments;

	private BaseActivity activity;
	/**
	 * Constructor for the PagerAdapter.
	 *
	 * @param fm - the fragment manager
	 * @param activity - the activity hosting the pages
	 */
	public TradePagerAdapter(FragmentManager fm, BaseActivity activity) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {

		Fragment selectedFragment = null;
		switch (position) {
		case 0:
			selectedFragment = new EquityOrderEntryFragment();
			selectedFragment.setArguments(fragmentArguments.get("equity"));
			break;
		case 1:
			Bundle bundle = fragmentArguments.get("option");
			ActivityNavigator navigator = activity.getInstance(ActivityNavigator.class);
			// The option page class is not fixed here: it is the class returned by the activity's
			// navigator from getLoginClass, instantiated by name with the option bundle.
			selectedFragment = Fragment.instantiate(activity, navigator.getLoginClass().getName(), bundle);
			break;
		case 2:
			selectedFragment = new MutualFundTradeActivity();
			selectedFragment.setArguments(fragmentArguments.get("mutualFund"));
			break;
		}
		return selectedFragment;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public int getItemPosition(Object object) {

	    // This runs each time the pager re-queries a page's position, so both kinds of entry
	    // fragment have their form or model reloaded and their account data refreshed.
	    if (object instanceof BaseOrderEntryFragment) {
	        BaseOrderEntryFragment fragment = (BaseOrderEntryFragment)object;
	        fragment.resetOrderForm();
	        fragment.refreshAccount();
	    } else if (object instanceof ComplexTradeEntryFragment) {
	    	ComplexTradeEntryFragment fragment = (ComplexTradeEntryFragment) object;
	    	fragment.requestInitialModelIf(false);
	    	fragment.refreshAccountSelector();
	    }

	    return super.getItemPosition(object);
	}

	public void setFragmentArguments(HashMap<String, Bundle> arguments) {
		fragmentArguments = arguments;
	}

}
