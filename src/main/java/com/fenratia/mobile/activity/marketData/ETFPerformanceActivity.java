/*
 * Loads and shows an ETF's pretax performance table, gross and net expense ratios and a
 * disclosures widget inside a quote-details tab. onCreate builds the screen and calls
 * getETFPerformance, which shows the progress bar and starts one AsyncGetPerformance operation
 * that runs AsyncGetPerformanceCall against IETFsService. On success, the operation's
 * handleContextServiceReply clears the progress bar and passes the reply to
 * handleETFPerformanceReply, which rebuilds the table; on error, handleReplyError shows a message
 * in place of the content. The single task reference is handed out by getAsyncServiceOperations
 * and taken back by restoreAsyncServiceOperations, both keyed by TASKTAG_GETPERFORMANCE.
 */
package com.fenratia.mobile.activity.marketData;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.misc.AndroidTextFormatter;
import com.fenratia.mobile.service.quotes.IETFsService;
import com.fenratia.mobile.service.wsod.GetETFPerformanceReply;
import com.fenratia.mobile.widget.Disclosures;
import com.nortazo.schemas.v2.etfs.performance.PerformanceOutput;
import com.nortazo.schemas.v2.etfs.performance.PerformanceOutputRoot;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.apache.commons.lang.time.FastDateFormat;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;

/**
 * ETF Performance tab in the Quote Detail Screen
 */
public class ETFPerformanceActivity extends BaseQuoteDetailsTabChildActivity {

	// Task IDs
	private static final int TASKTAG_GETPERFORMANCE = 1;

	/**
	 * Formats dates as two-digit month and two-digit year in US Eastern time. FastDateFormat is
	 * thread-safe, so one static instance serves every row and activity.
	 */
	private final static FastDateFormat shortDateFormatter = FastDateFormat.getInstance("MM/yy", TimeZone.getTimeZone("US/Eastern"));
	
	// Task references
	private AsyncGetPerformance getPerformanceTask = null;
	
	// The symbol of the fund currently being displayed
	@InjectExtra(INTENTKEY_SYMBOL) 
	private String currentSymbol;

    // Views/Widgets
	@InjectView(R.id.progressBar) private ProgressBar progressBar;
	/**
	 * Shown only by handleReplyError; the loading and success paths hide it.
	 */
	@InjectView(R.id.txtErrorMessage) private TextView txtErrorMessage;
	/**
	 * Holds the performance content. It is hidden while loading or after an error and shown by
	 * clearAsyncIndicator.
	 */
	@InjectView(R.id.etfPerformanceAllContent) private LinearLayout etfPerformanceAllContent;
	
	/**
	 * Resource ids passed to the Disclosures widget built in addDisclosuresWidget.
	 */
	@InjectResource(R.array.disclosures_ids_etf_performance) private int[] disclosuresIds;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The base onCreate reads the navigation flag from the intent, which
		// updateNavigationControls uses below, so this call must come first.
		super.onCreate(savedInstanceState);
		// RoboGuice injects the @InjectView fields when the content view is set, so
		// txtErrorMessage and the other views are null before this line.
		setContentView(R.layout.activity_etf_performance_layout);
        
		txtErrorMessage.setVisibility(View.GONE);

		addDisclosuresWidget();
		
		// Looks up the nav layout in the content just set and copies the parent's back/next state
		// onto its buttons.
		updateNavigationControls();

		// Starts the load on every creation. If a restored task is still unfinished,
		// getETFPerformance shows the progress bar but starts no new request.
		getETFPerformance();
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		// Only the symbol is written here; the displayed data is reloaded rather than saved.
		super.onSaveInstanceState(bundle);
		// Save data needed to restore the application state after screen rotation
		bundle.putString(ITEMTAG_SYMBOL, currentSymbol);
	}
	
	/**
	 * Handles user refresh request 
	 * - reloads services data.
	 */
	@Override
	public void onUserRefresh() {
		super.onUserRefresh();
		// A refresh while the previous request is still running starts no second request.
		getETFPerformance();
	}

    @Override
    protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations(){
        // Capacity 1, since this activity tracks exactly one operation.
        HashMap<Integer, IAsyncServiceOperation> map = new HashMap<Integer, IAsyncServiceOperation>(
                1);

        // The value is null if no load has been started yet.
        map.put(TASKTAG_GETPERFORMANCE, getPerformanceTask);

        return map;        
    }

    @Override
    protected void restoreAsyncServiceOperations(
            Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
        // Keys other than TASKTAG_GETPERFORMANCE are ignored. The cast assumes the stored
        // operation under that key is an AsyncGetPerformance.
        Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();
        for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations) {
            IAsyncServiceOperation op = operation.getValue();

            switch(operation.getKey()) {
            case TASKTAG_GETPERFORMANCE:
                getPerformanceTask = (AsyncGetPerformance) op;
            }
        }
        
    }

    /**
     * Hides both the content and the error while a request runs, so only the progress bar is
     * visible.
     */
    protected void displayAsyncIndicator() {
		this.progressBar.setVisibility(View.VISIBLE);
		this.etfPerformanceAllContent.setVisibility(View.GONE);
		this.txtErrorMessage.setVisibility(View.GONE);
	}

	/**
	 * Also shows the content. Callers that need the error instead hide the content again
	 * afterwards, as handleReplyError does.
	 */
	protected void clearAsyncIndicator() {
		this.progressBar.clearAnimation();
		this.progressBar.setVisibility(View.GONE);
		this.txtErrorMessage.setVisibility(View.GONE);
		this.etfPerformanceAllContent.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Attempt to load ETF Performance from WSOD
	 */
	private void getETFPerformance() {
		
		// Show progress
		displayAsyncIndicator();

		// Create request
		IETFsService service = this.getInstance(IETFsService.class);
		// The call is built on every invocation, even when the guard below discards it.
		AsyncGetPerformanceCall call = new AsyncGetPerformanceCall(this, service, currentSymbol);
		
		// Executes the service request against the service provider
		if(this.getPerformanceTask == null || this.getPerformanceTask.isFinished()){
			// The guard allows at most one request at a time. The returned operation is kept so it
			// can be reported and restored by tag.
			this.getPerformanceTask = executeAsync(new AsyncGetPerformance(this, this.logger), call);
		}
	}

	/** 
	 * Update the UI with the ETF performance details.
	 * @param reply - ETF details received from WSOD reply.
	 */
	private void handleETFPerformanceReply(GetETFPerformanceReply reply) {
		txtErrorMessage.setVisibility(View.GONE);

		// With a null reply or WSOD payload, the table and timestamp keep whatever they showed
		// before.
		if (reply != null && reply.getWsodReply() != null) {
		    // Pushes the reply's request time to the parent activity's last-updated display
		    // through updateTimestamp.
		    updateTimestamp(reply.getWsodReply().getRequestTimestamp());
		    populateETFPerformanceDetails(reply.getWsodReply());
		}
	}
	
    @Override
    public boolean handleReplyError(Reply reply) {
        // The progress bar is cleared first because clearAsyncIndicator shows the content; the
        // next two lines then swap the content for the error text.
        clearAsyncIndicator();
        etfPerformanceAllContent.setVisibility(View.GONE);
        txtErrorMessage.setVisibility(View.VISIBLE);
        schwab.mobile.common.Error error = reply.getError();
        txtErrorMessage.setText(getReplyErrorString(error));
        return false;
    }

	private void populateETFPerformanceDetails(PerformanceOutputRoot perfRootData) {
		PerformanceOutput perfData = perfRootData.getPerformanceOutput();
		
		TableLayout table = (TableLayout) findViewById(R.id.etf_perf_pretax_table);
		
		// The table is emptied before rebuilding, so a refresh does not append duplicate rows.
		table.removeAllViews();
		
		// Update as of dates
		renderAsOfDateRow(table, perfData);
		
		// Fund Data
		renderPreTaxRow(
				table,
				null,
				getString(R.string.marketData_etfPerformance_row_label_marketPrice),
				perfData.getMarketReturn1Year(), 
				perfData.getMarketReturn5Year(), 
				perfData.getMarketReturn10Year(), 
				perfData.getMarketReturnSinceInception());	
		// Fund rows pass a null category, so no label row is added after them.
		renderPreTaxRow(
				table,
				null,
				getString(R.string.marketData_etfPerformance_row_label_nav),
				perfData.getNAVReturn1Year(), 
				perfData.getNAVReturn5Year(), 
				perfData.getNAVReturn10Year(), 
				perfData.getNAVReturnSinceInception());	
	
		// Category Data
		renderPreTaxRow(
				table,
				getString(R.string.marketData_etfPerformance_row_label_category),
				perfData.getCategoryName(), 
				perfData.getCategoryReturn1Year(), 
				perfData.getCategoryReturn5Year(), 
				perfData.getCategoryReturn10Year(), 
				perfData.getCategoryReturnSinceInception());	
		
		// Index Data
		renderPreTaxRow(
				table,
				getString(R.string.marketData_etfPerformance_row_label_primaryIndex),
				perfData.getPrimaryIndexName(), 
				perfData.getPrimaryIndexReturn1Year(), 
				perfData.getPrimaryIndexReturn5Year(), 
				perfData.getPrimaryIndexReturn10Year(), 
				perfData.getPrimaryIndexReturnSinceInception());
		// Each index row gets its own label row. The row and its label are skipped together when
		// the index name is null or empty.
		renderPreTaxRow(
				table,
				getString(R.string.marketData_etfPerformance_row_label_bestFitIndex),
				perfData.getBestFitIndexName(), 
				perfData.getBestFitIndexReturn1Year(), 
				perfData.getBestFitIndexReturn5Year(), 
				perfData.getBestFitIndexReturn10Year(), 
				perfData.getBestFitIndexReturnSinceInception());
		
		// Update expense ratio text
        final TextView txtGrossExpRatio = (TextView) findViewById(R.id.fund_gross_exp_ratio_value);
        // Expense ratios come from the root object rather than PerformanceOutput, and the text is
        // set as given, without the formatting applied to return values.
        txtGrossExpRatio.setText(perfRootData.getExpensesOutput().getGrossExpenseRatio());
        
        final TextView txtNetExpRatio = (TextView) findViewById(R.id.fund_net_exp_ratio_value);
        txtNetExpRatio.setText(perfRootData.getExpensesOutput().getNetExpenseRatio());
	}
	
	private void renderAsOfDateRow(TableLayout table, PerformanceOutput perfData) {
		// Inflated without a parent and attached by the addView at the end of this method.
		TableRow row = (TableRow)this.getLayoutInflater().inflate(R.layout.widget_fund_performance_pretax_section_header, null);
		
		// Set as of dates
	    final TextView oneYearDateCol = (TextView) row.findViewById(R.id.txt_date_1year);
	    // The 1, 5 and 10 year headers are built from the year count and the shared formatter;
	    // only the inception header uses a date from the reply.
	    oneYearDateCol.setText(AndroidTextFormatter.getFundYearsText(1, shortDateFormatter));
	    
	    final TextView fiveYearDateCol = (TextView) row.findViewById(R.id.txt_date_5years);
	    fiveYearDateCol.setText(AndroidTextFormatter.getFundYearsText(5, shortDateFormatter));

	    final TextView tenYearDateCol = (TextView) row.findViewById(R.id.txt_date_10years);
	    tenYearDateCol.setText(AndroidTextFormatter.getFundYearsText(10, shortDateFormatter));

	    final TextView inceptionDateCol = (TextView) row.findViewById(R.id.txt_date_inception);
	    // Formats the reply's raw inception date as month and year in Eastern time.
	    final String date = shortDateFormatter.format(perfData.getInceptionDateRaw());
	    inceptionDateCol.setText(date);
	    
    	table.addView(row);
		
	}
	
	private void renderPreTaxRow(
			TableLayout table, 
			final String catDesc, 
			final String desc,
			final String return1Yr,
			final String return5Yr,
			final String return10Yr,
			final String returnSinceInception){
		
		// Rows whose description is null or empty are not rendered at all. For example, a missing
		// category name drops the whole category row, including its label row.
		if (desc != null && desc.length() >= 1) {
		    TableRow row = (TableRow)this.getLayoutInflater().inflate(R.layout.widget_fund_performance_pretax_section_row, null);
		    
		    final TextView descCol = (TextView) row.findViewById(R.id.txt_desc);
		    descCol.setText(desc);
		    
		    final TextView oneYearCol = (TextView) row.findViewById(R.id.txt_1year_nav);
		    // Each column gets the same two-step treatment: formatting based on the string value,
		    // then a default text applied with that same value.
		    AndroidTextFormatter.formatTextViewByStringValue(oneYearCol, return1Yr);
		    AndroidTextFormatter.setDefaultText(oneYearCol, return1Yr);        
		
		    final TextView fiveYearCol = (TextView) row.findViewById(R.id.txt_5year_nav);
		    AndroidTextFormatter.formatTextViewByStringValue(fiveYearCol, return5Yr);
		    AndroidTextFormatter.setDefaultText(fiveYearCol, return5Yr); 
		
		    final TextView tenYearCol = (TextView) row.findViewById(R.id.txt_10year_nav);
		    AndroidTextFormatter.formatTextViewByStringValue(tenYearCol, return10Yr);
		    AndroidTextFormatter.setDefaultText(tenYearCol, return10Yr);        
	
		    final TextView inceptionCol = (TextView) row.findViewById(R.id.txt_incep_nav);
		    AndroidTextFormatter.formatTextViewByStringValue(inceptionCol, returnSinceInception);
		    AndroidTextFormatter.setDefaultText(inceptionCol, returnSinceInception);
	
			table.addView(row);
			
			// If a category value was passed in, this is the first row of a section. Add category row.
			if (catDesc != null) {
				// The label row is added after the data row it names, followed by the item
				// separator.
				TableRow separatorRow = (TableRow)this.getLayoutInflater().inflate(R.layout.widget_fund_performance_pretax_section_row_separator, null);
		    
				final TextView categoryDescCol = (TextView) separatorRow.findViewById(R.id.txtCategoryDesc);
				categoryDescCol.setText(catDesc);
				table.addView(separatorRow);
			}
			
			// Create a line separator between the rows in the fund details section
			View separator = this.getLayoutInflater().inflate(R.layout.widget_common_itemseparator, table, false);
			table.addView(separator);
		}
	}
	
	private void addDisclosuresWidget() {
		LinearLayout mainContentViewChild = (LinearLayout) findViewById(R.id.mainContentViewChild);
		// The widget is appended to mainContentViewChild, after whatever that layout already
		// holds.
		Disclosures disclosures = new Disclosures(this, disclosuresIds, "ETF Performance", 3);
		mainContentViewChild.addView(disclosures);
	}	


	/**
	 * Asynchronous Task to execute IETFsService.performGetPerformance method
	 */
    @SuppressWarnings("serial")
	public static class AsyncGetPerformance extends AsyncServiceOperation<AsyncServiceOperationCall<GetETFPerformanceReply>, GetETFPerformanceReply> {

        public AsyncGetPerformance(ETFPerformanceActivity context, ILogger logger) {
            super(context, logger);
                     
        }

        @Override
        protected void handleContextServiceReply(IBaseActivity context, GetETFPerformanceReply reply, boolean continueProcessing) {
            // The cast assumes the operation is always built with an ETFPerformanceActivity, as
            // getETFPerformance does.
            ETFPerformanceActivity activity = (ETFPerformanceActivity) context;
            // When processing should not continue, or the reply is null, nothing here changes the
            // UI.
            if (reply != null && continueProcessing) {
                activity.clearAsyncIndicator();
                activity.handleETFPerformanceReply(reply);
            }
        }
    }

	/**
	 * Async request call to execute IETFsService.performGetPerformance method
	 */
    private class AsyncGetPerformanceCall extends AsyncServiceOperationRequestCall<GetETFPerformanceReply> {

		private final IETFsService service;
		private final String symbol;

		/**
		 * The context argument is not stored; only the service and symbol are kept for call().
		 */
		AsyncGetPerformanceCall(final Context ctx, final IETFsService service, final String symbol) {
			this.service = service;
			this.symbol = symbol;
		}

		@Override
		public GetETFPerformanceReply call() throws Exception {
			// Runs the request for the fund's symbol, passing this call object to the service as
			// its second argument.
			return this.service.performGetPerformance(this.symbol, this);
		}

		@Override
		public Class<GetETFPerformanceReply> getResultClass() {
			// Reports the reply type that call() produces.
			return GetETFPerformanceReply.class;
		}
    }
}
