/*
 * Shows a stock quote header above up to three tabs, summary, news and options, with the options
 * tab left out in retirement mode. onCreate restores the selected tab id and equity response from
 * saved state or the intent, fills the header when a quote is held, calls loadSymbol and builds
 * the tabs; showTabs packs each tab's arguments and setupTabs resolves which tab opens.
 * selectedTab is rewritten by every selectTab and saved with the equity response, and
 * onQuoteLoaded replaces the held response and refreshes the header.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.view.View;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.marketData.widget.QuoteSummary;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.fund.response.EquityResponse;
import com.fenratia.mobile.fund.response.InstrumentResponse;
import com.fenratia.mobile.state.ViewState;

public class StockQuoteDetailsTabActivity extends QuoteTabActivity {

    @FieldLabel(key = "INTENTKEY_SELECTEDTAB", optional = true)
    private String selectedTab;

    public static final String TAB_SUMMARY = "SUMMARY";
    public static final String TAB_NEWS = "NEWS";
    public static final String TAB_OPTIONS = "OPTIONS";

    private static final String TAG10 = StockQuoteDetailsTabActivity.class.getSimpleName();

    @FieldLabel(key = "INTENTKEY_STOCKSOBJ", optional = true)
    private EquityResponse stocksQuote;

	@FieldLabel(key = "INTENTKEY_SYMBOL", optional = true)
    private String symbol;

	@FieldLabel(key = "INTENTKEY_RETIREMENT_MODE", optional = true)
	private boolean retirementMode = false;

    /**
     * Filled by populateHeader and passed to the summary tab; stays empty if no quote with a name
     * was held before showTabs runs.
     */
    private String companyName = "";

    @Inject
    private ViewState loginService;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.loginRequired = true;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quote_details_layout);
        bindViews();

        // After recreation the same keys are read from the bundle written by onSaveInstanceState
        // instead of the intent.
        if (savedInstanceState == null) {
            // get tab info from the intent
            this.selectedTab = this.getIntent()
                    .getStringExtra("INTENTKEY_SELECTEDTAB");
            this.stocksQuote = (EquityResponse) this.getIntent()
                    .getSerializableExtra("INTENTKEY_STOCKSOBJ");

        } else {
            this.selectedTab = savedInstanceState
                    .getString("INTENTKEY_SELECTEDTAB");
            this.stocksQuote = (EquityResponse) savedInstanceState
                    .getSerializable("INTENTKEY_STOCKSOBJ");
        }

        if (this.stocksQuote != null) {
            this.populateHeader(this.stocksQuote);
        }

        // A missing id falls back to the summary tab, so setupTabs always sees a non-null
        // selectedTab from here on.
        if (this.selectedTab == null) {
            this.selectedTab = StockQuoteDetailsTabActivity.TAB_SUMMARY;
        }

        this.hideLoading();

        this.loadSymbol(getSymbol());
        this.showTabs(this.selectedTab);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("INTENTKEY_SELECTEDTAB", this.selectedTab);
        outState.putSerializable("INTENTKEY_STOCKSOBJ", this.stocksQuote);
        super.onSaveInstanceState(outState);
    }

    protected void showTabs(String selectedTab) {
        // Always three slots; in retirement mode the third stays null and setupTabs hides its
        // button instead of reading it.
        TabInfo tabs[] = new TabInfo[3];

        Bundle summaryArgs = new Bundle();
        summaryArgs.putString("INTENTKEY_SYMBOL", this.getSymbol());
        summaryArgs.putString("INTENTKEY_NAME", companyName);
		summaryArgs.putBoolean("INTENTKEY_RETIREMENT_MODE",  this.retirementMode);
        // The rating is null whenever no equity response is held.
        summaryArgs.putSerializable("INTENTKEY_EQUITY_RATING",
                this.stocksQuote != null ? this.stocksQuote.getEquityRating() : null);
        summaryArgs.putBoolean("INTENTKEY_VALID_SESSION", this.hasPendingRequest());
        summaryArgs.putBoolean("INTENTKEY_ALLIANCE_LOGIN", this.loginService.isReady());

        tabs[0] = new TabInfo(TAB_SUMMARY,
                this.getString(R.string.marketData_tab_summary),
                StockSummaryFragment.class, summaryArgs);

        Bundle newsArgs = new Bundle();
        newsArgs.putString("INTENTKEY_SYMBOL", this.getSymbol());
		newsArgs.putBoolean("INTENTKEY_RETIREMENT_MODE",  this.retirementMode);
        tabs[1] = new TabInfo(TAB_NEWS, this
                .getString(R.string.marketData_tab_news),
                StockNewsSummaryFragment.class, newsArgs);

		if (!this.retirementMode) {
			Bundle optionsArgs = new Bundle();
			optionsArgs.putString("INTENTKEY_SYMBOL", this.getSymbol());
			// The options tab only gets a last price when the held response has a quote.
			if (this.stocksQuote != null && this.stocksQuote.getQuote() != null) {
				optionsArgs.putString("INTENTKEY_LASTPRICE",
						this.stocksQuote.getQuote().getLastPrice());
			}
			optionsArgs.putBoolean("INTENTKEY_ISETF", false);

			tabs[2] = new TabInfo(TAB_OPTIONS,
					this.getString(R.string.marketData_tab_options),
					OptionsChainFragment.class, optionsArgs);
		}

        setupTabs(tabs, selectedTab);
    }

    @Override
    protected void setupTabs(QuoteTabActivity.TabInfo[] tabs, String tabId) {
        // A non-null stored selectedTab overrides the argument, so the tab chosen last is the one
        // reopened.
        if (this.selectedTab != null) {
            tabId = this.selectedTab;
        }

        super.tabs = tabs;
        int selectedTabIndex = -1;

        // Matching ignores case and skips null slots; an unknown id, or the options id in
        // retirement mode, falls back to index 0.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != null && tabs[i].getTabId().equalsIgnoreCase(tabId)) {
                selectedTabIndex = i;
                break;
            }
        }
        if (selectedTabIndex < 0) {
            selectedTabIndex = 0;
        }

        setupTabButton(R.id.tabOne, tabs[0],
                selectedTabIndex == 0);
        setupTabButton(R.id.tabTwo, tabs[1],
                selectedTabIndex == 1);
		if (this.retirementMode) {
			getTabControl().findViewById(R.id.tabThree).setVisibility(View.GONE);
			} else {
			setupTabButton(R.id.tabThree, tabs[2],
							selectedTabIndex == 2);
		}
        selectTab(selectedTabIndex);
    }

    @Override
    protected void selectTab(int index) {
        // Recording the id here makes onSaveInstanceState save the tab currently shown, not the
        // one first requested.
        this.selectedTab = tabs[index].getTabId();
        super.selectTab(index);
        View scrollableArea = findViewById(R.id.mainContentScrollView);
        // Each tab switch returns the shared scroll view to the top.
        scrollableArea.scrollTo(0, 0);

        // The action-bar quote details view is hidden while the options tab is chosen and shown
        // for the others.
        if (selectedTab == TAB_OPTIONS) {
            getActionBarHelper().findViewById(R.id.quoteDetails)
            .setVisibility(View.GONE);
        } else {
            getActionBarHelper().findViewById(R.id.quoteDetails)
            .setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onQuoteLoaded(InstrumentResponse response) {
        super.onQuoteLoaded(response);

        this.hideLoading();

        if (response != null) {
            // A response without stock data keeps the previously held equity response, and the
            // header is redrawn from whichever one is held.
            if (response.getStocks() != null) {
                this.stocksQuote = response.getStocks();
            }
            if (this.stocksQuote != null) {
                this.populateHeader(this.stocksQuote);
            }
        }

    }

    private void populateHeader(EquityResponse quote) {

        // fill in the quote details section
        QuoteSummary summaryView = this.getSummaryView();
        // The quote is bound even when it is null, but companyName changes only for a present
        // quote.
        summaryView.bindQuote(quote.getQuote(), 0);
        if (quote.getQuote() != null) {
            this.companyName = quote.getQuote().getName();
        }
		// Trade and add-to-watch-list buttons are hidden in retirement mode and shown otherwise.
		if (this.retirementMode) {
			this.getSummaryView().setTradeButtonVisible(false);
			this.getSummaryView().setAddToWatchListVisible(false);
		} else {
	        this.getSummaryView().setTradeButtonVisible(true);
			this.getSummaryView().setAddToWatchListVisible(true);
		}
    }
}
