/*
 * Shows a stock's summary screen: a chart image and a table of quote, fundamentals and dividend
 * figures for the symbol passed in the launching intent. Each refresh (on create, on resume and on
 * user refresh) starts two background service operations, one for the chart and one for the
 * summary, unless the earlier one of that kind is still unfinished. The chart reply comes back
 * through handleChartServiceReply, and the summary reply reaches handleSummaryServiceReply through
 * AsyncGetSummary. The chart area is a ViewFlipper switched between loading, image and error
 * children, while the summary area switches between a progress bar and the content layout. The
 * running task references are handed to the base class keyed by tag and set back through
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
import com.fenratia.mobile.service.quotes.IStocksService;
import com.fenratia.mobile.service.wsod.GetQuoteChartReply;
import com.fenratia.mobile.service.wsod.GetStockSummaryReply;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.SmartImageView;
import com.nortazo.schemas.v2.charts.quotedetails.ChartRootOutput;
import com.nortazo.schemas.v2.stocks.summary.SummaryRootOutput;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;

/**
 * Activity for Stock Summary Screen. Part of the Stock Quote Details.
 * 
 */
public class StockSummaryActivity extends BaseQuoteDetailsTabChildActivity 
	implements IChartReplyListener{
	
	// Task tags
	private static final int TASKTAG_GETSUMMARY = 1;
	/**
	 * Keys that pair each running operation with its field in getAsyncServiceOperations and
	 * restoreAsyncServiceOperations.
	 */
	private static final int TASKTAG_GETCHART = 2;
	
	// Child indexes of the chart image flipper
	private static final int FLIPPER_LOADING = 0;
	/**
	 * Indexes passed to setDisplayedChild, so they must follow the order of the children inside
	 * the chart flipper in the layout.
	 */
	private static final int FLIPPER_IMAGE = 1;
	private static final int FLIPPER_ERROR = 2;
	
	// Views
	@InjectView(R.id.progressBar) private ProgressBar progressBar;
	@InjectView(R.id.stockSummaryAllContent) private LinearLayout stockSummaryAllContent;
	@InjectView(R.id.imageChart) private SmartImageView chartImageView;
	@InjectView(R.id.chartImageFlipper) private ViewFlipper chartImageFlipper;
	@InjectView(R.id.txtErrorMessage) private TextView txtErrorMessage;
	@InjectView(R.id.txtChartHelpText) private TextView txtChartHelpText;

	// Injected Parameters	
	@InjectExtra("symbol") private String currentSymbol;
	/**
	 * Optional; onCreate replaces a null or empty value with defaultDuration, so the chart request
	 * always gets a duration.
	 */
	@Nullable @InjectExtra(optional=true, value="duration") private String currentDuration;
	@InjectResource(R.string.marketData_etfSummary_defaultDuration) private String defaultDuration;
	/**
	 * Resource ids handed to the Disclosures widget built in addDisclosuresWidget.
	 */
	@InjectResource(R.array.disclosures_ids_stock_summary) private int[] disclosureIds;
	
	// Task references
	private AsyncGetChart getChartTask = null;
	/**
	 * Null until the first request; getStockSummary and getStockChart start a new task only when
	 * the field is null or its task has finished, so repeated refreshes never run two requests of
	 * one kind at once.
	 */
	private AsyncGetSummary getSummaryTask = null;
	
	// True if we've already displayed hint text for this instance of the activity.
	boolean bHelpDisplayed = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The injected views are used only after these two calls.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stock_summary_layout);
		
		// Example: launched with no "duration" extra, the chart is requested with the string from
		// marketData_etfSummary_defaultDuration.
		if (currentDuration == null || currentDuration.length() == 0) {
			currentDuration = defaultDuration;
		}
		
		// Hide the help text and clear any residual animation
		txtChartHelpText.clearAnimation();
		// The help text stays hidden until the first chart arrives; handleChartServiceReply then
		// shows it once.
		txtChartHelpText.setVisibility(View.GONE);
		
		// Launch the download
		refreshView();
		
		// Show image
		chartImageFlipper.setDisplayedChild(FLIPPER_IMAGE);

		// Decoding happens inside the image view after setImageBytes, so the flipper's final child
		// is chosen by this listener rather than by the reply handler.
		chartImageView.setLogger(logger);
		chartImageView.setOnDecodeListener(new SmartImageView.IDecodeListener() {
			
			@Override
			public void onDecodeSuccess() {
				// Decode succeeded; display the new image
				chartImageFlipper.setDisplayedChild(FLIPPER_IMAGE);
			}
			
			@Override
			public void onDecodeError() {
				// Decode failed; show error message
				chartImageFlipper.setDisplayedChild(FLIPPER_ERROR);
			}
		});
		
    	chartImageView.setLongClickable(true);
    	// A long press opens the interactive chart for the same symbol with isMutualFund false;
    	// returning true consumes the event.
    	chartImageView.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				Intent intent = new Intent(StockSummaryActivity.this, InteractiveChartActivity.class);
				intent.putExtra("symbol", currentSymbol);
				intent.putExtra("isMutualFund", false);
				startActivity(intent);
				return true;
			}
		});

    	// Appends the disclosures below the main content before the navigation controls are
    	// updated.
    	addDisclosuresWidget();
    	
		updateNavigationControls();
	}

	@Override
	protected void onStop() {
		// The bitmap is released while the screen is not visible; onResume's refreshView requests
		// a new chart, which is decoded again.
		super.onStop();
		
		// Recycle any active bitmap
		if (chartImageView != null)
			chartImageView.recycle();
	}
	
	@Override
	public void onResume() {
		// On first start this follows the refreshView in onCreate; the isFinished checks keep the
		// requests from starting twice, but the loading indicators are shown again.
		super.onResume();

		// Update screen settings, including stocks if needed.
		refreshView();
	}
	
	/**
	  * Method called to save this activity's state.  Any params that might be needed in the future should be saved.
	  * 
	  * @param	outState
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// Stores the symbol and duration under the keys lastSymbol and lastDuration.
		super.onSaveInstanceState(outState);		

		// Save current symbol and duration to the bundle
		outState.putString("lastSymbol", currentSymbol);
		outState.putString("lastDuration", currentDuration);		
	}
	
	@Override
	protected Map<Integer,IAsyncServiceOperation> getAsyncServiceOperations() {
		// Maps each tag to its current task, with a null value for a task that was never started,
		// for the base class to keep.
		HashMap<Integer,IAsyncServiceOperation> asyncServiceOperations = new HashMap<Integer,IAsyncServiceOperation>(1);
		
		asyncServiceOperations.put(TASKTAG_GETSUMMARY, getSummaryTask);
		asyncServiceOperations.put(TASKTAG_GETCHART, getChartTask);

		return asyncServiceOperations;
	}
	
	@Override
	protected void restoreAsyncServiceOperations(Map<Integer,IAsyncServiceOperation> asyncServiceOperations) {
		Set<Map.Entry<Integer,IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();

		// Entries with other tags are ignored; a null value leaves the field null, so the next
		// refresh starts a fresh request.
		for(Map.Entry<Integer,IAsyncServiceOperation> operation : operations) {
			switch (operation.getKey()) {
				case TASKTAG_GETSUMMARY:
					getSummaryTask = (AsyncGetSummary)operation.getValue();
					break;

				case TASKTAG_GETCHART:
					getChartTask = (AsyncGetChart)operation.getValue();
					break;
			}
		}
	}

	@Override
	public void onUserRefresh() {
		super.onUserRefresh();
		
		// Re-runs both requests; any request still running is left alone and not restarted.
		refreshView();
	}
	
	private void refreshView() {
		getStockChart();
		getStockSummary();
	}

	/**
	 * Undone by clearAsyncIndicator when the summary reply arrives.
	 */
	protected void displayAsyncIndicator()
	{
		// gets called on EVERY refresh, shows loading icon
		progressBar.setVisibility(View.VISIBLE);
		txtErrorMessage.setVisibility(View.GONE);

		// Hide all display elements
		stockSummaryAllContent.setVisibility(View.GONE);
	}

	private void displayChartAsyncIndicator()
	{
		// Show loading icon within image placeholder
		chartImageFlipper.setDisplayedChild(FLIPPER_LOADING);
	}
	
	/**
	 * Shows the content layout whether or not the reply held data, so an empty reply leaves the
	 * previous table rows on screen.
	 */
	protected void clearAsyncIndicator()
	{
		progressBar.clearAnimation();
		progressBar.setVisibility(View.GONE);
		txtErrorMessage.setVisibility(View.GONE);
		
		// Show summary content
		stockSummaryAllContent.setVisibility(View.VISIBLE);
	}
	
	private void getStockSummary() {
		// Runs before the unfinished-task check, so the progress bar shows even when an earlier
		// request is still running; that request's reply clears it.
		displayAsyncIndicator();
		
		IStocksService service = getInstance(IStocksService.class);
		AsyncGetSummaryCall summaryCall = new AsyncGetSummaryCall(this, service, currentSymbol);

		// The call object built above is used only when a new task is started here.
		if (getSummaryTask == null || getSummaryTask.isFinished()) {
			getSummaryTask = executeAsync(new AsyncGetSummary(this, logger), summaryCall);
		}
	}

	private void getStockChart() {
		displayChartAsyncIndicator();
		
		IChartsService service = getInstance(IChartsService.class);
		// The chart is requested for the current symbol and duration, with the scale factor from
		// MarketOverviewActivity passed as a string.
		AsyncGetChartCall chartCall = new AsyncGetChartCall(this, service, currentSymbol, false, currentDuration, String.valueOf(MarketOverviewActivity.getChartScaleFactor(this))); 

		if (getChartTask == null || getChartTask.isFinished()) {
			getChartTask = executeAsync(new AsyncGetChart(this, logger, currentSymbol), chartCall);
		}
	}
	 
	/**
	 * Sets / updates the chart on the screen with the passed in chart object.
	 *  
	 * @param reply
	 */
	@Override
	public void handleChartServiceReply(GetQuoteChartReply reply) {
		// A missing reply or missing chart output puts the flipper on the error child instead of
		// leaving the loading child up.
		if (reply == null || reply.getWsodReply() == null) {
			// No image returned; show error message
			chartImageFlipper.setDisplayedChild(FLIPPER_ERROR);
		} else {
			ChartRootOutput chartOutput = reply.getWsodReply();

			// Handle other error conditions
			if (chartOutput == null) {
				// Chart data was not returned
				chartImageFlipper.setDisplayedChild(FLIPPER_ERROR);
			} else {
				// The timestamp changes only when chart output is present.
				updateTimestamp(chartOutput.getRequestTimestamp());
				
				String strImageData = chartOutput.getChartData().getData();
				
				// Null the data of the output and decode the string to a byte array.
				chartOutput.getChartData().setData(null);
				byte[] imageAsBytes = Base64.decode(strImageData);
				// Decoding starts here; the listener set in onCreate shows the image on success or
				// the error child on failure.
				chartImageView.setImageBytes(imageAsBytes);
				
				// Show the chart help text once.
				if (!bHelpDisplayed) {
					// bHelpDisplayed makes this happen once per activity instance, even though
					// every refresh brings a new chart reply.
					BaseQuoteDetailsTabChildActivity.showChartHelpText(this, txtChartHelpText, null);
					bHelpDisplayed = true;
				}
			}
		}
	}
	
	/**
	 * Refresh the stock summary with data retrieved from stock service call.
	 * 
	 * @param reply
	 */
	public void handleSummaryServiceReply(GetStockSummaryReply reply) {
		// Runs before the null checks, so the indicator is cleared even when the reply carries no
		// data.
		clearAsyncIndicator();
		
		if (reply != null && reply.getWsodReply() != null) {
			updateTimestamp(reply.getWsodReply().getRequestTimestamp());
			populateStockDetails(reply.getWsodReply());
		}
	}
	
	@Override
	public boolean handleChartReplyError(Reply reply) {
		// Hide progress bar graphic and show error message
		chartImageFlipper.setDisplayedChild(FLIPPER_ERROR);
		
		return false;
	}

	/**
	 * Loops the summary output object and adds rows to the summary.
	 * 
	 * @param summaryRootOutput
	 */
	private void populateStockDetails(SummaryRootOutput summaryRootOutput) {
		// The table is rebuilt from scratch each time: all old rows are removed, then nine rows
		// are appended in display order.
		clearAsyncIndicator();
		
		Resources resources = getResources();
		updateTimestamp(summaryRootOutput.getRequestTimestamp());
		TableLayout table = (TableLayout) findViewById(R.id.stockQuoteDetailsTable);
		table.removeAllViews();
		
		// Each row holds two label/value pairs; bid and size are joined before formatting, e.g.
		// bid 10.5 and size 300 become "10.5/300".
		populateDetailsTableRow(table, getString(R.string.quote_bid_size),
				AndroidTextFormatter.formatDataString(resources, summaryRootOutput.getQuoteOutput().getBid() + "/" + summaryRootOutput.getQuoteOutput().getBidSize()),
				getString(R.string.quote_day_high),
				AndroidTextFormatter.formatDataString(resources,summaryRootOutput.getQuoteOutput().getHigh()));
		
		populateDetailsTableRow(table, getString(R.string.quote_ask_size),
				AndroidTextFormatter.formatDataString(resources,summaryRootOutput.getQuoteOutput().getAsk() + "/" + summaryRootOutput.getQuoteOutput().getAskSize()),
				getString(R.string.quote_day_low), 
				AndroidTextFormatter.formatDataString(resources,summaryRootOutput.getQuoteOutput().getLow()));
		
		populateDetailsTableRow(table, getString(R.string.quote_10_day_avg_vol),
				AndroidTextFormatter.formatDataString(resources,summaryRootOutput.getQuoteOutput().getAverageVolume10Day()),
				getString(R.string.quote_52_wk_high),
				AndroidTextFormatter.formatDataString(resources,summaryRootOutput.getQuoteOutput().getHigh52Week()));

		populateDetailsTableRow(table, getString(R.string.quote_put_call),
				AndroidTextFormatter.formatDataString(resources,summaryRootOutput.getPutCallOutput().getPutCallRatio30Day()),
				getString(R.string.quote_52_wk_low),
				AndroidTextFormatter.formatDataString(resources,summaryRootOutput.getQuoteOutput().getLow52Week()));
		
		populateDetailsTableRow(table, getString(R.string.quote_market_cap), 
				AndroidTextFormatter.formatDataString(resources,summaryRootOutput.getQuoteOutput().getMarketCap()),
				getString(R.string.quote_inst_ownership),
				AndroidTextFormatter.formatDataString(resources,summaryRootOutput.getFundamentalsOutput().getSharesHeld()));
		
		populateDetailsTableRow(table, getString(R.string.quote_shares_outstnd),
				AndroidTextFormatter.formatDataString(resources,summaryRootOutput.getQuoteOutput().getSharesOutstanding()),
				getString(R.string.quote_qrtly_dividend),
				AndroidTextFormatter.formatDataString(resources,summaryRootOutput.getDividendsOutput().getAmount()));
		
	    boolean isAfterOrSame;
	    String divDate = summaryRootOutput.getDividendsOutput().getExDividendDate();

	    // An ex-dividend date of today or later gets the "next" label, an earlier one the
	    // "previous" label; e.g. a date next month shows quote_next_ex_dt.
	    isAfterOrSame = DateUtils.isAfterOrSameAsCurrDateStr(divDate, "MM/dd/yyyy") ? true : false;
		String divDateLabel;

		if (isAfterOrSame) {
			divDateLabel = getString(R.string.quote_next_ex_dt);
		}
		else {
			divDateLabel = getString(R.string.quote_prev_ex_dt);
		}
		
		populateDetailsTableRow(table, getString(R.string.quote_EPS),
				AndroidTextFormatter.formatDataString(resources,summaryRootOutput.getFundamentalsOutput().getEarningsPerShare()),
				divDateLabel,
				AndroidTextFormatter.formatDataString(resources,divDate));
		
		// The pay date reuses divDate and divDateLabel, and is parsed with the pattern from the
		// marketData_common_dateFormat resource.
		divDate = summaryRootOutput.getDividendsOutput().getDividendPayDate();

	    isAfterOrSame = DateUtils.isAfterOrSameAsCurrDateStr(divDate, getString(R.string.marketData_common_dateFormat)) ? true : false;

		if (isAfterOrSame) {
			divDateLabel = getString(R.string.quote_next_pay_dt);
		}
		else {
			divDateLabel = getString(R.string.quote_prev_pay_dt);
		}
		
		populateDetailsTableRow(table, getString(R.string.quote_price_earn), 
				AndroidTextFormatter.formatDataString(resources,summaryRootOutput.getFundamentalsOutput().getPriceToEarningsRatio()),
				divDateLabel,
				AndroidTextFormatter.formatDataString(resources,divDate));
		
		populateDetailsTableRow(table, getString(R.string.quote_forward_PE),
				AndroidTextFormatter.formatDataString(resources,summaryRootOutput.getFundamentalsOutput().getForwardPriceToEarnings()),
				getString(R.string.quote_ann_date),
				AndroidTextFormatter.formatDataString(resources,summaryRootOutput.getDividendsOutput().getAnnualDate()));
		
		View newsSection = findViewById(R.id.stockSummary_section_news);
		TextView txtVu = (TextView) findViewById(R.id.stock_summary_details_biz_summary_text);

		// The business summary section is shown only for a non-null summary longer than one
		// character; "" or "-" hides it.
		if((summaryRootOutput.getCompanyOverviewOutput().getBusinessSummary()!=null) 
				&& (summaryRootOutput.getCompanyOverviewOutput().getBusinessSummary().length() >1)){
			newsSection.setVisibility(View.VISIBLE);
			txtVu.setText(summaryRootOutput.getCompanyOverviewOutput().getBusinessSummary());
		}else{
			newsSection.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Each call adds two children to the table: the filled row, then a separator.
	 */
	private void populateDetailsTableRow(TableLayout table, String col1, String col2, String col3, String col4){
		// The row template is inflated without a parent and filled cell by cell before it is
		// added.
		TableRow row = (TableRow) getLayoutInflater().inflate(R.layout.widget_quote_details_row_template, null);
		
		TextView textCol = (TextView) row.findViewById(R.id.quote_details_table_item1_label);
	    textCol.setText(col1);
	    
	    TextView textCol1 = (TextView) row.findViewById(R.id.quote_details_table_item1_value);
	    textCol1.setText(col2);
	    
	    TextView textCol2 = (TextView) row.findViewById(R.id.quote_details_table_item2_label);
	    textCol2.setText(col3);
	    
	    TextView textCol3 = (TextView) row.findViewById(R.id.quote_details_table_item2_value);
	    textCol3.setText(col4);
	    
	    table.addView(row);
	    // The table is passed as parent so the separator gets the table's layout params, but with
	    // attachToRoot false so it is added only by this addView, after the row.
	    table.addView(getLayoutInflater().inflate(R.layout.widget_common_itemseparator, table, false));
	}

	/**
	* Adds the Disclosures widget to Stock Summary Screen.
	*/
	private void addDisclosuresWidget() {
		LinearLayout mainContentViewChild = (LinearLayout) findViewById(R.id.mainContentViewChild);
		// Builds the widget from the disclosure ids, the screen name "Stock Summary" and the count
		// 3.
		Disclosures disclosures = new Disclosures(this, disclosureIds, "Stock Summary", 3);
		mainContentViewChild.addView(disclosures);
	}
	
	/**
	 * Service call for the Stock Summary service method
	 */
	private class AsyncGetSummaryCall extends AsyncServiceOperationRequestCall<GetStockSummaryReply> {

		/**
		 * The service and symbol are fixed when the call is built; call() runs later on the
		 * background operation.
		 */
		private final IStocksService service;
		private final String symbol;

		/**
		 * Constructor
		 */
		AsyncGetSummaryCall(Context ctx, IStocksService service, String symbol) {
			this.service = service;
			this.symbol = symbol;
		}

		@Override
		public GetStockSummaryReply call() throws Exception {
			// Passes this call object along with the symbol to the service's summary method.
			return service.performGetSummary(symbol, this);
		}

		@Override
		public Class<GetStockSummaryReply> getResultClass() {
			// Tells the base operation which reply type call() produces.
			return GetStockSummaryReply.class;
		}
	}
	
	/**
	 * Callback class for Stock Summary service method
	 */
	public static class AsyncGetSummary extends AsyncServiceOperation<AsyncServiceOperationCall<GetStockSummaryReply>, GetStockSummaryReply>
	{
		/**
		 * Constructor 
		 * @param context
		 */
		public AsyncGetSummary(StockSummaryActivity context, ILogger logger) {
			// The activity passed here is handed back as the context in handleContextServiceReply,
			// which casts it to StockSummaryActivity.
			super(context, logger);
		}
	 
		@Override
		protected void handleContextServiceReply(IBaseActivity context, GetStockSummaryReply serviceReply, boolean continueProcessing)
		{
			StockSummaryActivity activity = (StockSummaryActivity)context;
			// The reply is forwarded only when it is non-null and processing should go on;
			// otherwise the summary indicators are left as they are.
			if (serviceReply != null && continueProcessing) {
				
				activity.handleSummaryServiceReply(serviceReply);
			}
		}
	}
}
