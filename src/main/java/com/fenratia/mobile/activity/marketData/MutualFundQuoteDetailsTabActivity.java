/*
 * Tabbed quote screen for a mutual fund, built on QuoteTabActivity. onCreate inflates the fund
 * indicator icons into the summary view, hides two of them, picks the starting tab and builds the
 * tabs. It then fills the summary from the fund object and asks for the symbol to load. When
 * onQuoteLoaded delivers a response, its mutual fund data replaces fundObject and the summary and
 * icons are refreshed. Retirement mode drops the facts-and-fees tab and hides the indicator icons,
 * the trade button and the watch-list button.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.fund.response.FundQuoteResponse;
import com.fenratia.mobile.fund.response.InstrumentResponse;

public class MutualFundQuoteDetailsTabActivity extends QuoteTabActivity {
	
	public static final String TAB_SUMMARY="SUMMARY";
	public static final String TAB_PERFORMANCE="PERFORMANCE";
	public static final String TAB_FACTS_AND_FEES="FACTSNFEES";

	private View noLoadNoFeeIcon;
	private View selectListIcon;
	
	@FieldLabel(value="INTENTKEY_MUTUALFUNDSOBJ")
	private FundQuoteResponse fundObject;

	@FieldLabel(value="INTENTKEY_SELECTEDTAB", optional=true)
	private String selectedTab;
	
	@FieldLabel(value="INTENTKEY_RETIREMENT_MODE", optional=true)
    private boolean retirementMode = false;

	@Override
	public void onCreate (Bundle savedInstanceState) {
    	this.loginRequired = true;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quote_details_layout);
		bindViews();
		LinearLayout fundIndicatorsLayout = getSummaryView().getFundIndicatorsLayout();
    	getLayoutInflater().inflate(R.layout.widget_fund_indicators_layout, fundIndicatorsLayout, true);
    	
    	fundIndicatorsLayout.findViewById(R.id.imgSelectListETF).setVisibility(View.GONE);
    	fundIndicatorsLayout.findViewById(R.id.imgNoTradeCommission).setVisibility(View.GONE);
    	
    	noLoadNoFeeIcon = fundIndicatorsLayout.findViewById(R.id.imgNoLoadNoFee);
    	selectListIcon = fundIndicatorsLayout.findViewById(R.id.imgSelectList);

    	// A tab stored in the saved state overrides the one from the intent field; when neither is
    	// present, the summary tab is shown.
    	if(savedInstanceState != null){
    		if(savedInstanceState.containsKey("INTENTKEY_SELECTEDTAB")){
    			selectedTab = savedInstanceState.getString("INTENTKEY_SELECTEDTAB");	
    		}
    	}
    	if(selectedTab == null){
    		selectedTab = TAB_SUMMARY;
    	}
    	hideLoading();
    	showTabs(this.selectedTab);
    	
    	// Runs before any load completes, so fundObject must already hold the fund data from the
    	// intent at this point.
    	this.updateVisibility();
		this.loadSymbol(getSymbol());
	}
	
	protected void showTabs(String selectedTab) {
		// Two tabs in retirement mode and three otherwise, with facts and fees always last. Each
		// tab gets its own Bundle, so no two tabs share arguments. The facts tab gets no
		// retirement flag because it exists only outside retirement mode.
		TabInfo[] info = new TabInfo[retirementMode ? 2 : 3];
		Bundle bun = new Bundle();
		bun.putString("INTENTKEY_SYMBOL", getSymbol());
		bun.putBoolean("INTENTKEY_RETIREMENT_MODE", retirementMode);
		info[0] = new TabInfo(TAB_SUMMARY, getString(R.string.marketData_tab_summary), MutualFundSummaryFragment.class, bun);
		bun = new Bundle();
		bun.putString("INTENTKEY_SYMBOL", getSymbol());
		bun.putBoolean("INTENTKEY_RETIREMENT_MODE", retirementMode);
		info[1] = new TabInfo(TAB_PERFORMANCE, getString(R.string.marketData_tab_performance), MutualFundPerformanceFragment.class, bun);
		if (!retirementMode) {
			bun = new Bundle();
			bun.putString("INTENTKEY_SYMBOL", getSymbol());
			info[2] = new TabInfo(TAB_FACTS_AND_FEES, getString(R.string.marketData_tab_factsAndFees), MutualFundFactsFragment.class, bun);
		}
		setupTabs(info, selectedTab);
	}


	@Override
	public void onQuoteLoaded(InstrumentResponse symbolLookup) {
		super.onQuoteLoaded(symbolLookup);
		// A null response leaves the current fund data and views as they are.
		if (symbolLookup != null) {
			fundObject = symbolLookup.getMutualFunds();
			updateVisibility();
		}
	}
	
	private void updateVisibility() {
		getSummaryView().bindBasicQuote(fundObject.getQuoteOutput());
		if (retirementMode) {
			this.selectListIcon.setVisibility(View.GONE);
			this.noLoadNoFeeIcon.setVisibility(View.GONE);
		} else {
			// Outside retirement mode, each icon follows the matching flag in the fund's
			// fundamentals.
			selectListIcon.setVisibility(fundObject.getFundamentalsOutput().isSelectList() ? View.VISIBLE : View.GONE);
			noLoadNoFeeIcon.setVisibility(fundObject.getFundamentalsOutput().isNoLoadNoFee() ? View.VISIBLE : View.GONE);
		}
		getSummaryView().setTradeButtonVisible(!retirementMode);
		getSummaryView().setAddToWatchListVisible(retirementMode ? false : true);
	}
	
}
