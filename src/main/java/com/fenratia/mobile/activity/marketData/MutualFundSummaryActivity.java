/*
 * Shows a mutual fund's summary for the symbol passed in the "symbol" extra by running two
 * separate asynchronous requests: one for a chart image and one for the fund's fundamentals and
 * quote figures. onCreate builds the layout and disclosures, then refreshView starts both
 * requests. The summary result comes back through AsyncGetSummary, which calls
 * handleMutualFundSummaryReply to rebuild the table and text blocks. Chart results arrive through
 * the IChartReplyListener callbacks, because the activity passes itself to AsyncGetChart. The
 * running tasks are kept in fields and exposed by tag through getAsyncServiceOperations and
 * restoreAsyncServiceOperations, so a task that is still running can be reattached instead of
 * started again.
 */
package com.fenratia.mobile.activity.marketData;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewFlipper;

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
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.misc.AndroidTextFormatter;
import com.fenratia.mobile.service.charts.IChartsService;
import com.fenratia.mobile.service.quotes.IMutualFundsService;
import com.fenratia.mobile.service.wsod.GetMutualFundSummaryReply;
import com.fenratia.mobile.service.wsod.GetQuoteChartReply;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.SmartImageView;
import com.nortazo.schemas.v2.charts.quotedetails.ChartRootOutput;
import com.nortazo.schemas.v2.mutualfunds.summary.FundamentalsOutput;
import com.nortazo.schemas.v2.mutualfunds.summary.QuoteOutput;
import com.nortazo.schemas.v2.mutualfunds.summary.SummaryOutput;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;

public class MutualFundSummaryActivity extends BaseQuoteDetailsTabChildActivity implements
		IChartReplyListener {

	/**
	 * Child indexes of chartImageFlipper, which are passed to setDisplayedChild, so the layout's
	 * flipper must hold its loading, image and error children in this order.
	 */
	private static final int FLIPPER_LOADING = 0;
	private static final int FLIPPER_IMAGE = 1;
	private static final int FLIPPER_ERROR = 2;

	/**
	 * Keys for the map built in getAsyncServiceOperations and read in
	 * restoreAsyncServiceOperations; the two values must stay distinct or one task would overwrite
	 * the other.
	 */
	private static final int TASKTAG_GETSUMMARY = 1;
	private static final int TASKTAG_GETCHART = 2;

	@InjectView(R.id.mutualFundSummaryAllContent)
	private LinearLayout mutualFundSummaryAllContent;

	@InjectView(R.id.progressBar)
	private ProgressBar progressBar;

	@InjectView(R.id.txtErrorMessage)
	private TextView txtErrorMessage;

	@InjectView(R.id.imageChart)
	private SmartImageView chartImageView;

	@InjectView(R.id.txtChartHelpText)
	private TextView txtChartHelpText;

	@InjectView(R.id.chartImageFlipper)
	private ViewFlipper chartImageFlipper;

	/**
	 * Resource ids handed to the Disclosures widget built in addDisclosuresWidget.
	 */
	@InjectResource(R.array.disclosures_ids_mfSummary)
	private int[] disclosureIds;

	/**
	 * Used as the key for both requests and forwarded unchanged to InteractiveChartActivity on a
	 * long press.
	 */
	@InjectExtra("symbol")
	private String currentSymbol;

	/**
	 * A new request starts only when its field is null or the task has finished, so repeated
	 * refreshes do not run duplicate requests of the same kind.
	 */
	private AsyncGetSummary getSummaryTask;
	private AsyncGetChart getChartTask;

	/**
	 * Flips to true after the first chart reply that carries data, so the help text is shown at
	 * most once per activity instance.
	 */
	boolean bHelpDisplayed = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_mutual_fund_summary_layout);

		// The help text stays hidden until handleChartServiceReply first shows it.
		txtChartHelpText.clearAnimation();
		txtChartHelpText.setVisibility(View.GONE);

		// This looks up mainContentViewChild, which must exist in the layout that was just set.
		addDisclosuresWidget();

		updateNavigationControls();

		refreshView();

		chartImageFlipper.setDisplayedChild(FLIPPER_IMAGE);

		// The decode callbacks drive the chart area: a successful decode shows the image child and
		// a failed decode shows the error child.
		chartImageView.setLogger(logger);
		chartImageView.setOnDecodeListener(new SmartImageView.IDecodeListener() {
			@Override
			public void onDecodeSuccess() {
				// Switch to displaying image and off loading
				chartImageFlipper.setDisplayedChild(FLIPPER_IMAGE);
			}

			@Override
			public void onDecodeError() {
				chartImageFlipper.setDisplayedChild(FLIPPER_ERROR);
			}
		});

		chartImageView.setLongClickable(true);
		// A long press opens the interactive chart for the same symbol, flagged as a mutual fund;
		// returning true consumes the event, so no other long-click handling runs.
		chartImageView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Intent intent = new Intent(MutualFundSummaryActivity.this,
						InteractiveChartActivity.class);

				intent.putExtra("symbol", currentSymbol);
				intent.putExtra("isMutualFund", true);
				startActivity(intent);
				return true;
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Releases the chart image while the activity is not visible; onRestart requests the chart
		// again to refill it.
		if (null != chartImageView) {
			chartImageView.recycle();
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// Refetches the chart image released in onStop.
		getMutualFundChart();
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putString("lastSymbol", this.currentSymbol);
	}

	@Override
	public void onUserRefresh() {
		super.onUserRefresh();
		refreshView();
	}

	/**
	 * Starts both requests. The loading indicators are shown even when an earlier task is still
	 * running and no new one starts, and that earlier task's reply then updates the view.
	 */
	private void refreshView() {
		getMutualFundChart();
		getMutualFundSumary();
	}

	/**
	 * Hides the content and any earlier error while the summary request is outstanding;
	 * clearAsyncIndicator and handleReplyError undo this.
	 */
	protected void displayAsyncIndicator() {
		progressBar.setVisibility(View.VISIBLE);
		mutualFundSummaryAllContent.setVisibility(View.GONE);
		txtErrorMessage.setVisibility(View.GONE);
	}

	private void displayChartAsyncIndicator() {
		chartImageFlipper.setDisplayedChild(FLIPPER_LOADING);
	}

	protected void clearAsyncIndicator() {
		progressBar.clearAnimation();
		progressBar.setVisibility(View.GONE);
		txtErrorMessage.setVisibility(View.GONE);
		mutualFundSummaryAllContent.setVisibility(View.VISIBLE);
	}

	/**
	 * A fresh call object is built each time, but it is only executed when no summary task is in
	 * flight; otherwise it is dropped.
	 */
	private void getMutualFundSumary() {
		displayAsyncIndicator();

		IMutualFundsService service = getInstance(IMutualFundsService.class);
		AsyncGetSummaryCall call = new AsyncGetSummaryCall(this, service,
				currentSymbol);

		if (getSummaryTask == null || getSummaryTask.isFinished()) {
			getSummaryTask = executeAsync(new AsyncGetSummary(
					MutualFundSummaryActivity.this, logger),
					new AsyncGetSummaryCall[] { call });
		}
	}

	private void getMutualFundChart() {
		displayChartAsyncIndicator();
		IChartsService service = getInstance(IChartsService.class);

		// The chart scale factor comes from MarketOverviewActivity for this context and is sent as
		// text.
		AsyncGetChartCall call = new AsyncGetChartCall(this, service,
				currentSymbol, true, null,
				String.valueOf(MarketOverviewActivity.getChartScaleFactor(this)));

		if (getChartTask == null || getChartTask.isFinished()) {
			getChartTask = executeAsync(new AsyncGetChart(
					MutualFundSummaryActivity.this, logger, currentSymbol),
					new AsyncGetChartCall[] { call });
		}
	}

	@Override
	public void handleChartServiceReply(GetQuoteChartReply reply) {
		// A null reply, or a reply without a chart payload, switches the chart area to the error
		// child.
		if (null != reply && null != reply.getWsodReply()) {
			ChartRootOutput chartOutput = reply.getWsodReply();
			if (null == chartOutput) {
				chartImageFlipper.setDisplayedChild(FLIPPER_ERROR);

			} else {
				// The timestamp is updated first. The Base64 chart data is then decoded into bytes
				// and handed to chartImageView, whose decode listener switches the flipper to the
				// image or error child.
				updateTimestamp(chartOutput.getRequestTimestamp());

				String strImageData = chartOutput.getChartData().getData();
				// Clears the encoded string from the reply once it has been read, so the reply no
				// longer keeps the large text alive while the bytes are decoded.
				chartOutput.getChartData().setData(null);

				byte[] imageAsBytes = Base64.decode(strImageData);
				chartImageView.setImageBytes(imageAsBytes);
				if (!bHelpDisplayed) {
					BaseQuoteDetailsTabChildActivity.showChartHelpText(this,
							txtChartHelpText, null);
					bHelpDisplayed = true;
				}
			}
		} else {
			chartImageFlipper.setDisplayedChild(FLIPPER_ERROR);
		}
	}

	/**
	 * Summary failure: the progress bar and content are hidden, and the message from
	 * getReplyErrorString is shown in place of the table.
	 */
	@Override
	public boolean handleReplyError(Reply reply) {
		clearAsyncIndicator();
		mutualFundSummaryAllContent.setVisibility(View.GONE);
		txtErrorMessage.setVisibility(View.VISIBLE);
		schwab.mobile.common.Error error = reply.getError();
		txtErrorMessage.setText(getReplyErrorString(error));
		return false;
	}

	@Override
	public boolean handleChartReplyError(Reply reply) {
		// set charts error
		chartImageFlipper.setDisplayedChild(FLIPPER_ERROR);
		return false;
	}

	/**
	 * When the reply has no payload, nothing changes here; AsyncGetSummary has already cleared the
	 * progress indicator before calling this method.
	 */
	private void handleMutualFundSummaryReply(GetMutualFundSummaryReply reply) {
		if (null != reply) {
			if (null != reply.getWsodReply()) {
				updateTimestamp(reply.getWsodReply().getRequestTimestamp());
				populateMutualFundDetails(reply.getWsodReply());
			}
		}
	}

	/**
	 * Rebuilds the table from scratch each time, and removeAllViews keeps a refresh from appending
	 * a second set of rows. It produces six two-column rows, each followed by a separator. Every
	 * value goes through AndroidTextFormatter.formatDataString; the 52-week high and low come from
	 * the quote output and the rest from the fundamentals.
	 */
	private void populateMutualFundDetails(SummaryOutput summaryData) {
		clearAsyncIndicator();

		Resources resources = getResources();

		TableLayout table = (TableLayout) this
				.findViewById(R.id.mutualFundSummaryTable);
		table.removeAllViews();

		FundamentalsOutput fundamentalsOutput = summaryData
				.getFundamentalsOutput();
		QuoteOutput quoteOutput = summaryData.getQuoteOutput();

		this.populateDetailsTableRow(
				table,
				getString(R.string.quote_incep_date),
				AndroidTextFormatter.formatDataString(resources,
						fundamentalsOutput.getInceptionDate()),
				getString(R.string.quote_net_exp_ratio),
				AndroidTextFormatter.formatDataString(resources,
						fundamentalsOutput.getNetExpenseRatio()));
		this.populateDetailsTableRow(
				table,
				getString(R.string.quote_total_assets),
				AndroidTextFormatter.formatDataString(resources,
						fundamentalsOutput.getTotalAssets()),
				getString(R.string.quote_gross_exp_ratio),
				AndroidTextFormatter.formatDataString(resources,
						fundamentalsOutput.getGrossExpenseRatio()));
		this.populateDetailsTableRow(
				table,
				getString(R.string.quote_total_holdings),
				AndroidTextFormatter.formatDataString(resources,
						fundamentalsOutput.getTotalHoldings()),
				getString(R.string.quote_52_wk_high),
				AndroidTextFormatter.formatDataString(resources,
						quoteOutput.getHigh52Week()));
		this.populateDetailsTableRow(
				table,
				getString(R.string.quote_index_fund),
				AndroidTextFormatter.formatDataString(resources,
						fundamentalsOutput.getIndexFund()),
				getString(R.string.quote_52_wk_low),
				AndroidTextFormatter.formatDataString(resources,
						quoteOutput.getLow52Week()));
		this.populateDetailsTableRow(
				table,
				getString(R.string.quote_availability),
				AndroidTextFormatter.formatDataString(resources,
						fundamentalsOutput.getAvailability()),
				getString(R.string.quote_dist_yield),
				AndroidTextFormatter.formatDataString(resources,
						fundamentalsOutput.getDistributionYield()));
		this.populateDetailsTableRow(
				table,
				getString(R.string.quote_manager_tenure),
				AndroidTextFormatter.formatDataString(resources,
						fundamentalsOutput.getManagerTenure()),
				getString(R.string.quote_30_day_sec_yield),
				AndroidTextFormatter.formatDataString(resources,
						fundamentalsOutput.getSECYield()));

		TextView txtVu = (TextView) findViewById(R.id.mutualFundStrategyText);
		String strategyText = summaryData.getFundamentalsOutput()
				.getFundStategy();

		// The strategy text is rendered as HTML below a fixed heading, and the block is hidden
		// when the text is null or empty.
		if ((strategyText != null) && (strategyText.length() > 0)) {
			txtVu.setVisibility(View.VISIBLE);
			txtVu.setText(Html.fromHtml("<h3>Fund Strategy</h3>"
					+ summaryData.getFundamentalsOutput().getFundStategy()));
		} else {
			txtVu.setVisibility(View.GONE);
		}

		txtVu = (TextView) findViewById(R.id.mutualFundMorningStarText);

		String morningStarText = summaryData.getFundamentalsOutput()
				.getMorningstarCategoryDescription();
		// Visibility depends only on the category description, but the rendered text also puts the
		// category name in the heading.
		if ((morningStarText != null) && (morningStarText.length() > 0)) {
			txtVu.setVisibility(View.VISIBLE);
			txtVu.setText(Html.fromHtml("Morning Star Category<h3>"
					+ fundamentalsOutput.getMorningstarCategory() + "</h3>"
					+ fundamentalsOutput.getMorningstarCategoryDescription()));
		} else {
			txtVu.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills one row template with two label/value pairs: col1/col2 go in the first pair and
	 * col3/col4 in the second. The row is added to the table, followed by a separator row.
	 */
	private void populateDetailsTableRow(TableLayout table, String col1,
			String col2, String col3, String col4) {
		LayoutInflater inflater = this.getLayoutInflater();

		// Inflated without a parent; the row gets its layout parameters when table.addView
		// attaches it.
		TableRow row = (TableRow) inflater.inflate(
				R.layout.widget_quote_details_row_template, null);

		// Populate first column
		TextView textCol = (TextView) row
				.findViewById(R.id.quote_details_table_item1_label);
		textCol.setText(col1);

		TextView textCol1 = (TextView) row
				.findViewById(R.id.quote_details_table_item1_value);
		textCol1.setText(col2);

		// Populate second column
		TextView textCol2 = (TextView) row
				.findViewById(R.id.quote_details_table_item2_label);
		textCol2.setText(col3);

		TextView textCol3 = (TextView) row
				.findViewById(R.id.quote_details_table_item2_value);
		textCol3.setText(col4);

		table.addView(row);

		// Adding seperator TableRow
		table.addView(inflater.inflate(R.layout.widget_common_itemseparator,
				table, false));
	}

	private void addDisclosuresWidget() {
		LinearLayout mainContentViewChild = (LinearLayout) findViewById(R.id.mainContentViewChild);
		// The title and the int are passed as they stand; the widget ends up below the content
		// already inside mainContentViewChild.
		Disclosures disclosures = new Disclosures(this, disclosureIds,
				"Mutual Fund Summary", 3);
		mainContentViewChild.addView(disclosures);
	}

	/**
	 * Static, so the task holds no hidden reference to an activity instance. It receives the
	 * current activity as IBaseActivity and casts it, so the context must be a
	 * MutualFundSummaryActivity.
	 */
	public static class AsyncGetSummary
			extends
			AsyncServiceOperation<AsyncServiceOperationCall<GetMutualFundSummaryReply>, GetMutualFundSummaryReply> {

		public AsyncGetSummary(MutualFundSummaryActivity context, ILogger logger) {
			super(context, logger);
		}

		@Override
		protected void handleContextServiceReply(IBaseActivity context,
				GetMutualFundSummaryReply reply, boolean continueProcessing) {
			MutualFundSummaryActivity activity = (MutualFundSummaryActivity) context;
			// Runs only for a non-null reply while continueProcessing is true. The progress
			// indicator is cleared before the details are filled in.
			if (reply != null && continueProcessing) {
				activity.clearAsyncIndicator();
				activity.handleMutualFundSummaryReply(reply);
			}
		}
	}

	/**
	 * Runs on the task and fetches the summary for one symbol, passing itself as the request call
	 * to performGetSummary.
	 */
	private class AsyncGetSummaryCall extends
			AsyncServiceOperationRequestCall<GetMutualFundSummaryReply> {

		private final IMutualFundsService service;
		private final String symbol;

		AsyncGetSummaryCall(Context ctx, IMutualFundsService service,
				String symbol) {
			this.service = service;
			this.symbol = symbol;
		}

		@Override
		public GetMutualFundSummaryReply call() throws Exception {
			return service.performGetSummary(symbol, this);
		}

		@Override
		public Class<GetMutualFundSummaryReply> getResultClass() {
			return GetMutualFundSummaryReply.class;
		}
	}
	
	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {
		// A value is null when that task was never started, and restoreAsyncServiceOperations then
		// restores the null field as it is.
		Map<Integer, IAsyncServiceOperation> operations = new HashMap<Integer, IAsyncServiceOperation>(1);
		operations.put(TASKTAG_GETSUMMARY, getSummaryTask);
		operations.put(TASKTAG_GETCHART, getChartTask);
		return operations;
	}
	
	@Override
	protected void restoreAsyncServiceOperations(
			Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
		// Tags other than the two known ones are ignored, and each cast assumes the tag maps to
		// the matching task type.
		Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();
		for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations) {
			switch (operation.getKey().intValue()) {
				case TASKTAG_GETSUMMARY:
					getSummaryTask = (AsyncGetSummary) operation.getValue();
					break;
				case TASKTAG_GETCHART:
					getChartTask = (AsyncGetChart) operation.getValue();
					break;
			}
		}
	}
	
}
