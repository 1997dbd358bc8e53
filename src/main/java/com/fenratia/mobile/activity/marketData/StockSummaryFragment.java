/*
 * Shows a stock's summary page with a small price chart, a quote details table, an optional equity
 * rating widget and disclosures. Setup runs in order: onCreate reads the arguments, onViewInflated
 * caches the views and picks the disclosure set, and onFirstCreate builds chartParameters and
 * starts both requests. ChartDataLoadTask and QuoteDetailsLoadTask call back into showChart,
 * handleChartError and showQuoteDetails. The rating widget's PDF link is downloaded through a
 * lazily created ProgressReceiver, whose callbacks open the file or raise a retry.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.marketData.widget.SchwabEquityRatingWidget;
import com.fenratia.mobile.activity.navigation.NavigationHelper;
import com.fenratia.mobile.chart.QuoteDetailsSimpleChart;
import com.fenratia.mobile.marketdata.chart.ChartData;
import com.fenratia.mobile.chart.model.request.SymbolChartParameters;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.download.DownloadListener;
import com.fenratia.mobile.download.ProgressReceiver;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.fund.response.EquityDetails;
import com.fenratia.mobile.fund.response.EquityRating;
import com.fenratia.mobile.indicator.PriceIndicator;
import com.fenratia.mobile.indicator.StudyBuilder;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.SchwabViewFlipper;

import java.util.Calendar;

import org.apache.commons.lang.ArrayUtils;

public class StockSummaryFragment extends MarketDataBaseFragment implements DownloadListener {

    /**
     * These are the child positions inside chartFlipper, so they must match the child order in the
     * layout.
     */
    private static final int FLIPPER_LOADING = 0;
    private static final int FLIPPER_CHART = 1;
	private static final int FLIPPER_ERROR = 2;
    
    /**
     * This bundle key carries the activity's last-updated Calendar across state saves.
     */
    private static final String TIMESTAMP_KEY = "TIMESTAMP_KEY";
    /**
     * The same name is given to the downloader and used to open the file from the cache directory,
     * so both steps must refer to one file.
     */
    private static final String PDF_FILE_NAME = "SERReport.pdf";
    private static final String TAG = StockSummaryFragment.class.getSimpleName();
    
    @FieldLabel(label = "INTENTKEY_SYMBOL")
    String symbol;
    
    @FieldLabel(label = "INTENTKEY_NAME")
    String companyName;
    
    @FieldLabel(label = "INTENTKEY_DURATION", required=true)
    private String duration;
    
    @FieldLabel(label = "INTENTKEY_RETIREMENT_MODE", required=true)
    boolean retirementMode;
    
    private EquityRating equityRating;
    
    /**
     * This flag, together with retirementMode and allianceLogin, decides whether the equity rating
     * widget is shown in populateDetails.
     */
    private boolean validSession;
    
	private boolean allianceLogin;

	private int [] disclosureIds;
    private String defaultDuration;
    private ProgressBar progressBar;
    private LinearLayout contentLayout;
    private SchwabViewFlipper chartFlipper;
    private QuoteDetailsSimpleChart chart;
	SymbolChartParameters chartParameters;
    private TextView chartHelpText;
    private TextView errorText;
    private ClickableSection marginSection;
    private SchwabEquityRatingWidget equityRatingWidget;
    /**
     * The downloader is created on the first PDF request and reused afterwards, so it keeps the
     * URL it was created with.
     */
    private ProgressReceiver pdfDownloader;
    
    private boolean disclosuresShown = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // When no arguments are given, every field keeps its Java default; each boolean argument
        // that is missing falls back to false.
        if (getArguments() != null) {
        	retirementMode = getArguments().getBoolean("INTENTKEY_RETIREMENT_MODE", false);
        	symbol = getArguments().getString("INTENTKEY_SYMBOL");
        	companyName = getArguments().getString("INTENTKEY_NAME");
        	equityRating = (EquityRating)getArguments().getSerializable("INTENTKEY_EQUITY_RATING");
        	validSession = getArguments().getBoolean("INTENTKEY_VALID_SESSION", false);
        	allianceLogin = getArguments().getBoolean("INTENTKEY_ALLIANCE_LOGIN", false);
        }        
	}
	
	@Override
	public void onStop() {
		// Unregistering here pairs with the register call in downloadAndShowPdf, so a download
		// receiver does not outlive the visible fragment.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pdfDownloader);
		super.onStop();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.inflateContent(R.layout.activity_stock_summary_layout, inflater, container);
	}
	
	@Override
	public void onPause(){
	    super.onPause();
	    chartFlipper.clearAnimation();
	}
	
	@Override 
	protected void onViewInflated(View contentView) {
    	defaultDuration = getResources().getString(R.string.marketData_etfSummary_defaultDuration);
    	// Post-login wins over retirement mode; for example, a retirement-mode user who is logged
    	// in gets the post-login disclosure ids.
    	if(((ActivityView)getActivity()).getPresenter().isPostLogin((ActivityView)getActivity())){
    		disclosureIds = getResources().getIntArray(R.array.disclosures_ids_stock_summary_postlogin);
    	} else if(retirementMode) {
    		disclosureIds = getResources().getIntArray(R.array.disclosures_ids_rtmt_stock_summary);
    	} else {
    		disclosureIds = getResources().getIntArray(R.array.disclosures_ids_stock_summary_prelogin);
    	}
		
    	progressBar = (ProgressBar)contentView.findViewById(R.id.progressBar);
		contentLayout = (LinearLayout) contentView.findViewById(R.id.stockSummaryAllContent);
		chartFlipper = (SchwabViewFlipper)contentView.findViewById(R.id.chartImageFlipper);
		chart = (QuoteDetailsSimpleChart)contentView.findViewById(R.id.quoteDetailsChart);
		chartHelpText = (TextView)contentView.findViewById(R.id.txtChartHelpText);
		errorText = (TextView)contentView.findViewById(R.id.txtErrorMessage);
		marginSection = (ClickableSection) contentView.findViewById(R.id.stockSummary_section_marginreqs);
		equityRatingWidget = (SchwabEquityRatingWidget)contentView.findViewById(R.id.schwabEquityRating);
	}
	
	@Override 
	protected void onFirstCreate() {
		// A null or empty duration falls back to the resource default that onViewInflated read, so
		// this step relies on onViewInflated having run first.
		if (duration == null || duration.length() == 0) {
    		duration = defaultDuration; 
    	}
		// chartParameters must exist before loadData, because ChartDataLoadTask.execute reads it
		// from this fragment.
		chartParameters = new SymbolChartParameters(symbol, duration);
		chartHelpText.clearAnimation();
    	chartHelpText.setVisibility(View.GONE);
        // The chart child is selected here, but loadData immediately switches to the loading child
        // until the chart reply arrives.
        chartFlipper.setDisplayedChild(FLIPPER_CHART);
        // The chart and its flipper both get an InteractiveChartsClickListener, so a tap on either
        // opens the interactive charts.
        attachChartClick(chart);
        attachChartClick(chartFlipper);
        r.a(marginSection, new MarginRequirementsClickListener(this));
    	addDisclosures();
    	loadData();
	}
	
	private void attachChartClick(View clickable) {
		r.a(clickable, new InteractiveChartsClickListener(this));
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
	    // This casts the host to QuoteTabActivity, so the fragment may only be hosted by that
	    // activity type.
	    outState.putSerializable(TIMESTAMP_KEY, ((QuoteTabActivity)getActivity()).getLastUpdated());
		
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
	    if (savedInstanceState != null) {
	        // The timestamp is restored before the superclass call; a null bundle leaves the
	        // last-updated value untouched.
	        setLastUpdated((Calendar)savedInstanceState.getSerializable(TIMESTAMP_KEY));
	    }
	   
	    super.onViewStateRestored(savedInstanceState);
	}
	
    @Override
    public void onRefresh() {
    	// Both the chart and the quote details are reloaded, and each shows its own loading state.
    	super.onRefresh();
    	loadData();
    }
    
    private void loadData() {
    	// The chart request starts first, but the two replies can arrive in either order.
    	loadChartData();
    	loadQuoteDetails();
    }
    
    protected void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
		// Any error text is hidden and the whole content area is collapsed until hideLoading makes
		// it visible again.
		errorText.setVisibility(View.GONE);
		contentLayout.setVisibility(View.GONE);
	}
	
	private void showChartLoading() {
		chartFlipper.setDisplayedChild(FLIPPER_LOADING);
	}
	
	protected void hideLoading() {
		progressBar.clearAnimation();
		progressBar.setVisibility(View.GONE);
		errorText.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
	}

 	/**
	 * Shows the loading state and starts the quote details request.
	 */
	private void loadQuoteDetails() {
		showLoading();
		// The task is created with a fresh request id and is not kept by the fragment.
		new QuoteDetailsLoadTask(this, ServiceRequest.newRequestId());
	}
	
	/**
	 * Shows the chart loading view and starts the chart data request.
	 */
	private void loadChartData() {
		showChartLoading();
		new ChartDataLoadTask(this, ServiceRequest.newRequestId());
	}
	
	void showChart(ChartData chartData) {
        // An empty or null dates array or elements array selects the error child, and the
        // disclosures are still shown.
        if (ArrayUtils.isEmpty(chartData.getDates()) || ArrayUtils.isEmpty(chartData.getElements())) {
        	chartFlipper.setDisplayedChild(FLIPPER_ERROR);
    		showDisclosures();
            return;
        }
        
        // The created study is cast to PriceIndicator, so createStudy must return that type for
        // these arguments.
        PriceIndicator priceIndicator = (PriceIndicator) StudyBuilder.createStudy(1, chartData, null, null);
        priceIndicator.setShowValues(true);
        priceIndicator.render(chart);
        showDisclosures();
        chartFlipper.setDisplayedChild(FLIPPER_CHART);
	}
	
	private void showDisclosures() {
        // This flag makes the help text fade in at most once for each fragment instance, even
        // across refreshes.
        if (!disclosuresShown) {
        	MarketDataActivity.animateFadeSequence(getActivity(), chartHelpText, null);
        	disclosuresShown = true;
        }
	}
	
	void showQuoteDetails(EquityDetails details) {
		// A null result is ignored, which leaves the previous table and timestamp as they were.
		if (details != null) {
			setLastUpdated(DateHelper.toEasternCalendar(details.getRequestTimestamp()));
	        populateDetails(details);
		}
	}
	
	boolean handleChartError(Error error, ChartData result) {
		// Only the flipper changes; the error and the result are unused, and the method always
		// returns false.
		chartFlipper.setDisplayedChild(FLIPPER_ERROR);
		return false;
	}

	private void populateDetails(EquityDetails details) {
		hideLoading();
		setLastUpdated(DateHelper.toEasternCalendar(details.getRequestTimestamp()));
		
		// For example, with retirementMode false, validSession true and allianceLogin false, the
		// widget is shown and its rating is bound; any other combination leaves it as the layout
		// set it.
		if (!retirementMode && validSession && !allianceLogin) {
			getEquityRatingWidget().setVisibility(View.VISIBLE);
			getEquityRatingWidget().bindRating(equityRating);   
			r.a(getEquityRatingWidget().getClickable(), new PdfDownloadClickListener(this));
		}

		TableLayout quoteDetailsTable = (TableLayout)getContentView().findViewById(R.id.stockQuoteDetailsTable);
		// The table is cleared first, so a refresh replaces the rows instead of adding more.
		quoteDetailsTable.removeAllViews();

		Resources res = getResources();
		
		addHeaderRow(quoteDetailsTable, getString(R.string.quote_summary));
		
		// Bid and ask are joined with their sizes as "price/size" before formatting; details,
		// getQuote, getPutCall, getFundamentals, getDividends and getCompanyOverview must all be
		// non-null.
		addDetailRow(quoteDetailsTable, getString(R.string.quote_bid_size), TextFormatter.getDisplayText(res, details.getQuote().getBid()+"/"+details.getQuote().getBidSize()));
		addDetailRow(quoteDetailsTable, getString(R.string.quote_ask_size), TextFormatter.getDisplayText(res, details.getQuote().getAsk()+"/"+details.getQuote().getAskSize()));
		addDetailRow(quoteDetailsTable, getString(R.string.quote_todays_range), TextFormatter.getDisplayText(res, details.getQuote().getLow()) + "-" + TextFormatter.getDisplayText(res, details.getQuote().getHigh()));
		addDetailRow(quoteDetailsTable, getString(R.string.quote_52_wk_range), TextFormatter.getDisplayText(res, details.getQuote().getLow52Week()) + "-" + TextFormatter.getDisplayText(res, details.getQuote().getHigh52Week()));
		addDetailRow(quoteDetailsTable, getString(R.string.quote_volume), TextFormatter.getDisplayText(res, details.getQuote().getVolume()));
		addDetailRow(quoteDetailsTable, getString(R.string.quote_10_day_avg_vol), TextFormatter.getDisplayText(res, details.getQuote().getAverageVolume10Day()));
		addDetailRow(quoteDetailsTable, getString(R.string.quote_put_call), TextFormatter.getDisplayText(res, details.getPutCall().getPutCallRatio()));
		
		addHeaderRow(quoteDetailsTable, getString(R.string.quote_fund_profile));
		
		addDetailRow(quoteDetailsTable, getString(R.string.quote_market_cap), TextFormatter.getDisplayText(res, details.getQuote().getMarketCap()));
		addDetailRow(quoteDetailsTable, getString(R.string.quote_shares_outstnd), TextFormatter.getDisplayText(res, details.getQuote().getSharesOutstanding()));
		addDetailRow(quoteDetailsTable, getString(R.string.quote_inst_ownership), TextFormatter.getDisplayText(res, details.getFundamentals().getInstitutionalOwnership()));
		
		addHeaderRow(quoteDetailsTable, getString(R.string.quote_key_fundamentals));
		
		addDetailRow(quoteDetailsTable, getString(R.string.quote_PE), TextFormatter.getDisplayText(res, details.getFundamentals().getPriceEarningsRatio()));
		addDetailRow(quoteDetailsTable, getString(R.string.quote_forward_PE), TextFormatter.getDisplayText(res, details.getFundamentals().getForwardPriceEarningsRatio()));
		addDetailRow(quoteDetailsTable, getString(R.string.quote_EPS), TextFormatter.getDisplayText(res, details.getFundamentals().getEarningsPerShare()));
		addDetailRow(quoteDetailsTable, getString(R.string.quote_dividend), TextFormatter.getDisplayText(res, details.getDividends().getDividendAmount()));

		String nextExDate = details.getDividends().getExDividendDate();
		// The label depends on the date: a future ex-dividend date reads as the next one and a
		// past date reads as the previous one; this date is parsed as MM/dd/yyyy, while the pay
		// date uses the format from resources.
		addDetailRow(quoteDetailsTable,
				DateHelper.isFutureDate(nextExDate, "MM/dd/yyyy") ? getString(R.string.quote_next_ex_dt) : getString(R.string.quote_prev_ex_dt),
				TextFormatter.getDisplayText(res, nextExDate));

		String nextPayDate = details.getDividends().getPayDate();
		addDetailRow(quoteDetailsTable,
				DateHelper.isFutureDate(nextPayDate, getString(R.string.marketData_common_dateFormat)) ? getString(R.string.quote_next_pay_dt) : getString(R.string.quote_prev_pay_dt),
				TextFormatter.getDisplayText(res, nextPayDate));

		View newsSummarySection = getContentView().findViewById(R.id.stockSummary_section_news);
		TextView newsSummary = (TextView)getContentView().findViewById(R.id.stock_summary_details_biz_summary_text);
	    // A summary must be longer than one character to be shown, so a one-character summary
	    // hides the section just like a null one.
	    if(details.getCompanyOverview().getBusinessSummary() != null && (details.getCompanyOverview().getBusinessSummary().length()) > 1) {
			newsSummarySection.setVisibility(View.VISIBLE);
	    	newsSummary.setText(details.getCompanyOverview().getBusinessSummary());
	    } else {
	    	newsSummarySection.setVisibility(View.GONE);
	    }
	}

	private void addDisclosures() {
		LinearLayout viewChild = (LinearLayout)getContentView().findViewById(R.id.mainContentViewChild);
		// The disclosures are appended to the content each time this runs, and only onFirstCreate
		// calls it.
		Disclosures disclosures = new Disclosures(getActivity(), disclosureIds, "Stock Summary", 3);
		disclosures.showOffPageLink();
		viewChild.addView(disclosures);
	}
	
	public SchwabEquityRatingWidget getEquityRatingWidget() {
		return equityRatingWidget;
	}
	
	final void downloadAndShowPdf() {
		marketDataService.debug(TAG, "doPdfDownloadAndDisplay()");
		
        // The receiver captures the widget's link URL only at creation, so later clicks reuse the
        // first URL but register again each time.
        if (pdfDownloader == null) {
		    pdfDownloader = new ProgressReceiver(this, PDF_FILE_NAME, getEquityRatingWidget().getSerLinkURL());
        
        }
        
        pdfDownloader.register(getActivity());
	}
	
	@Override
	public void onDownloadComplete() {
	    // The file is opened from the cache directory under PDF_FILE_NAME, the same name given to
	    // the downloader.
	    NavigationHelper.openPdfFile((ActivityView) getActivity(), getActivity().getCacheDir(), PDF_FILE_NAME);
	}
	
	@Override
	public void onDownloadFailed() {
        // A failed download becomes an Error with code -1 and the failure message, and it goes to
        // the host's retry handling.
        Error e = new Error(-1, getString(R.string.quote_details_failed_download_file));
        getHostActivity().shouldRetry(e);
	}
	
	@Override
	public void onDownloadCancelled() {
	}

}
