/*
 * Shows an index fund quote as a header plus a summary tab and, outside retirement mode, an
 * options tab. onCreate hides the trade button, binds any fund passed in the intent, defaults the
 * tab to summary, builds the tabs and then loads the symbol. Each loaded quote rebinds the header
 * and stamps the last-updated time. The shared layout's third tab button is always hidden.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.view.View;

import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.fund.response.IndexFundResponse;
import com.fenratia.mobile.fund.response.InstrumentResponse;
import com.fenratia.mobile.util.DateHelper;

/**
 * Defines the index fund quote detail activity. This class simply determines which TabInfo to display.
 */
public class IndexFundQuoteDetailsTabActivity extends QuoteTabActivity {
    /** Summary tab indentifier. */
    public static final String SUMMARY_TAB = "SUMMARY";
    /** Options tab indentifier. */
    public static final String OPTIONS_TAB = "OPTIONS";

    /** Symbol. */
    @FieldLabel(label = "INTENTKEY_SYMBOL", required = true)
    private String symbol;

    /** Selected tab indicator. */
    @FieldLabel(label = "INTENTKEY_SELECTEDTAB", required = true)
    private String selectedTab;

    /** Quote data. */
    @FieldLabel(label = "INTENTKEY_INDEXFUNDSOBJ", required = true)
    private IndexFundResponse indexFund;
    
    /** the retirementMode */
    @FieldLabel(label = "INTENTKEY_RETIREMENT_MODE", required = true)
    private boolean retirementMode = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        loginRequired = true; //This screen can only be accessed by logged in customers.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_details_layout);
        bindViews();
        // Nothing in this class turns the trade button back on, so it stays hidden for index funds
        // in every mode.
        getSummaryView().setTradeButtonVisible(false);
        // The header is filled straight away from the intent's fund data, before a fresh quote
        // arrives.
        if (indexFund != null) {
            showIndexFund(indexFund);
        }
        if (selectedTab == null) {
            selectedTab = SUMMARY_TAB;
        }

        createTabs(selectedTab);

        loadSymbol(symbol);
    }

    /**
     * Uses a two-slot array. The summary bundle carries the fund object, symbol and mode. In
     * retirement mode slot 1 is never filled and stays null, which is why setupTabs checks each
     * entry for null.
     */
    protected void createTabs(final String currentTab) {
        getSummaryView().setSymbol(symbol);

        TabInfo[] tabs;
        tabs = new TabInfo[2];

        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENTKEY_INDEXFUNDSOBJ", indexFund);
        bundle.putString("INTENTKEY_SYMBOL", symbol);
        bundle.putBoolean("INTENTKEY_RETIREMENT_MODE", retirementMode );
        tabs[0] = new TabInfo(SUMMARY_TAB, getString(R.string.marketData_tab_summary), IndexFundQuoteFragment.class,
                bundle);


        if (!retirementMode) {
            bundle = new Bundle();
            bundle.putString("INTENTKEY_SYMBOL", symbol);
            tabs[1] = new TabInfo(OPTIONS_TAB, getString(R.string.marketData_tab_options), OptionsChainFragment.class,
                    bundle);
        }

        setupTabs(tabs, currentTab);
    }

    /** Updates the header for the new index fund data. */
    private void showIndexFund(final IndexFundResponse indexFund) {
        getSummaryView().bindFundQuote(indexFund.getQuote());
        getSummaryView().setAddToWatchListVisible(!retirementMode);
    }

    /**
     * Hides the loading state before the base class decides whether to retry, so an error does not
     * leave the spinner showing.
     */
    @Override
    public boolean shouldRetry(final Error error) {
        hideLoading();
        return super.shouldRetry(error);
    }
    
    @Override
    public void onQuoteLoaded(final InstrumentResponse response) {
        super.onQuoteLoaded(response);
        // Loading is hidden even for a null response. The header and the timestamp change only
        // when data is present.
        hideLoading();
        if (response != null) {
            indexFund = response.getIndexFunds();
            showIndexFund(indexFund);
            // The last-updated time comes from the response's request timestamp, not the device
            // clock, converted to an Eastern calendar.
            setLastUpdated(DateHelper.toEasternCalendar(response.getRequestTimestamp()));
        }
    }

    @Override
    protected void setupTabs(TabInfo[] tabs, String selectedTabParam) {
        int currentTabIndex;

        currentTabIndex = -1;
        // The selectedTab field overrides the parameter whenever it is set. When no tab id
        // matches, the index stays -1.
        if (selectedTab != null) {
            selectedTabParam = selectedTab;
        }
        
        this.tabs = tabs;

        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != null && tabs[i].getTabId().equalsIgnoreCase(selectedTabParam)) {
                currentTabIndex = i;
                break;
            }
        }
        
        setupTabButton(R.id.tabOne, tabs[0], currentTabIndex == 0);
        // In retirement mode tabs[1] is null, so the button is hidden instead of being set up with
        // it.
        if (retirementMode)
        {
            getTabControl().findViewById(R.id.tabTwo).setVisibility(View.GONE);
        }
        else
        {
            setupTabButton(R.id.tabTwo, tabs[1], currentTabIndex == 1);
        }
        getTabControl().findViewById(R.id.tabThree).setVisibility(View.GONE);
        
        selectTab(currentTabIndex);
    }

    @Override
    protected void selectTab(int tabIndex) {
        super.selectTab(tabIndex);
        // Scrolls back to the top whenever the tab changes.
        findViewById(R.id.mainContentScrollView).scrollTo(0, 0);
    }
}
