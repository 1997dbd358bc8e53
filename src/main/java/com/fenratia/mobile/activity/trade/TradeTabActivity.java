package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.fenratia.mobile.activity.BaseTabActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Provides tabs for the Equity, Option and Mutual Fund ticket pages.
 */
public class TradeTabActivity extends BaseTabActivity implements ViewPager.OnPageChangeListener {

    /**
     * The key for the equity tab, which is also used as the name of the tab.
     */
    public static final String EQUITY_TAB =  "equity";

    /**
     * The key for the option tab, which is also used as the name of the tab.
     */
    public static final String OPTION_TAB = "option";

    /**
     * The key for the mutual fund tab, which is also used as the name of the tab.
     */
    public static final String MUTUAL_FUND_TAB = "mutualFund";

    /**
     * Page indexes must match the title order in setupTabs and the mappings in selectTab,
     * onPageSelected and createIntent.
     */
    public static final int PAGE_EQUITY      = 0;

    public static final int PAGE_OPTION      = 1;

    public static final int PAGE_MUTUAL_FUND = 2;
    
    /**
     * Tag for this class.
     */
    private static final String TAG = TradeTabActivity.class.getName();

	/**
	 * A reference to the pager adapter that this tab activity uses.
	 */
	private TradePagerAdapter pagerAdapter;

    /**
     * A map of tab names to bundles.
     */
    private HashMap<String, Bundle> tabBundles;

    /**
     * The key of the currently selected tab.
     */
    private String                 currentTab;

    /**
     * This is the tab whose bundle onPageSelected clears when the user leaves that page.
     */
    private String                 selectedTab      = null;

    /**
     * This is set when launch extras exist, so the first page change keeps them instead of
     * clearing them. It is used once.
     */
    private boolean                keepBundle       = false;

    private Bundle                 tabExtras        = null;

	/* (non-Javadoc)
	 * @see android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set the menu resource
		super.setMenuResource(2);

        final Intent incomingIntent = getIntent();
        final Bundle extras = incomingIntent.getExtras();
        // First launch takes the tab from the intent. Recreation takes it from the state saved in
        // onSaveInstanceState.
        if (savedInstanceState == null){
        	currentTab = incomingIntent.getStringExtra("INTENTKEY_SELECTEDTAB");
        }else{
        	currentTab = savedInstanceState.getString("currentTab");
        }
        
        if (this.currentTab == null) {
            // Default tab is equity
            this.currentTab = EQUITY_TAB;
        }
        setupTabs(currentTab, extras);
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void onNewIntent(final Intent incomingIntent) {
        setIntent(incomingIntent);
        // An intent without a tab key only replaces the stored intent. The tab and bundles stay
        // unchanged.
        if (incomingIntent.getStringExtra("INTENTKEY_SELECTEDTAB") == null)
        	return;
        
        this.currentTab = incomingIntent.getStringExtra("INTENTKEY_SELECTEDTAB");
        
        // Only the requested tab's arguments are replaced with the new extras.
        tabBundles.put(this.currentTab, incomingIntent.getExtras());
        this.pagerAdapter.setFragmentArguments(tabBundles);
    }

	/**
	 * {@inheritDoc}
	 */
    @Override
    public void onResume() {
        // This reapplies currentTab on every resume, because onNewIntent may have changed it.
        selectTab(this.currentTab);
        super.onResume();
    }

    private void setupTabs(final String currentTab, final Bundle extras) {
        tabBundles = new HashMap<String, Bundle>(3);
        tabViewPager.addOnPageChangeListener(this);
        this.tabExtras = null;
        if (extras != null) {
            // The extras are copied, so clearing the tab bundle later does not touch the intent's
            // own extras.
            tabExtras = new Bundle(extras);
            this.keepBundle = true;
        }
        final ArrayList<String> titles = new ArrayList<String>();
        // Only the starting tab receives the extras; the other tabs get null. Titles are added in
        // page order.
        tabBundles.put(EQUITY_TAB, EQUITY_TAB.equals(currentTab) ? tabExtras : null);
        titles.add(getString(R.string.trade_tabHost_tab_equity));
        tabBundles.put(OPTION_TAB, OPTION_TAB.equals(currentTab) ? tabExtras : null);
        titles.add(getString(R.string.trade_tabHost_tab_option));
        tabBundles.put(MUTUAL_FUND_TAB, MUTUAL_FUND_TAB.equals(currentTab) ? tabExtras : null);
        titles.add(getString(R.string.trade_tabHost_tab_mutualFund));
        this.selectedTab = currentTab;
        clearDelegate();
        pagerAdapter = new TradePagerAdapter(this.getSupportFragmentManager(), this);
        pagerAdapter.setFragmentArguments(tabBundles);
        setupTabs(titles);
        tabViewPager.setAdapter(pagerAdapter);
        selectTab(currentTab);
        scrollToCurrentTab();
    }
	
	/**
	 * Start a new instance of the trade tab activity and set the tab to the currently-selected tab.
	 * @param source The source from which this method was executed. 
	 * @param tabIndex The index of the tab that should be selected.
	 */
	public static void start(final Activity source, final int tabIndex) {
		TradeTabActivity.start(source, tabIndex, null);
	}
	
	/**
	 * Start a new instance of the trade tab activity and set the tab to the currently-selected tab.
	 * @param source The source from which this method was executed. 
	 * @param tabIndex The index of the tab that should be selected.
	 * @param extras Extras to pass to the activity.
	 */
	public static void start(final Activity source, final int tabIndex, final Bundle extras) {
		source.startActivity(createIntent(source, tabIndex, extras));
	}

	public static Intent createIntent(final Activity source, final int tabIndex, final Bundle extras) {
		String currentTab;
		// Any index other than option or mutual fund opens the equity tab.
		switch (tabIndex) {
		case PAGE_OPTION:
			currentTab = OPTION_TAB;
			break;
		case PAGE_MUTUAL_FUND:
			currentTab = MUTUAL_FUND_TAB;
			break;
		default:
			currentTab = EQUITY_TAB;
		}   
		Intent intent = new Intent(source, TradeTabActivity.class);
		// CLEAR_TOP removes activities above an existing instance of this activity in the task.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("INTENTKEY_SELECTEDTAB", currentTab);
		if (extras != null) {
			intent.putExtras(extras);
		}
		return intent;
	}	
	
	@Override
		protected void onSaveInstanceState(Bundle outState) {
			outState.putString("currentTab", currentTab);
			super.onSaveInstanceState(outState);
	}

    /**
     * Select the specified tab.
     * @param tabTag The name of the tab to select.
     */
    private void selectTab(final String tabTag) {
        // An unknown tag leaves the pager on its current page.
        if (tabTag.equals(EQUITY_TAB)) {
        	tabViewPager.setCurrentItem(PAGE_EQUITY);
        } else if (tabTag.equals(OPTION_TAB)) {
        	tabViewPager.setCurrentItem(PAGE_OPTION);
        } else if (tabTag.equals(MUTUAL_FUND_TAB)) {
        	tabViewPager.setCurrentItem(PAGE_MUTUAL_FUND);
	    }
    }

	@Override
	public CharSequence getHeaderTitle() {
		return getString(R.string.trade_tabHost_tab_trade);
	}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        /* no-op */
    }

    @Override
    public void onPageSelected(int position) {
        // This is the bundle of the tab being left. Its contents are cleared unless keepBundle is
        // still set, so launch extras survive only the first page change.
        Bundle tabBundle = tabBundles.get(selectedTab);

        if (tabBundle != null) {
            if (keepBundle) {
                keepBundle = false;
            }
            else {
                tabBundle.clear();
            }
        }
        tabBundles.put(selectedTab, tabBundle);

        // When tabExtras is set, the left tab's bundle is merged into it, and it becomes the
        // equity tab's arguments.
        if (tabExtras != null) {
            if (tabBundle != null) {
                tabExtras.putAll(tabBundle);
            }
            tabBundles.put(EQUITY_TAB, tabExtras);
        }
        // Positions outside 0 to 2 leave currentTab unchanged.
        if (position == PAGE_EQUITY) {
            currentTab = EQUITY_TAB;
        }else if (position == PAGE_OPTION) {
            currentTab = OPTION_TAB;
        }else if (position == PAGE_MUTUAL_FUND) {
            currentTab = MUTUAL_FUND_TAB;
        }
        
        clearDelegate();
        selectedTab = currentTab;
    
        // The arguments are reset and the data change is signalled, so the adapter sees the
        // cleared bundles.
        this.pagerAdapter.setFragmentArguments(tabBundles);
        this.pagerAdapter.notifyDataSetChanged();
        
        scrollToCurrentTab();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        /* no-op */
    }

    public Bundle getTabExtras() {
        return tabExtras != null ? tabExtras : null;
    }

    public void clearTabExtras() {
        tabExtras = null;
    }

    @Override
    public void onBackPressed() {
        feedbackManager.setActive(false);
        super.onBackPressed();
    }

    @Override
    public boolean handleIntent(final Intent intent) {
        feedbackManager.setActive(false);
        return true;
    }

}
