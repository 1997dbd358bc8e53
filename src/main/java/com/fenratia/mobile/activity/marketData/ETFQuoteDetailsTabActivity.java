/*
 * Shows an ETF quote as a header plus summary, performance and options tabs. onCreate picks the
 * selected tab, inflates the fund indicator row into the summary view, applies the quote to the
 * header through updateIndicators, builds the tabs and then starts loading the symbol. Each later
 * quote that arrives in onQuoteLoaded replaces etfQuote and runs updateIndicators again.
 * Retirement mode hides the options tab button, both indicator icons, and the trade and watch-list
 * buttons.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.fund.response.EtfResponse;
import com.fenratia.mobile.fund.response.InstrumentResponse;

/**
 * Defines the ETF quote detail activity. This class simply determines which TabInfo to display.
 */
public class ETFQuoteDetailsTabActivity extends QuoteTabActivity {
    /** Summary tab identifier. */
    public static final String SUMMARY_TAB = "SUMMARY";
    /** Performance tab identifier. */
    public static final String PERFORMANCE_TAB = "PERFORMANCE";
    /** Options tab identifier. */
    public static final String OPTIONS_TAB = "OPTIONS";

    /**
     * Icon that updateIndicators shows when the fundamentals report no trade commission or
     * commission-free trading.
     */
    private View commissionIcon;

    /**
     * Icon that updateIndicators shows when the fundamentals mark the ETF as on the select list.
     */
    private View selectListIcon;

    /** Selected tab indicator. */
    @FieldLabel(label = "INTENTKEY_SELECTEDTAB", required = true)
    private String selectedTab;

    /** Quote data. */
    @FieldLabel(label = "INTENTKEY_ETFSOBJ", required = true)
    private EtfResponse etfQuote;

    /** the retirementMode */
    @FieldLabel(label = "INTENTKEY_RETIREMENT_MODE", required = true)
    private boolean retirementMode;


    /**
     * Starts empty. updateIndicators replaces it with the quote's name when quote data is present,
     * and createTabs passes it to the summary tab.
     */
    private String name = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        loginRequired = true; //This screen can only be accessed by logged in customers.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_details_layout);

        bindViews();
        LinearLayout et;

        // A tab stored in the saved state takes precedence over the one from the intent. If
        // neither holds a tab, the summary tab is used.
        if (savedInstanceState != null && savedInstanceState.containsKey("INTENTKEY_SELECTEDTAB")) {
            selectedTab = savedInstanceState.getString("INTENTKEY_SELECTEDTAB");
        }

        if (selectedTab == null) {
            selectedTab = SUMMARY_TAB;
        }

        et = getSummaryView().getFundIndicatorsLayout();
        // With attachToRoot true, inflate returns the parent layout rather than the inflated
        // child, so the lookups below search the whole indicator layout.
        final View view = this.getLayoutInflater().inflate(R.layout.widget_fund_indicators_layout, et, true);
        view.findViewById(R.id.imgNoLoadNoFee).setVisibility(View.GONE);
        view.findViewById(R.id.imgSelectList).setVisibility(View.GONE);

        // Both icon references must be set before updateIndicators runs, because it sets their
        // visibility.
        commissionIcon = view.findViewById(R.id.imgNoTradeCommission);

        selectListIcon = view.findViewById(R.id.imgSelectListETF);

        hideLoading();
        // This runs before createTabs so that name is already filled from the quote when the
        // summary tab's bundle is built.
        updateIndicators();
        createTabs(selectedTab);
        loadSymbol(getSymbol());

    }


    /**
     * Builds three tabs, each with its own bundle. The summary tab gets the symbol, name and
     * retirement mode. The performance tab gets the symbol and mode. The options tab gets the
     * symbol, the last price and a flag marking the instrument as an ETF.
     */
    protected void createTabs(String selectedTab) {
        Bundle bundle;
        TabInfo[] tabs;

        tabs = new TabInfo[3];
        bundle = new Bundle();
        bundle.putString("INTENTKEY_SYMBOL", this.getSymbol());
        bundle.putString("INTENTKEY_NAME", name);
        bundle.putBoolean("INTENTKEY_RETIREMENT_MODE", retirementMode);
        tabs[0] = new TabInfo(SUMMARY_TAB, getString(R.string.marketData_tab_summary), EtfSummaryFragment.class, bundle);

        bundle = new Bundle();
        bundle.putString("INTENTKEY_SYMBOL", this.getSymbol());
        bundle.putBoolean("INTENTKEY_RETIREMENT_MODE", retirementMode);
        tabs[1] = new TabInfo(PERFORMANCE_TAB, getString(R.string.marketData_tab_performance),
                EtfPerformanceFragment.class, bundle);

        bundle = new Bundle();
        bundle.putString("INTENTKEY_SYMBOL", this.getSymbol());
        // The last price is null when the response has no quote block.
        bundle.putString("INTENTKEY_LASTPRICE",
                etfQuote.getQuote() != null ? etfQuote.getQuote().getLastPrice() : null);
        bundle.putBoolean("INTENTKEY_ISETF", true);
        tabs[2] = new TabInfo(OPTIONS_TAB, getString(R.string.marketData_tab_options), OptionsChainFragment.class,
                bundle);

        setupTabs(tabs, selectedTab);
    }

    /**
     * The selectedTab field overrides the parameter whenever it is set. The search ignores case,
     * so "performance" matches PERFORMANCE_TAB at index 1. When nothing matches, the index stays
     * -1 and no button is marked selected. In retirement mode only the options button is hidden;
     * its tab stays in the array.
     */
    @Override
    protected void setupTabs(TabInfo[] tabs, String selectedTabParam) {
        int currentTabIndex;

        currentTabIndex = -1;
        if (this.selectedTab != null) {
            selectedTabParam = this.selectedTab;
        }

        this.tabs = tabs;

        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].getTabId().equalsIgnoreCase(selectedTabParam)) {
                currentTabIndex = i;
                break;
            }
        }

        setupTabButton(R.id.tabOne, tabs[0], currentTabIndex == 0);
        setupTabButton(R.id.tabTwo, tabs[1], currentTabIndex == 1);

        if (retirementMode) {
            getTabControl().findViewById(R.id.tabThree).setVisibility(View.GONE);
        }
        else {
            setupTabButton(R.id.tabThree, tabs[2], currentTabIndex == 2);
        }
        selectTab(currentTabIndex);
    }
    
    @Override
    protected void selectTab(int tabIndex) {
        super.selectTab(tabIndex);
        // Scrolls back to the top so that a newly shown tab does not open at the previous tab's
        // scroll position.
        findViewById(R.id.mainContentScrollView).scrollTo(0, 0);
    }

    @Override
    public void onQuoteLoaded(final InstrumentResponse response) {
        super.onQuoteLoaded(response);
        // A null response keeps the previous etfQuote and leaves the indicators as they are.
        if (response != null) {
            etfQuote = response.getEtfs();
            updateIndicators();
        }
    }

    /** Updates the views in the header and tab content for the new quote data. */
    private void updateIndicators() {
        // Both icons default to hidden. Example: outside retirement mode, with noTradeCommission
        // false and commissionFree true, the commission icon becomes visible.
        int commDetailsViz = View.GONE;
        int etfListViz = View.GONE;


        getSummaryView().bindQuote(etfQuote.getQuote(), 2);
        if (etfQuote.getQuote() != null) {
            name = etfQuote.getQuote().getName();
        }
        if (!retirementMode && etfQuote.getFundamentals() != null) {
            if (etfQuote.getFundamentals().isNoTradeCommission() || etfQuote.getFundamentals().isCommissionFree()) {
                commDetailsViz = View.VISIBLE;
            }

            if (etfQuote.getFundamentals().isSelectList()) {
                etfListViz = View.VISIBLE;
            }

        }
        commissionIcon.setVisibility(commDetailsViz);
        selectListIcon.setVisibility(etfListViz);

        // Trading and adding to the watch list are offered only outside retirement mode.
        getSummaryView().setTradeButtonVisible(!retirementMode);
        getSummaryView().setAddToWatchListVisible(!retirementMode);

    }

}
