/*
 * Builds a research screen with four tabs (quotes, market overview, market news and watchlists),
 * each backed by its own activity and added through a segmented control on the activity's TabHost.
 * onCreate takes the starting tab from the INTENTKEY_SELECTEDTAB string extra, or uses market
 * overview when that extra is absent. It then builds the tabs and selects the starting one.
 * Finally it registers a tab-change listener that toggles the soft keyboard when the quotes tab is
 * entered and hides it on any other tab.
 */
package com.fenratia.mobile.activity.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseTabActivity;
import com.fenratia.mobile.activity.customer.WatchlistsActivity;
import com.fenratia.mobile.activity.marketData.MarketNewsActivity;
import com.fenratia.mobile.activity.marketData.MarketOverviewActivity;
import com.fenratia.mobile.activity.marketData.RecentSymbolsActivity;
import com.fenratia.mobile.widget.TabSegmentedControl;

/**
 * Research Tab Activity
 */
public class ResearchTabActivity extends BaseTabActivity {
    /**
     * Intent extra key that callers set to choose the starting tab; its value should be one of the
     * SELECTEDTAB_ tags below.
     */
    public static final String INTENTKEY_SELECTEDTAB = "INTENTKEY_SELECTEDTAB";

    /**
     * These tags serve as the TabHost tab ids and as values for INTENTKEY_SELECTEDTAB, and
     * initializeSoftInput compares incoming tab ids against SELECTEDTAB_QUOTES.
     */
    public static final String SELECTEDTAB_QUOTES = "quotes";
    public static final String SELECTEDTAB_MARKETOVERVIEW = "market_overview";
    public static final String SELECTEDTAB_MARKETNEWS = "market_news";
    public static final String SELECTEDTAB_WATCHLISTS = "watchlists";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view is set before setupTabs, which adds every segment to the host returned
        // by getTabHost.
        this.setContentView(R.layout.activity_customer_research_layout);

        String selectedTabIdentifier;
        // Only a missing extra falls back to market overview; a value that is present but unknown
        // is passed unchanged to setCurrentTabByTag.
        if(this.getIntent().hasExtra(INTENTKEY_SELECTEDTAB)) {
            selectedTabIdentifier = this.getIntent().getStringExtra(INTENTKEY_SELECTEDTAB);
        } else {
            selectedTabIdentifier = ResearchTabActivity.SELECTEDTAB_MARKETOVERVIEW;
        }

        this.setupTabs(selectedTabIdentifier);
        // The listener is registered after setupTabs, so the initial selection made there never
        // reaches initializeSoftInput; only later tab switches do.
        this.getTabHost().setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                initializeSoftInput(tabId);
            }
        });
    }

    /**
     * Determine which soft input type to display based on selectedTab.
     * Quotes page should display soft keyboard.
     *
     * @param selectedTab
     */
    private void initializeSoftInput(String selectedTab) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);        
        // compareTo returning 0 means the tab id is exactly the quotes tag;
        // toggleSoftInputFromWindow with SHOW_FORCED flips the keyboard's current state rather
        // than only showing it, and both branches use the tab host's window token.
        if(selectedTab.compareTo(SELECTEDTAB_QUOTES)==0) {
            imm.toggleSoftInputFromWindow(this.getTabHost().getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        } else {
            imm.hideSoftInputFromWindow(this.getTabHost().getApplicationWindowToken(), 0);
        }
    }

    private void setupTabs(String selectedTab) {

        // A single segmented control bound to this activity's TabHost receives all four segments.
        TabSegmentedControl recentSymbolsSegment = new TabSegmentedControl(this, getTabHost());
        
        Intent quoteIntent = new Intent().setClass(this, RecentSymbolsActivity.class);
        // CLEAR_TOP is set only on the quotes intent; the other three intents carry no flags.
        quoteIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
        String tagId =  SELECTEDTAB_QUOTES;
        recentSymbolsSegment.addSegment(tagId, 
        								quoteIntent, 
        								"Quotes",
        								0.8f);

        Intent marketOverviewIntent = new Intent().setClass(this, MarketOverviewActivity.class);        
        tagId =  SELECTEDTAB_MARKETOVERVIEW;
        recentSymbolsSegment.addSegment(tagId, 
				marketOverviewIntent, 
				"Market Overview",
				null);        
        
        Intent marketNewsIntent = new Intent().setClass(this,
                MarketNewsActivity.class);
        tagId =  SELECTEDTAB_MARKETNEWS;
        recentSymbolsSegment.addSegment(tagId, 
				marketNewsIntent, 
				"Market News",
				null);        

        Intent wachlistIntent = new Intent().setClass(this,
                WatchlistsActivity.class);
        tagId =  SELECTEDTAB_WATCHLISTS;
        recentSymbolsSegment.addSegment(tagId, 
				wachlistIntent, 
				"Watchlist",
				null);
        
        // The tab is selected only after all four segments are registered, because the tag must
        // match one of them.
        getTabHost().setCurrentTabByTag(selectedTab);
    }
    
    
    
}
