/*
 * Shows an ETF's summary screen: a price chart in a three-state flipper (loading, chart, error), a
 * table of quote and fund details, fund strategy and category sections, and a disclosures block.
 * refreshData sends two separate requests, one for the chart through EtfSummaryCallback and one
 * for the quote through EtfQuoteCallback, each tagged with a new request id. Their results come
 * back through handleSummary or onSummaryError, and through showContent and handleQuote. The chart
 * and the details switch their loading and error views independently, so one can fail while the
 * other shows. onFirstCreate relies on the views and defaultDuration that onViewInflated sets.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fenratia.mobile.activity.ActivityDialogs;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.chart.QuoteDetailsSimpleChart;
import com.fenratia.mobile.chart.model.request.SymbolChartParameters;
import com.fenratia.mobile.marketdata.chart.ChartData;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.indicator.PriceIndicator;
import com.fenratia.mobile.indicator.StudyBuilder;
import com.fenratia.mobile.fund.response.EtfFundamentals;
import com.fenratia.mobile.fund.response.EtfResponse;
import com.fenratia.mobile.quote.model.Quote2;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.Disclosures;

import org.apache.commons.lang.ArrayUtils;

public class EtfSummaryFragment extends MarketDataBaseFragment {	
	/**
	 * Child indexes passed to chartFlipper.setDisplayedChild, so they follow the order of the
	 * flipper's children.
	 */
	private static final int FLIPPER_LOADING = 0, FLIPPER_CHART = 1, FLIPPER_ERROR = 2;
	private ProgressBar progressBar;
	private LinearLayout allContent;
	private ViewFlipper chartFlipper;
	private QuoteDetailsSimpleChart chart;
	private TextView chartHelpText;
	private TextView errorMessage;

	/**
	 * Package-visible because the callbacks and both click listeners read it directly.
	 */
	@FieldLabel(label = "INTENTKEY_SYMBOL")
	String symbol;

	@FieldLabel(label = "INTENTKEY_NAME")
	String name;

	/**
	 * Chart duration; when it is null or empty, onFirstCreate falls back to defaultDuration.
	 */
	@FieldLabel(label = "INTENTKEY_DURATION", required = true)
	private String duration;

	/**
	 * Built once in onFirstCreate from symbol and duration and read by EtfSummaryCallback.execute;
	 * later refreshes reuse it unchanged.
	 */
	SymbolChartParameters dataRequest;
	/**
	 * Set by showHelpOnce so the chart help animation plays at most once for each fragment
	 * instance.
	 */
	private boolean helpShown;

	/**
	 * Chooses the disclosure set and the rows of the details table, and is passed on to the
	 * interactive chart screen.
	 */
	@FieldLabel(label="INTENTKEY_RETIREMENT_MODE", required=true)
	boolean retirementMode;	
	private ClickableSection marginRequirementsSection;
	
	private String defaultDuration;
	/**
	 * Chosen in onViewInflated: the post-login set if the user is logged in, otherwise the
	 * retirement or the pre-login set.
	 */
	private int[] disclosureIds;
	/**
	 * Used instead of disclosureIds for one-source funds when retirement mode is off.
	 */
	private int[] oneSourceDisclosureIds;
	
	public EtfSummaryFragment() {
		helpShown = false;
		retirementMode = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments override the constructor defaults; a missing retirement flag stays false, and
		// a missing symbol leaves symbol null.
		if (getArguments() != null) {
			retirementMode = getArguments().getBoolean("INTENTKEY_RETIREMENT_MODE", false);
			symbol=getArguments().getString("INTENTKEY_SYMBOL");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		return super.inflateContent(R.layout.activity_etf_summary_layout, inflater, container); 
	}

	@Override  
	protected void onViewInflated(View view){
		defaultDuration=getResources().getString(R.string.marketData_etfSummary_defaultDuration);
		// Login status takes precedence over retirement mode, so a logged-in user in retirement
		// mode still gets the post-login disclosures.
		if(((ActivityView) getActivity()).getPresenter().isLoggedIn((ActivityView) getActivity())){//type of user logged in.
			disclosureIds = getResources().getIntArray(R.array.disclosures_ids_etf_summary_postlogin);
		} else if(retirementMode) {
			disclosureIds = getResources().getIntArray(R.array.disclosures_ids_etf_summary_rtmt);
		} else { //default for non-retirement
			disclosureIds = getResources().getIntArray(R.array.disclosures_ids_etf_summary_prelogin);
		}

	    oneSourceDisclosureIds = getResources().getIntArray(R.array.disclosures_ids_etf_summary_one_source);
		
		progressBar=(ProgressBar)view.findViewById(R.id.progressBar); 
		allContent=(LinearLayout)view.findViewById(R.id.etfSummaryAllContent); 
		chartFlipper = (ViewFlipper)view.findViewById(R.id.chartImageFlipper); 
		chart = (QuoteDetailsSimpleChart)view.findViewById(R.id.quoteDetailsChart); 
		chartHelpText = (TextView)view.findViewById(R.id.txtChartHelpText);;
		errorMessage = (TextView)view.findViewById(R.id.txtErrorMessage);
		marginRequirementsSection = (ClickableSection) view.findViewById(R.id.etfSummary_section_marginReqs);
	}

	@Override
	protected void onFirstCreate() {
		// Example: with no duration argument, duration becomes the
		// marketData_etfSummary_defaultDuration string read in onViewInflated.
		if(duration == null || duration.length() == 0)
			duration = defaultDuration;

		dataRequest = new SymbolChartParameters(symbol, duration);
		// Keeps the help text hidden until showHelpOnce fades it in after the first chart result.
		chartHelpText.clearAnimation();
		chartHelpText.setVisibility(View.GONE);

        // The chart child is set first. requestSummary then shows the loading child, and
        // handleSummary or onSummaryError switches it when the chart result arrives.
        chartFlipper.setDisplayedChild(FLIPPER_CHART);

		refreshData();

		// Both the chart and its flipper open the interactive chart, so a tap on the loading or
		// error child also navigates there.
		setChartClickListener(chart);
		setChartClickListener(chartFlipper);

		com.appdynamics.eumagent.runtime.r.a(marginRequirementsSection, new MarginRequirementsClickListener2(this));
	}

	private void setChartClickListener(View interactionView) {
		com.appdynamics.eumagent.runtime.r.a(interactionView, new InteractiveChartClickListener(this));	
	}

	/**
	 * Calls the base refresh before re-requesting; because dataRequest is reused, the symbol and
	 * duration stay those set on first create.
	 */
	@Override
	public void onRefresh() {
		super.onRefresh();
	    refreshData();
	}

	/**
	 * The two requests are independent; neither waits for the other, and each callback clears only
	 * its own loading view.
	 */
	private void refreshData() {
        requestSummary();
        requestQuote();
    }

	/**
	 * Covers the details area only; the chart flipper has its own loading child.
	 */
	private void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
		allContent.setVisibility(View.GONE);	
		errorMessage.setVisibility(View.GONE);
	}

	private void showLoadingFlipper() {
		chartFlipper.setDisplayedChild(FLIPPER_LOADING);
	}

	/**
	 * Package-visible so EtfQuoteCallback can call it; it also hides any error message left by
	 * handleError.
	 */
	final void showContent() {
		progressBar.clearAnimation();
		progressBar.setVisibility(View.GONE);
		errorMessage.setVisibility(View.GONE);
		allContent.setVisibility(View.VISIBLE);	
	}

	/**
	 * Each call tags its request with a fresh id, which EtfSummaryCallback passes on to
	 * ChartFetcher.
	 */
	private void requestSummary() {
        showLoadingFlipper();
        new EtfSummaryCallback(this, ServiceRequest.newRequestId());
    }

	void handleSummary(ChartData chartData) {
		// Null or empty dates or elements count as a failed chart: the error child is shown, but
		// the help text still plays once.
		if (ArrayUtils.isEmpty(chartData.getDates()) || ArrayUtils.isEmpty(chartData.getElements())) {
			chartFlipper.setDisplayedChild(FLIPPER_ERROR);
			showHelpOnce();
			return;
		}
		((PriceIndicator) StudyBuilder.createStudy(1, chartData, null, null)).render(chart);
		showHelpOnce();
		chartFlipper.setDisplayedChild(FLIPPER_CHART);
	}

	private void showHelpOnce() {
		if (!helpShown) {
			MarketDataActivity.animateFadeSequence(getActivity(), chartHelpText, null);
			helpShown = true;
		}
	}

	/**
	 * Hides the details and any error behind the progress bar until EtfQuoteCallback calls
	 * showContent.
	 */
	private void requestQuote() {
		showLoading();
		new EtfQuoteCallback(this, ServiceRequest.newRequestId());
	}

	/**
	 * The response's request timestamp goes to setDate before the table is rebuilt.
	 */
	void handleQuote(EtfResponse response) {
		if (response != null) {
			showContent();
			setDate(response.getRequestTimestamp());
			populateDetails(response);
		}
	}
	
	/**
	 * Only the chart area shows the error; the details are left as they are. Always returns false.
	 */
	boolean onSummaryError(Error error) {
		chartFlipper.setDisplayedChild(FLIPPER_ERROR);
		return false;
	}

	/**
	 * Shows a message in place of the details: showContent first clears the progress bar, then the
	 * content is hidden again and the error text is shown. Always returns false.
	 */
	@Override
	public <Rep>boolean handleError(com.fenratia.mobile.domainmodel.common.Error error, Rep response) {
		showContent();
		allContent.setVisibility(View.GONE);	
		errorMessage.setVisibility(View.VISIBLE);
		errorMessage.setText(ActivityDialogs.getErrorMessage(getActivity(), error));
		return false;
	}
			
	/**
	 * Rebuilds the details table from scratch on each quote, so repeated refreshes never duplicate
	 * rows.
	 */
	private void populateDetails(EtfResponse etfResponse) {
		showContent();
		Resources resources = getResources();

		TableLayout details = (TableLayout)getContentView().findViewById(R.id.tableETFDetails);
		clearTable(details);
		final Quote2 quote = etfResponse.getQuote();
		final EtfFundamentals fundamentals = etfResponse.getFundamentals();
		
		addHeaderRow(details,getString(R.string.quote_summary));   
		// The bid and ask rows combine price and size through getPlaceholderText.
		addDetailRow(details,getString(R.string.quote_bid_size),TextFormatter.getPlaceholderText(resources, quote.getBid(),quote.getBidSize()));
		addDetailRow(details,getString(R.string.quote_ask_size),TextFormatter.getPlaceholderText(resources, quote.getAsk(),quote.getAskSize()));
		addDetailRow(details,getString(R.string.quote_volume),TextFormatter.getDisplayText(resources, quote.getVolume())); 
		addDetailRow(details,getString(R.string.quote_closing_nav),TextFormatter.getDisplayText(resources, fundamentals.getClosingNav())); 
		addDetailRow(details,getString(R.string.quote_prem_disc),TextFormatter.getDisplayText(resources, fundamentals.getPremiumDiscount())); 
		// Both ranges are joined with a hyphen before formatting; for example, a low of 10.5 and a
		// high of 11.2 become 10.5-11.2.
		addDetailRow(details,getString(R.string.quote_todays_range),TextFormatter.getDisplayText(resources, quote.getLow()+"-"+quote.getHigh()));
		addDetailRow(details,getString(R.string.quote_52_wk_range),TextFormatter.getDisplayText(resources, quote.getLow52Week()+"-"+quote.getHigh52Week())); 
		addDetailRow(details,getString(R.string.quote_10_day_avg_vol),TextFormatter.getDisplayText(resources, quote.getAverageVolume10Day())); 
		addDetailRow(details,getString(R.string.quote_put_call),TextFormatter.getDisplayText(resources, etfResponse.getPutCall().getRatio())); 
		
		// Both branches add the same rows, except that retirement mode leaves out the net and
		// gross expense ratios.
		if(retirementMode){
			addDetailRow(details,getString(R.string.quote_total_assets),TextFormatter.getDisplayText(resources, fundamentals.getTotalAssets())); 
			addDetailRow(details,getString(R.string.quote_availability),TextFormatter.getDisplayText(resources, fundamentals.getAvailability())); 
			addDetailRow(details,getString(R.string.quote_leveraged_etf),TextFormatter.getDisplayText(resources, fundamentals.getLeveragedFund())); 
			addDetailRow(details,getString(R.string.quote_portfolio_turnover),TextFormatter.getDisplayText(resources, fundamentals.getPortfolioTurnover())); 
			addDetailRow(details,getString(R.string.quote_total_holdings),TextFormatter.getDisplayText(resources, fundamentals.getTotalHoldings())); 
			addDetailRow(details,getString(R.string.quote_incep_date),TextFormatter.getDisplayText(resources, fundamentals.getInceptionDate())); 
			addDetailRow(details,getString(R.string.quote_dist_yield),TextFormatter.getDisplayText(resources, fundamentals.getDistributionYield())); 
			addDetailRow(details,getString(R.string.quote_30_day_sec_yield),TextFormatter.getDisplayText(resources, fundamentals.getSecYield())); 
			
			// The pay-date label depends on whether the pay date, parsed with the common date
			// format, lies in the future: next pay date if so, otherwise previous.
			boolean futureDate = DateHelper.isFutureDate(etfResponse.getDividends().getPayDate(), getString(R.string.marketData_common_dateFormat));			
			addDetailRow(details, futureDate? getString(R.string.quote_next_pay_date) :getString(R.string.quote_prev_pay_date),TextFormatter.getDisplayText(resources, etfResponse.getDividends().getPayDate())); 
			addDetailRow(details,getString(R.string.quote_prev_ex_date),TextFormatter.getDisplayText(resources, etfResponse.getDividends().getExDate())); 
		}else{
			addDetailRow(details,getString(R.string.quote_net_exp_ratio),TextFormatter.getDisplayText(resources, fundamentals.getNetExpenseRatio())); 
			addDetailRow(details,getString(R.string.quote_gross_exp_ratio),TextFormatter.getDisplayText(resources, fundamentals.getGrossExpenseRatio())); 
			addDetailRow(details,getString(R.string.quote_total_assets),TextFormatter.getDisplayText(resources, fundamentals.getTotalAssets())); 
			addDetailRow(details,getString(R.string.quote_availability),TextFormatter.getDisplayText(resources, fundamentals.getAvailability())); 
			addDetailRow(details,getString(R.string.quote_leveraged_etf),TextFormatter.getDisplayText(resources, fundamentals.getLeveragedFund())); 
			addDetailRow(details,getString(R.string.quote_portfolio_turnover),TextFormatter.getDisplayText(resources, fundamentals.getPortfolioTurnover())); 
			addDetailRow(details,getString(R.string.quote_total_holdings),TextFormatter.getDisplayText(resources, fundamentals.getTotalHoldings())); 
			addDetailRow(details,getString(R.string.quote_incep_date),TextFormatter.getDisplayText(resources, fundamentals.getInceptionDate())); 
			addDetailRow(details,getString(R.string.quote_dist_yield),TextFormatter.getDisplayText(resources, fundamentals.getDistributionYield())); 
			addDetailRow(details,getString(R.string.quote_30_day_sec_yield),TextFormatter.getDisplayText(resources, fundamentals.getSecYield())); 
	        
	        boolean futureDate = DateHelper.isFutureDate(etfResponse.getDividends().getPayDate(), getString(R.string.marketData_common_dateFormat)); 
	        addDetailRow(details, futureDate? getString(R.string.quote_next_pay_date) :getString(R.string.quote_prev_pay_date),TextFormatter.getDisplayText(resources, etfResponse.getDividends().getPayDate())); 
	        addDetailRow(details,getString(R.string.quote_prev_ex_date),TextFormatter.getDisplayText(resources, etfResponse.getDividends().getExDate())); 		
		}

		// The NAV date is formatted and inserted into the quote_closing_nav_date string resource.
		String closingDate=getResources().getString(R.string.quote_closing_nav_date, TextFormatter.getDisplayText(resources, fundamentals.getNavDate()));
		TextView closingData = (TextView)getContentView().findViewById(R.id.txtETFClosingData);
		closingData.setText(closingDate);

		//code to hide fundStrategy is no values are present.
		TextView fundStrategy = (TextView)getContentView().findViewById(R.id.txtFundStrategy);
		// The strategy section is hidden when the value is null or contains the text null;
		// otherwise it is shown with the formatted value.
		if (fundamentals.getFundStrategy() == null || fundamentals.getFundStrategy().contains("null")){
			getContentView().findViewById(R.id.etfSummary_section_fundStrategy).setVisibility(View.GONE);
		} else{
			getContentView().findViewById(R.id.etfSummary_section_fundStrategy).setVisibility(View.VISIBLE);
			fundStrategy.setText(TextFormatter.getDisplayText(resources, fundamentals.getFundStrategy()));
		}
		//set fund category description and headers.
		TextView largeHeader = (TextView)getContentView().findViewById(R.id.etfSummary_section_fundCategory_largeHeader);
		TextView morningStarDescription = (TextView)getContentView().findViewById(R.id.txtFundCategory);
		// The category section needs both the category and its description; if either is null, the
		// whole section is hidden.
		if (fundamentals.getMorningstarCategory() == null || fundamentals.getMorningstarCategoryDescription() == null){
			getContentView().findViewById(R.id.etfSummary_section_fundCategory).setVisibility(View.GONE);
		} else{
			getContentView().findViewById(R.id.etfSummary_section_fundCategory).setVisibility(View.VISIBLE);
			largeHeader.setText(fundamentals.getMorningstarCategory());
			morningStarDescription.setText(fundamentals.getMorningstarCategoryDescription());
		}
		updateDisclosures(fundamentals);
	}

	private void clearTable (TableLayout tableToClear){
		tableToClear.removeAllViews();
	}

	/**
	 * Replaces the child tagged Disclosure in place, keeping its position among mainContent's
	 * children, or appends a new one if none is found.
	 */
	private void updateDisclosures(EtfFundamentals fundamentals) {
		LinearLayout mainContent = (LinearLayout)getContentView().findViewById(R.id.mainContentViewChild);
		boolean existingDisclosuresFound = false;
		View newDisclosures;

		// A null fundamentals counts as not one-source.
		boolean isOneSource = fundamentals != null && fundamentals.isOneSource();
		
		// Build the disclosures
		if (retirementMode) {
			newDisclosures = new Disclosures(getActivity(), disclosureIds, "ETF Summary", 1);			
		} else if (isOneSource) {
			newDisclosures = new Disclosures(getActivity(), oneSourceDisclosureIds, "ETF Summary", 3);			
		} else {
			newDisclosures = new Disclosures(getActivity(), disclosureIds, "ETF Summary", 3);
		}
		newDisclosures.setTag("Disclosure");

		// Look for the old disclosures
		for (int i = 0; i < mainContent.getChildCount(); i++) {
			// Untagged children map to an empty string, so the comparison below never dereferences
			// null.
			String tag = (String)mainContent.getChildAt(i).getTag();
			if (tag == null)
				tag = "";
			if (tag.equals(newDisclosures.getTag())) {
				// Only the first matching child is replaced; the break ends the scan there.
				mainContent.removeViewAt(i);
				mainContent.addView(newDisclosures, i);
				existingDisclosuresFound = true;
				break;
			}
		}
		
		// Couldn't find existing disclosures, just add it
		if (!existingDisclosuresFound) {
			mainContent.addView(newDisclosures);
		}
	}

}
