/*
 * Shows an ETF's quote details: a chart image and a two-column table of summary figures, each
 * fetched by its own background service call. onCreate and onUserRefresh both go through
 * refreshView, which starts the chart request (getETFChart) and the summary request
 * (getETFSummary). Replies come back through handleChartServiceReply and
 * handleSummaryServiceReply, or through the two error handlers. A ViewFlipper switches the chart
 * area between its loading, image and error children, while the progress bar, content layout and
 * error text are switched together for the summary. The two task references are handed to the base
 * class through getAsyncServiceOperations, keyed by task tag, and set back by
 * restoreAsyncServiceOperations.
 */
package com.fenratia.mobile.activity.marketData;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.inject.internal.Nullable;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.activity.marketData.widget.AsyncGetChart;
import com.fenratia.mobile.activity.marketData.widget.AsyncGetChartCall;
import com.fenratia.mobile.activity.marketData.widget.IChartReplyListener;
import com.fenratia.mobile.common.Base64;
import com.fenratia.mobile.common.DateUtils;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.misc.AndroidTextFormatter;
import com.fenratia.mobile.service.charts.IChartsService;
import com.fenratia.mobile.service.quotes.IETFsService;
import com.fenratia.mobile.service.wsod.GetETFSummaryReply;
import com.fenratia.mobile.service.wsod.GetQuoteChartReply;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.SmartImageView;
import com.nortazo.schemas.v2.charts.quotedetails.ChartRootOutput;
import com.nortazo.schemas.v2.etfs.summary.SummaryOutput;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;

public class ETFSummaryActivity extends BaseQuoteDetailsTabChildActivity implements IChartReplyListener
{
	/**
	 * Keys under which getAsyncServiceOperations stores the two tasks and
	 * restoreAsyncServiceOperations reads them back; they must stay distinct or one map entry
	 * would overwrite the other.
	 */
	private static final int TASKTAG_GETSUMMARY = 1;
	private static final int TASKTAG_GETCHART = 2;

	@InjectView(R.id.imageChart)
	private SmartImageView chartImageView;

	@InjectView(R.id.progressBar)
	private ProgressBar progressBar;
	
	@InjectView(R.id.etfSummaryAllContent)
	private LinearLayout etfSummaryAllContent;
	
	@InjectView(R.id.txtErrorMessage)
	private TextView txtErrorMessage;
	
	@InjectView(R.id.chartImageFlipper)
	private ViewFlipper chartImageFlipper;

	/**
	 * Required extra, later overwritten by getETFChart and getETFSummary with the symbol they are
	 * given, so it always holds the last symbol requested.
	 */
	@InjectExtra("symbol")
	private String currentSymbol;
	
	/**
	 * Optional extra; onCreate replaces a null or empty value with defaultDuration before the
	 * first chart request is made.
	 */
	@InjectExtra(value = "duration", optional = true)
	@Nullable
	private String currentDuration;
	
	@InjectResource(R.string.marketData_etfSummary_defaultDuration)
	private String defaultDuration;
	
	@InjectResource(R.array.disclosures_ids_etf_summary)
	private int[] disclosureIds;	// disclosures to display
	
	@InjectView(R.id.txtChartHelpText)
	private TextView txtChartHelpText;
	
	/**
	 * At most one chart task is started at a time, because getETFChart creates a new one only
	 * while this is null or finished.
	 */
	private AsyncGetChart getChartTask = null;
	/**
	 * Child indexes passed to chartImageFlipper.setDisplayedChild, so they must match the order of
	 * the flipper's children in the layout.
	 */
	private final static int FLIPPER_LOADING = 0;
	private final static int FLIPPER_IMAGE= 1;
	private final static int FLIPPER_ERROR = 2;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);	        
		setContentView(R.layout.activity_etf_summary_layout);
		
		if (currentDuration == null || currentDuration.length() == 0)
			currentDuration = defaultDuration;
		
		txtChartHelpText.clearAnimation();
		txtChartHelpText.setVisibility(View.GONE);
		
		updateNavigationControls();
		// The image child is shown first, but refreshView switches straight to the loading child
		// through displayChartAsyncIndicator.
		chartImageFlipper.setDisplayedChild(FLIPPER_IMAGE);
		refreshView();	
		
		chartImageView.setLogger(this.logger);
		// The image view reports whether the bytes it was given decoded, so a reply whose data is
		// not a valid image ends on the error child rather than staying on loading.
		chartImageView.setOnDecodeListener(new SmartImageView.IDecodeListener()
		{
			@Override
			public void onDecodeSuccess()
			{
				chartImageFlipper.setDisplayedChild(FLIPPER_IMAGE);
			}

			@Override
			public void onDecodeError()
			{
				chartImageFlipper.setDisplayedChild(FLIPPER_ERROR);
			}
		});
		
		chartImageView.setLongClickable(true);
		// Long-press opens InteractiveChartActivity for the current symbol, with the isMutualFund
		// extra set to false.
		chartImageView.setOnLongClickListener(new View.OnLongClickListener() 
		{
			@Override			
		    public boolean onLongClick(View v) 
			{
		    	Intent intent = new Intent(ETFSummaryActivity.this, InteractiveChartActivity.class);
		    	intent.putExtra("symbol", currentSymbol);
		    	intent.putExtra("isMutualFund", false);
		    	startActivity(intent);
		        return true;
		    }
		});
		// Runs last, so the disclosures view is appended to mainContentViewChild after the layout
		// is in place.
		addDisclosuresWidget();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		// Releases the chart image while the activity is stopped; onRestart fetches the chart
		// again because this bitmap is gone.
		if (this.chartImageView != null)
			this.chartImageView.recycle();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		// Refetches the chart image released in onStop.
		getETFChart(currentSymbol, currentDuration);
	}

	@Override
	protected void onSaveInstanceState (Bundle bundle)
	{
		super.onSaveInstanceState(bundle);
		// Stored under "lastSymbol" and "lastDuration", keys that differ from the "symbol" and
		// "duration" extras injected at creation.
		bundle.putString("lastSymbol", currentSymbol);
		bundle.putString("lastDuration", currentDuration);
	}
	
	/** Calls service to retrieve the ETF chart (runs asynchronously). **/
	public void getETFChart(String symbol, String duration)
	{
		// The loading child is shown even when the guard below skips the request because an
		// earlier chart task is still running; that earlier task's reply then replaces it.
		displayChartAsyncIndicator();

	    currentSymbol = symbol;
		IChartsService service = getInstance(IChartsService.class);
		// The scale factor is passed as a string, computed by
		// MarketOverviewActivity.getChartScaleFactor for this context.
		AsyncGetChartCall chartCall = new AsyncGetChartCall(this, service, symbol, false, duration, String.valueOf(MarketOverviewActivity.getChartScaleFactor(this)));
		
		// While a previous task is unfinished, no new task is created, so the symbol and duration
		// of this call are not requested.
		if (getChartTask == null || getChartTask.isFinished())
			getChartTask = executeAsync(new AsyncGetChart(this, logger, symbol), chartCall);
	}
	
	/** Handles the chart service call reply. **/
	@Override
	public void handleChartServiceReply(GetQuoteChartReply reply) 
	{
		// A missing reply or payload goes straight to the error child; the timestamp is left
		// unchanged.
		if (reply == null || reply.getWsodReply() == null) 
		{
			chartImageFlipper.setDisplayedChild(FLIPPER_ERROR);
			return;
		}

		ChartRootOutput chartOutput = reply.getWsodReply();
		
		if (chartOutput == null)
		{
			chartImageFlipper.setDisplayedChild(FLIPPER_ERROR);
		}
		else
		{
			updateTimestamp(chartOutput.getRequestTimestamp());
			
			String strImageData = chartOutput.getChartData().getData();
			// Clears the Base64 text on the reply once it has been read, so the reply no longer
			// holds the encoded string alongside the decoded bytes.
			chartOutput.getChartData().setData(null);
			byte[] imageAsBytes = Base64.decode(strImageData);
			
			// The flipper is not switched here; the decode listener set in onCreate picks the
			// image or error child once the bytes are decoded.
			this.chartImageView.setImageBytes(imageAsBytes);
			
            // The help text is shown only after the first chart that arrives in this activity
            // instance; later refreshes and restarts leave it hidden.
            if (!bHelpDisplayed)
            {
            	BaseQuoteDetailsTabChildActivity.showChartHelpText(this, txtChartHelpText,  null);
	            bHelpDisplayed = true;
            }	
			
		}

	}
	
	/** Calls service to retrieve the ETF summary (runs asynchronously). **/
	public void getETFSummary(String symbol)
	{
		displayAsyncIndicator();

	    currentSymbol = symbol;
	    
		IETFsService ETFsService = getInstance(IETFsService.class);
		AsyncGetSummaryCall getSummaryCall = new AsyncGetSummaryCall(this, ETFsService, symbol);

		// Same guard as the chart request: a summary task still running blocks a new one, though
		// the progress bar is already shown.
		if (getSummaryTask == null || getSummaryTask.isFinished())
			getSummaryTask = executeAsync(new AsyncGetSummary(this, logger), getSummaryCall);

	}
	
	/** AsyncGetSummary requires an AsyncServiceOperationCall<GetETFSummaryReply>**/
	private class AsyncGetSummaryCall extends AsyncServiceOperationRequestCall<GetETFSummaryReply>
	{
		private final IETFsService service;
		private final String symbol;
		
		AsyncGetSummaryCall(Context ctx, IETFsService etfService, String symbol)
		{
			this.service = etfService;
			this.symbol = symbol;
		}
		
		@Override
		public GetETFSummaryReply call() throws Exception 
		{
			// Passes this call object to the service along with the symbol.
			return service.performGetSummary(symbol, this);
		}

		@Override
		public Class<GetETFSummaryReply> getResultClass() 
		{
			return GetETFSummaryReply.class;
		}
	}	
	
	/** Handles the ETF Summary service call reply (called by AsyncGetSummary.handleContextServiceReply). **/
	public void handleSummaryServiceReply(GetETFSummaryReply reply)
	{
		// A null reply or payload returns early, hiding the progress bar and content and showing
		// the error text.
		if (reply == null || reply.getWsodReply() == null)
		{
			clearAsyncIndicator();
			etfSummaryAllContent.setVisibility(View.GONE);
			txtErrorMessage.setVisibility(View.VISIBLE);
			return;
		}
		
		// Shows the content layout before filling it; populateETFDetails calls clearAsyncIndicator
		// again, which has no further effect.
		clearAsyncIndicator();
		updateTimestamp(reply.getWsodReply().getRequestTimestamp());
		populateETFDetails(reply.getWsodReply());		
	}
	
	/**
	 * Static, so the task keeps no implicit reference to an activity; the activity arrives as the
	 * context argument of handleContextServiceReply and is cast back.
	 */
	public static class AsyncGetSummary extends AsyncServiceOperation<AsyncServiceOperationCall<GetETFSummaryReply>, GetETFSummaryReply>
	{
		public AsyncGetSummary(ETFSummaryActivity context, ILogger logger)
		{
			super(context, logger);
		}
		@Override
		protected void handleContextServiceReply(IBaseActivity context, GetETFSummaryReply reply, boolean continueProcessing)
		{
			ETFSummaryActivity activity = (ETFSummaryActivity)context;
			
			// A null reply or continueProcessing of false is dropped here, so
			// handleSummaryServiceReply's null branch is reached only when the reply's payload is
			// null.
			if (reply != null && continueProcessing)
				activity.handleSummaryServiceReply(reply);
		}
	}
	
	@Override
	public void onUserRefresh()
	{
		super.onUserRefresh();
		// Refetches both the chart and the summary for the current symbol and duration.
		refreshView();
	}
	
	private void refreshView()
	{
		getETFChart(currentSymbol, currentDuration);
    	getETFSummary(currentSymbol);
	}
	
	/** Method used when error occurs during the call to the ETF Chart service. **/
	@Override
	public boolean handleChartReplyError(Reply reply)
	{
		chartImageFlipper.setDisplayedChild(FLIPPER_ERROR);
		return false;
	}
	
	@Override
	public boolean handleReplyError(Reply  reply)
	{
		// Error path for the summary call: hides the progress bar and content, and fills the error
		// text from the reply's error through getReplyErrorString.
		clearAsyncIndicator();
		
		etfSummaryAllContent.setVisibility(View.GONE);
		txtErrorMessage.setVisibility(View.VISIBLE);
		
		schwab.mobile.common.Error error = reply.getError();
		txtErrorMessage.setText(getReplyErrorString(error));
		return false;
	}
	
	/**
	 * Loading state for the summary: progress bar shown, content and error text hidden; the chart
	 * has its own indicator in the flipper.
	 */
	private void displayAsyncIndicator()
	{
		this.progressBar.setVisibility(View.VISIBLE);
		etfSummaryAllContent.setVisibility(View.GONE);
		txtErrorMessage.setVisibility(View.GONE);
	}
	
	private void displayChartAsyncIndicator()
	{
		chartImageFlipper.setDisplayedChild(FLIPPER_LOADING);
	}
	
	/**
	 * Inverse of displayAsyncIndicator: progress bar and error text hidden, content shown.
	 */
	private void clearAsyncIndicator()
	{
		this.progressBar.clearAnimation();
		this.progressBar.setVisibility(View.GONE);
		txtErrorMessage.setVisibility(View.GONE);			
		etfSummaryAllContent.setVisibility(View.VISIBLE);			
	}
	
	private void populateETFDetails(SummaryOutput summaryData)
	{
		clearAsyncIndicator();
		Resources resources = getResources();
		
		TableLayout table = (TableLayout)findViewById(R.id.tableETFDetails);
		// Removes every existing row first, so a refresh rebuilds the table instead of appending a
		// second copy of each row.
		clearData(table);

		// populating cells according to widget_quote_details_row_template layout.
		populateDetailsTableRow(table,
				getString(R.string.quote_bid_size), 
				AndroidTextFormatter.formatDataString(resources,
						summaryData.getQuoteOutput().getBid(), summaryData.getQuoteOutput().getBidSize()),
				getString(R.string.quote_day_high), 
				AndroidTextFormatter.formatDataString(resources,
						summaryData.getQuoteOutput().getHigh()));
		// Each call adds one row holding a left label and value and a right label and value,
		// followed by a separator; bid and ask rows format the price together with its size.
		populateDetailsTableRow(table, 
				getString(R.string.quote_ask_size), 
				AndroidTextFormatter.formatDataString(resources, 
						summaryData.getQuoteOutput().getAsk(), summaryData.getQuoteOutput().getAskSize()),
				getString(R.string.quote_day_low), 
				AndroidTextFormatter.formatDataString(resources, 
						summaryData.getQuoteOutput().getLow()));
		populateDetailsTableRow(table, 
				getString(R.string.quote_10_day_avg_vol), 
				AndroidTextFormatter.formatDataString(resources, 
						summaryData.getQuoteOutput().getAverageVolume10Day()),
				getString(R.string.quote_52_wk_high), 
				AndroidTextFormatter.formatDataString(resources,
						summaryData.getQuoteOutput().getHigh52Week()));
		populateDetailsTableRow(table, 
				getString(R.string.quote_put_call), 
				AndroidTextFormatter.formatDataString(resources, 
						summaryData.getPutCallOutput().getPutCallRatio30Day()),
				getString(R.string.quote_52_wk_low), 
				AndroidTextFormatter.formatDataString(resources, 
						summaryData.getQuoteOutput().getLow52Week()));
		populateDetailsTableRow(table, 
				getString(R.string.quote_net_exp_ratio),
				AndroidTextFormatter.formatDataString(resources, 
						summaryData.getFundamentalsOutput().getNetExpenseRatio()),
				getString(R.string.quote_closing_nav), 
				AndroidTextFormatter.formatDataString(resources, summaryData.getFundamentalsOutput().getClosingNAV()));
		populateDetailsTableRow(table,
				getString(R.string.quote_gross_exp_ratio), 
				AndroidTextFormatter.formatDataString(resources, 
						summaryData.getFundamentalsOutput().getGrossExpenseRatio()),
				getString(R.string.quote_prem_disc),
				AndroidTextFormatter.formatDataString(resources, 
						summaryData.getFundamentalsOutput().getPremiumDiscount()));
		populateDetailsTableRow(table,
				getString(R.string.quote_total_assets),
				AndroidTextFormatter.formatDataString(resources,
						summaryData.getFundamentalsOutput().getTotalAssets()),
				getString(R.string.quote_dist_yield), 
				AndroidTextFormatter.formatDataString(resources, summaryData.getFundamentalsOutput().getDistributionYield()));
		populateDetailsTableRow(table, 
				getString(R.string.quote_total_holdings),
				AndroidTextFormatter.formatDataString(resources, 
						summaryData.getFundamentalsOutput().getTotalHoldings()),
				getString(R.string.quote_30_day_sec_yield), 
				AndroidTextFormatter.formatDataString(resources, summaryData.getFundamentalsOutput().getSECYield()));
		// The right label depends on the dividend pay date: if that date string, parsed with the
		// common date format, is today or later the row reads as the next pay date, otherwise as
		// the previous one.
		populateDetailsTableRow(table, 
				getString(R.string.quote_portfolio_turnover),
				AndroidTextFormatter.formatDataString(resources, 
						summaryData.getFundamentalsOutput().getPortfolioTurnover()),
				DateUtils.isAfterOrSameAsCurrDateStr(summaryData.getDividendsOutput().getDividendPayDate(),getString(R.string.marketData_common_dateFormat)) ? getString(R.string.quote_next_pay_date) : getString(R.string.quote_prev_pay_date),
				AndroidTextFormatter.formatDataString(resources, 
						summaryData.getDividendsOutput().getDividendPayDate()));					
		populateDetailsTableRow(table, 
				getString(R.string.quote_incep_date),
				AndroidTextFormatter.formatDataString(resources, 
						summaryData.getFundamentalsOutput().getInceptionDate()),
				getString(R.string.quote_prev_ex_date), 
				AndroidTextFormatter.formatDataString(resources, summaryData.getDividendsOutput().getExDividendDate()));
		populateDetailsTableRow(table, 
				getString(R.string.quote_availability), 
				AndroidTextFormatter.formatDataString(resources, summaryData.getFundamentalsOutput().getAvailability()),
				getString(R.string.quote_leveraged_etf),
				AndroidTextFormatter.formatDataString(resources, summaryData.getFundamentalsOutput().getLeveragedFund()));
		// The closing NAV date is inserted into the quote_closing_nav_date format string.
		TextView txtVu = (TextView) findViewById(R.id.txtETFClosingData);
		txtVu.setText(getString(R.string.quote_closing_nav_date, 
				AndroidTextFormatter.formatDataString(resources, 
						summaryData.getFundamentalsOutput().getNAVDate())));
		
		TextView txtVuFundStrategy = (TextView) findViewById(R.id.txtFundStrategy);
		
		// The fund strategy section is hidden when the text is null or contains the substring
		// "null" anywhere, so a strategy text of "null" hides the section.
		if(summaryData.getFundamentalsOutput().getFundStategy()!=null && !summaryData.getFundamentalsOutput().getFundStategy().contains("null")){
			findViewById(R.id.etfSummary_section_fundStrategy).setVisibility(View.VISIBLE);
			txtVuFundStrategy.setText(AndroidTextFormatter.formatDataString(resources, summaryData.getFundamentalsOutput().getFundStategy()));
			
		} else {
			findViewById(R.id.etfSummary_section_fundStrategy).setVisibility(View.GONE);
		}
		
		TextView txtVuFundCategoryLargeHeader = (TextView) findViewById(R.id.etfSummary_section_fundCategory_largeHeader);
		TextView txtVuFundCategory = (TextView) findViewById(R.id.txtFundCategory);
		
		// The category section appears only when both the category and its description are
		// present; if either is null the whole section is hidden.
		if (summaryData.getFundamentalsOutput().getMorningstarCategory()!=null && summaryData.getFundamentalsOutput().getMorningstarCategoryDescription()!=null){
			findViewById(R.id.etfSummary_section_fundCategory).setVisibility(View.VISIBLE);
			txtVuFundCategoryLargeHeader.setText(summaryData.getFundamentalsOutput().getMorningstarCategory());
			txtVuFundCategory.setText(summaryData.getFundamentalsOutput().getMorningstarCategoryDescription());
		
		} else {
			findViewById(R.id.etfSummary_section_fundCategory).setVisibility(View.GONE);
		}
		
	}
	
	@SuppressWarnings("deprecation")
	private void populateDetailsTableRow(TableLayout table, String col1, String col2, 
			String col3, String col4)
	{
		// The row is inflated with no parent and added explicitly below; the separator is inflated
		// against the table with attachToRoot false, so it gets the table's layout params but is
		// still added by the following addView.
		TableRow row = (TableRow)getLayoutInflater().inflate(R.layout.widget_quote_details_row_template, null);
		TextView textCol = (TextView)row.findViewById(R.id.quote_details_table_item1_label);

		textCol.setText(col1);
		
		TextView textCol1 = (TextView)row.findViewById(R.id.quote_details_table_item1_value);

		textCol1.setText(col2);
		
		TextView textCol2 = (TextView)row.findViewById(R.id.quote_details_table_item2_label);
		textCol2.setText(col3);
		
		TextView textCol3 = (TextView)row.findViewById(R.id.quote_details_table_item2_value);
		textCol3.setText(col4);
		
		table.addView(row);
		table.addView(getLayoutInflater().inflate(R.layout.widget_common_itemseparator, table, false));
	}
	
	private void clearData(TableLayout table)
	{
		table.removeAllViews();
	}	
	
	/**
	 * Set after the first chart reply so showChartHelpText runs once per activity instance.
	 */
	boolean bHelpDisplayed=false;
	
	private void addDisclosuresWidget()
	{
		LinearLayout mainContentViewChild = (LinearLayout)findViewById(R.id.mainContentViewChild);
		Disclosures disclosures = new Disclosures(this, disclosureIds, "ETF Summary", 3);
		mainContentViewChild.addView(disclosures);
		
	}
	
	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations()
	{
		// Either value may be null when that task was never started; the map grows past its
		// initial capacity of one when the second entry is added.
		HashMap<Integer, IAsyncServiceOperation> asyncOperations = new HashMap<Integer, IAsyncServiceOperation>(1);
		
		asyncOperations.put(TASKTAG_GETSUMMARY, getSummaryTask);
		asyncOperations.put(TASKTAG_GETCHART, getChartTask);
		
		return asyncOperations;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	protected void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> asyncServiceOperations)
	{
		// Entries with any other key are ignored; each value is cast to the task type that matches
		// its tag.
		Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();
		
		for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations)
		{
			switch (operation.getKey())
			{
				case TASKTAG_GETSUMMARY:
				{
					getSummaryTask = (AsyncGetSummary)operation.getValue();
					break;
				}
				
				case TASKTAG_GETCHART:
				{
					getChartTask = (AsyncGetChart)operation.getValue();
					break;
				}
			}
		}
	}
	
	/**
	 * Summary task started by getETFSummary and set back by restoreAsyncServiceOperations; a new
	 * summary request is made only while this is null or finished.
	 */
	private AsyncGetSummary getSummaryTask = null;
}
