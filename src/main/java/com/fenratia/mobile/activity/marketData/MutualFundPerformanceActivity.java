/*
 * Shows pre-tax NAV returns and expense ratios for one mutual fund symbol. onCreate sets the
 * layout, adds disclosures and starts a fetch. AsyncGetPerformanceCall asks the mutual funds
 * service for the symbol's performance, and AsyncGetPerformance hands a non-null reply back to the
 * activity. The activity then updates the timestamp, rebuilds the pre-tax table (a date header
 * row, one fund row and a section separator) and fills the gross and net expense ratio views.
 * Errors replace the content with a message. getPerformanceTask keeps fetches from overlapping and
 * is exchanged with the base activity through a map keyed by TASKTAG_GETPERFORMANCE.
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
import com.fenratia.mobile.service.quotes.IMutualFundsService;
import com.fenratia.mobile.service.wsod.GetMutualFundPerformanceReply;
import com.fenratia.mobile.widget.Disclosures;
import com.nortazo.schemas.v2.mutualfunds.performance.PerformanceOutput;
import com.nortazo.schemas.v2.mutualfunds.performance.PerformanceOutputRoot;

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
 * The Class MutualFundPerformanceActivity.
 */
public class MutualFundPerformanceActivity extends BaseQuoteDetailsTabChildActivity
{

	/**
	 * Shared formatter that writes a two-digit month and a two-digit year in the US/Eastern zone;
	 * FastDateFormat is thread-safe, so one static instance serves every call.
	 */
	private static final FastDateFormat longDateFormatter = FastDateFormat.getInstance("MM/yy", TimeZone.getTimeZone("US/Eastern") );
	private static final int TASKTAG_GETPERFORMANCE = 1;

	/**
	 * Symbol from the "symbol" extra; it is sent to the service, shown as the fund row's label and
	 * saved as "lastSymbol".
	 */
	@InjectExtra("symbol")
	private String currentSymbol;
	@InjectResource(R.array.disclosures_ids_mfPerformance)
	private int[] disclosureIds;
	/**
	 * Latest fetch task, null until the first fetch; a new fetch starts only when this is null or
	 * finished.
	 */
	private AsyncGetPerformance getPerformanceTask;
	@InjectView(R.id.mutualFundPerformanceAllContent)
	private LinearLayout mutualFundPerformanceAllContent;
	@InjectView(R.id.progressBar)
	private ProgressBar progressBar;
	@InjectView(R.id.txtErrorMessage)
	private TextView txtErrorMessage;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		// The layout is set before the disclosures lookup and the indicator toggling that follow.
		setContentView(R.layout.activity_mutual_fund_performance_layout);
		addDisclosuresWidget();
		updateNavigationControls();
		getMutualFundPerformance();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString("lastSymbol", this.currentSymbol);
	}
	
	@Override
    public void onUserRefresh()
    {
        super.onUserRefresh();
        // If the earlier task has not finished, this only re-shows the indicator.
        this.getMutualFundPerformance();
    }
	
	/**
	 * displays fetch indicator while fetching the data from the server.
	 */
	protected void displayAsyncIndicator()
	{
		this.progressBar.setVisibility(View.VISIBLE);
		// INVISIBLE keeps the content's layout space while loading.
		this.mutualFundPerformanceAllContent.setVisibility(View.INVISIBLE);
		this.txtErrorMessage.setVisibility(TextView.GONE);
	}

	/**
	 * clears fetch indicator after fetching the data from the server.
	 */
	protected void clearAsyncIndicator()
	{
		this.progressBar.clearAnimation();
		this.progressBar.setVisibility(View.GONE);
		this.txtErrorMessage.setVisibility(TextView.GONE);
		this.mutualFundPerformanceAllContent.setVisibility(View.VISIBLE);
	}

	/**
	 * Starts fetching the mutual fund performance, unless a fetch is already running.
	 */
	public void getMutualFundPerformance()
	{
	    // The indicator is shown even when the guard below starts no new task.
	    displayAsyncIndicator();
        IMutualFundsService service = getInstance(IMutualFundsService.class);
        AsyncGetPerformanceCall call = new AsyncGetPerformanceCall(this, service, currentSymbol);
        if (getPerformanceTask == null || getPerformanceTask.isFinished()) {
            getPerformanceTask = executeAsync(new AsyncGetPerformance(this, logger), call);
        }
        return;
	}
	
	/**
	 * Handle mutual fund performance reply.
	 *
	 * @param reply the reply
	 */
	private void handleMutualFundPerformanceReply(GetMutualFundPerformanceReply reply)
	{
		this.txtErrorMessage.setVisibility(TextView.GONE);		
		// A null reply or null payload leaves the views as they are.
		if ((reply!= null) && (reply.getWsodReply() != null))
		{
			// After receiving the response populate the mutual fund performace
			// details in the UI.
			updateTimestamp(reply.getWsodReply().getRequestTimestamp());
			populateMutualFundPerformanceDetails(reply.getWsodReply());
		}
	}
	
	/**
	 * Handle reply error.
	 *
	 * @param reply the reply
	 * @return always false
	 */
	@Override
	public boolean handleReplyError(Reply reply)
	{
		// Runs before the next two lines because it shows the content and hides the error text,
		// which they then reverse.
		clearAsyncIndicator();
		this.mutualFundPerformanceAllContent.setVisibility(View.GONE);
		this.txtErrorMessage.setVisibility(TextView.VISIBLE);
		schwab.mobile.common.Error error = reply.getError();
        this.txtErrorMessage.setText(getReplyErrorString(error));
		return false;
	}
	
	/**
	 * Populate mutual fund performance details.
	 *
	 * @param perfRootData the perf root data
	 */
	private void populateMutualFundPerformanceDetails(PerformanceOutputRoot perfRootData)
	{
		clearAsyncIndicator();

		PerformanceOutput perfData = perfRootData.getPerformanceOutput();
		TableLayout table = (TableLayout) this.findViewById(R.id.mutualFundPreTaxDetails);
		// Emptied first so that a refresh replaces the rows instead of appending to them.
		table.removeAllViews();
		
		/*  Render two set of row for the Fund, with name of fund and 1year, 5year, 10year
		 *  since inception returns
		 **/
		
		renderAsOfDateRow(table, perfData);
		
		renderFundRow(table, perfData);
		
		// The section separator closes the table after the fund row.
		View seperator = getLayoutInflater().inflate(R.layout.widget_common_sectionseparator, table, false);
		
		table.addView(seperator);		
		
		// Now the gross expense and net expense ratio section
		
		TextView payloadTV;
		payloadTV = (TextView)findViewById(R.id.mutualFundGrossExpRatioValue);
		// Gross and net expense ratios are set as the raw strings from the reply.
		payloadTV.setText(perfRootData.getExpensesOutput().getGrossExpenseRatio());
		
		payloadTV = (TextView)findViewById(R.id.mutualFundNetExpRatioValue);
		payloadTV.setText(perfRootData.getExpensesOutput().getNetExpenseRatio());
	}
	
	/**
	 * Builds the header row: the 1, 5 and 10 year cells come from
	 * AndroidTextFormatter.getFundYearsText with the shared formatter, and the inception cell is
	 * the fund's inception date in the same format.
	 */
	private void renderAsOfDateRow(TableLayout table, PerformanceOutput perfData)
	{
		TableRow tableRow = (TableRow) getLayoutInflater().inflate(R.layout.widget_fund_performance_pretax_section_header, null);
		TextView textView = (TextView) tableRow
				.findViewById(R.id.txt_date_1year);
		textView.setText(AndroidTextFormatter.getFundYearsText(1, longDateFormatter));

		textView = (TextView) tableRow
				.findViewById(R.id.txt_date_5years);
		textView.setText(AndroidTextFormatter.getFundYearsText(5, longDateFormatter));

		textView = (TextView) tableRow
				.findViewById(R.id.txt_date_10years);
		textView.setText(AndroidTextFormatter.getFundYearsText(10, longDateFormatter));

		textView = (TextView) tableRow
				.findViewById(R.id.txt_date_inception);
		// Uses the raw inception value from the reply rather than a preformatted string.
		final String incepDateStr = longDateFormatter.format(perfData.getInceptionDateRaw());
		textView.setText(incepDateStr);
		
		table.addView(tableRow);		
	}
	
	/**
	 * The row label is the symbol. Each of the four return cells is passed the same string first
	 * to formatTextViewByStringValue and then to setDefaultText.
	 */
	private void renderFundRow(TableLayout table, PerformanceOutput perfData)
	{
			TableRow tableRow = (TableRow) getLayoutInflater().inflate(R.layout.widget_fund_performance_pretax_section_row, null);
			TextView textView = (TextView) tableRow
					.findViewById(R.id.txt_desc);
			textView.setText(this.currentSymbol);

			textView = (TextView) tableRow
					.findViewById(R.id.txt_1year_nav);
			AndroidTextFormatter.formatTextViewByStringValue(textView, perfData.getNAVReturn1Year());
			AndroidTextFormatter.setDefaultText(textView, perfData.getNAVReturn1Year());

			textView = (TextView) tableRow
					.findViewById(R.id.txt_5year_nav);
			AndroidTextFormatter.formatTextViewByStringValue(textView, perfData.getNAVReturn5Year());
			AndroidTextFormatter.setDefaultText(textView, perfData.getNAVReturn5Year());

			textView = (TextView) tableRow
					.findViewById(R.id.txt_10year_nav);
			AndroidTextFormatter.formatTextViewByStringValue(textView, perfData.getNAVReturn10Year());
			AndroidTextFormatter.setDefaultText(textView, perfData.getNAVReturn10Year());

			textView = (TextView) tableRow
					.findViewById(R.id.txt_incep_nav);
			AndroidTextFormatter.formatTextViewByStringValue(textView, perfData.getNAVReturnSinceInception());
			AndroidTextFormatter.setDefaultText(textView, perfData.getNAVReturnSinceInception());

			table.addView(tableRow);		
			
			// Item separator placed under the fund row, before the section separator added by the
			// caller.
			View separator = getLayoutInflater().inflate(R.layout.widget_common_itemseparator, table, false);
			table.addView(separator);			
	}
	
	private void addDisclosuresWidget()
	{
		LinearLayout mainContentViewChild = (LinearLayout) findViewById(R.id.mainContentViewChild);
		Disclosures disclosuresWidget = new Disclosures(this, this.disclosureIds, "Mutual Fund Performance",
				3);
		mainContentViewChild.addView(disclosuresWidget);
	}

	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations()
	{
		// One entry: the current performance task, saved by the base activity.
		Map<Integer, IAsyncServiceOperation> result = new HashMap<Integer, IAsyncServiceOperation>(1);
		result.put(TASKTAG_GETPERFORMANCE, this.getPerformanceTask);
		return result;
	}

	@Override
	protected void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> asyncServiceOperations)
	{
		// Only TASKTAG_GETPERFORMANCE is restored; any other key is skipped.
		Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();
		for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations) {
			switch (operation.getKey()) {
			case (TASKTAG_GETPERFORMANCE):
				this.getPerformanceTask = (AsyncGetPerformance) operation.getValue();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Static nested task; the activity reaches it only as the context argument of
	 * handleContextServiceReply.
	 */
	public static class AsyncGetPerformance extends
	AsyncServiceOperation<AsyncServiceOperationCall<GetMutualFundPerformanceReply>, GetMutualFundPerformanceReply>{

		public AsyncGetPerformance(MutualFundPerformanceActivity context, ILogger logger)
		{
			super(context, logger);
		}

		@Override
		protected void handleContextServiceReply(IBaseActivity context, GetMutualFundPerformanceReply reply,
				boolean continueProcessing)
		{
			MutualFundPerformanceActivity contextActivity = (MutualFundPerformanceActivity) context;
			// Only a non-null reply with continueProcessing set reaches the views.
			if ((reply != null) && continueProcessing) {
				contextActivity.clearAsyncIndicator();
				contextActivity.handleMutualFundPerformanceReply(reply);
			}
		}
	}
	/**
	 * Holds the service and symbol; call() runs the performance request, passing itself as the
	 * request call.
	 */
	private class AsyncGetPerformanceCall extends AsyncServiceOperationRequestCall<GetMutualFundPerformanceReply>
	{
		private final IMutualFundsService service;
		private final String symbol;


		AsyncGetPerformanceCall(Context ctx, IMutualFundsService service, String symbol)
		{
			this.service = service;
			this.symbol = symbol;
		}

		@Override
		public GetMutualFundPerformanceReply call() throws Exception
		{
			return service.performGetPerformance(this.symbol, this);
		}

		@Override
		public Class<GetMutualFundPerformanceReply> getResultClass()
		{
			return GetMutualFundPerformanceReply.class;
		}
	}
	
}
