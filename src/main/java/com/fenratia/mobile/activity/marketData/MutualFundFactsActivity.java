/*
 * Shows facts and fees for one mutual fund symbol. onCreate adds a disclosures widget and starts
 * an asynchronous request. AsyncGetFactsCall asks the mutual funds service for the symbol.
 * AsyncGetFacts receives the reply, clears the progress indicator and passes it to
 * handleMutualFundFactsReply, which updates the timestamp and rebuilds the minimum-investment,
 * fees and trading tables and the redemption-fee text. Errors go to handleReplyError, which hides
 * the content and shows a message. getFactsTask keeps a second fetch from starting while one runs,
 * and the base activity saves and restores it through a map keyed by TASKTAG_GETFACTS.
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
import com.fenratia.mobile.service.quotes.IMutualFundsService;
import com.fenratia.mobile.service.wsod.GetMutualFundFactsReply;
import com.fenratia.mobile.widget.Disclosures;
import com.nortazo.schemas.v2.mutualfunds.facts.FactsOutputRoot;
import com.nortazo.schemas.v2.mutualfunds.facts.MinimumInvestmentOutput;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;

/**
 * The Class MutualFundFactsActivity.
 */
public class MutualFundFactsActivity extends BaseQuoteDetailsTabChildActivity
{
	/**
	 * Key for getFactsTask in the async operation map; getAsyncServiceOperations and
	 * restoreAsyncServiceOperations must use the same value.
	 */
	private static final int TASKTAG_GETFACTS = 1;

	/**
	 * Fund symbol from the launching intent's "symbol" extra; it is sent to the service and saved
	 * as "lastSymbol" in onSaveInstanceState.
	 */
	@InjectExtra("symbol")
	private String currentSymbol;

	@InjectResource(R.array.disclosures_ids_mfFundFacts)
	private int[] disclosureIds;

	/**
	 * Latest fetch task, null until the first fetch. A new fetch starts only when this is null or
	 * finished.
	 */
	private AsyncGetFacts getFactsTask = null;

	@InjectView(R.id.mutualFundFactsAllContent)
	private LinearLayout mutualFundFactsAllContent;

	@InjectView(R.id.progressBar)
	private ProgressBar progressBar;

	@InjectView(R.id.txtErrorMessage)
	private TextView txtErrorMessage;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The layout must be set before addDisclosuresWidget, which looks up mainContentViewChild
		// in it, and before the fetch, which toggles the progress bar and content views.
		this.setContentView(R.layout.activity_mutual_fund_facts_layout);
		// add disclosures at runtime
		addDisclosuresWidget();
		updateNavigationControls();
		// fetch the data from the RPC call
		getMutualFundFacts();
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
		// Re-runs the fetch; if the previous task has not finished, only the indicator is shown
		// and no new request starts.
		this.getMutualFundFacts();
	}

	/**
	 * displays fetch indicator while fetching the data from the server.
	 */
	protected void displayAsyncIndicator()
	{
		this.progressBar.setVisibility(View.VISIBLE);
		this.txtErrorMessage.setVisibility(TextView.GONE);
		// INVISIBLE rather than GONE, so the content keeps its space in the layout while the
		// progress bar shows.
		this.mutualFundFactsAllContent.setVisibility(View.INVISIBLE);
	}

	/**
	 * clears fetch indicator after fetching the data from the server.
	 */
	protected void clearAsyncIndicator()
	{
		this.progressBar.clearAnimation();
		this.progressBar.setVisibility(View.GONE);
		this.txtErrorMessage.setVisibility(TextView.GONE);
		this.mutualFundFactsAllContent.setVisibility(View.VISIBLE);
	}

	/**
	 * Starts fetching the mutual fund facts, unless a fetch is already running.
	 */
	public void getMutualFundFacts()
	{
		// The indicator is shown before the task check, so it appears even when no new task is
		// started.
		displayAsyncIndicator();
		IMutualFundsService service = getInstance(IMutualFundsService.class);
		AsyncGetFactsCall call = new AsyncGetFactsCall(this, service, this.currentSymbol);
		if ((this.getFactsTask == null) || this.getFactsTask.isFinished()) {
			// executeAsync returns the started operation; storing it is what the guard above and
			// the saved-operation map rely on.
			this.getFactsTask = executeAsync(new AsyncGetFacts(this, logger), call);
		}

		return;
	}

	/**
	 * Handle mutual fund facts reply.
	 *
	 * @param reply the reply
	 */
	private void handleMutualFundFactsReply(GetMutualFundFactsReply reply)
	{
		// A null reply or null payload leaves the views untouched; AsyncGetFacts has already
		// cleared the indicator before this runs.
		if ((reply != null) && (reply.getWsodReply() != null)) {
			// After receiving the response populate the mutual fund facts
			// details in the UI.
			updateTimestamp(reply.getWsodReply().getRequestTimestamp());
			populateMutualFundFactsDetails(reply.getWsodReply());
		}
		return;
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
		// clearAsyncIndicator runs first because it makes the content visible and hides the error
		// text; the next two lines then reverse both for the error state.
		clearAsyncIndicator();
        this.mutualFundFactsAllContent.setVisibility(View.GONE);
        this.txtErrorMessage.setVisibility(TextView.VISIBLE);
		schwab.mobile.common.Error error = reply.getError();
        this.txtErrorMessage.setText(getReplyErrorString(error));
		return false;
	}

	/**
	 * Populate mutual fund facts details.
	 *
	 * @param factsRootData the facts root data
	 */
	private void populateMutualFundFactsDetails(FactsOutputRoot factsRootData)
	{
		// Each table is emptied before it is filled. The minimum-investment header row is
		// re-added first, so it always stays on top.
		clearAsyncIndicator();
		// Three tables are refilled in turn: minimum investment, fees and expenses, and trading
		// details.
		MinimumInvestmentOutput minInvest = factsRootData.getMinimumInvestmentOutput();
		TableLayout minInvestTable = (TableLayout) findViewById(R.id.mutualFundFactsMinInvestmentDetails);
		minInvestTable.removeAllViews();

		// Inflated with no parent, so each refill gets a fresh header row.
		TableRow tableRow = (TableRow) getLayoutInflater().inflate(R.layout.widget_mf_minimum_invest_header_row, null);
		minInvestTable.addView(tableRow);

		// Adds Basic, IRA and Custodial rows, each with its initial and subsequent amounts and
		// followed by a separator.
		addMinimumInvestmentRow(minInvestTable,
				getResources().getString(R.string.quote_investment_basic),
				minInvest.getInitialBasic(), minInvest.getSubsequentBasic());

		addMinimumInvestmentRow(minInvestTable,
				getResources().getString(R.string.quote_investment_ira),
				minInvest.getInitialIRA(), minInvest.getSubsequentIRA());

		addMinimumInvestmentRow(minInvestTable,
				getResources().getString(R.string.quote_investment_custodial),
				minInvest.getInitialCustodial(), minInvest.getSubsequentCustodial());

		TableLayout feesTable = (TableLayout) findViewById(R.id.mutualFundFactsFeesExpDetails);
		feesTable.removeAllViews();

		// Front load, back load and 12b-1 fee strings from the reply are shown as given.
		addFeesAndExpensesRow(feesTable,
				getResources().getString(R.string.quote_front_load),
				factsRootData.getFeesExpensesOutput().getFeeMaxFrontLoad());

		addFeesAndExpensesRow(feesTable,
				getResources().getString(R.string.quote_back_load),
				factsRootData.getFeesExpensesOutput().getFeeMaxBackLoad());

		addFeesAndExpensesRow(feesTable,
				getResources().getString(R.string.quote_12b_fee),
				factsRootData.getFeesExpensesOutput().getFee12b1());


		// The redemption-fee label and description are fixed views outside the tables; only their
		// text is replaced.
		TextView tv = (TextView) findViewById(R.id.mutualFundFeesFundCRFLabel);
		tv.setText(getResources().getString(R.string.quote_fund_crf));
				String crfStr = factsRootData.getFeesExpensesOutput().getContingentRedemptionFee();

		String crfFormatStr = null;

		// Three cases: a null fee shows the null placeholder string; a fee equal to the
		// default-value resource is shown as is; any other fee fills quote_redemption_fee with
		// fee, length and units, in that order.
		if (null == crfStr)
			crfFormatStr = getString(R.string.quote_mfFundFacts_fees_txt_null);
		else if (crfStr.equals(getString(R.string.quote_mfFundFacts_fees_txt_defaultValue)))
			crfFormatStr = crfStr;
		else {
			String num = factsRootData.getFeesExpensesOutput().getContingentRedemptionFeeLength();
			String units = factsRootData.getFeesExpensesOutput().getContingentRedemptionFeeUnits();
			crfFormatStr = getResources().getString(R.string.quote_redemption_fee, crfStr, num, units);
		}

		tv = (TextView) findViewById(R.id.mutualFundFeesFundCRFDesc);
		tv.setText(crfFormatStr);

		TableLayout tradingTable = (TableLayout) findViewById(R.id.mutualFundFactsTradingDetails);
		tradingTable.removeAllViews();

		addFeesAndExpensesRow(tradingTable,
				getResources().getString(R.string.quote_sch_tran_fee), factsRootData.getTradingDetailsOutput().getSchwabTransactionFee());

		addFeesAndExpensesRow(tradingTable,
				getResources().getString(R.string.quote_short_term_redem_fee), factsRootData.getTradingDetailsOutput().getShortTermRedemptionFee());

		// Inflated against tradingTable with attachToRoot false, so the row gets the table's
		// layout params but is added explicitly below.
		TableRow tradingRow = (TableRow)getLayoutInflater().inflate(R.layout.widget_mf_two_line_row, tradingTable, false);

		if (tradingRow != null){
			TextView lineTV = (TextView)tradingRow.findViewById(R.id.txtTradeDetailsLine1);
			lineTV.setText(getResources().getString(R.string.quote_freq_trade_policy));

			lineTV = (TextView)tradingRow.findViewById(R.id.txtTradeDetailsLine2);
			lineTV.setText(factsRootData.getTradingDetailsOutput().getFrequentTraderPolicy());

			tradingTable.addView(tradingRow);
			tradingTable.addView(getLayoutInflater().inflate(R.layout.widget_common_itemseparator, tradingTable, false));
		}

		tradingRow = (TableRow)getLayoutInflater().inflate(R.layout.widget_mf_two_line_row, tradingTable, false);

		if (tradingRow != null){

			TextView lineTV = (TextView)tradingRow.findViewById(R.id.txtTradeDetailsLine1);
			lineTV.setText(getResources().getString(R.string.quote_order_cut_off));

			lineTV = (TextView)tradingRow.findViewById(R.id.txtTradeDetailsLine2);

			// A null cut-off time becomes an empty string; otherwise it is trimmed before being
			// put into quote_order_cut_off_time.
			String displayStr = factsRootData.getTradingDetailsOutput().getOrderCutOffTime()!=null ?factsRootData.getTradingDetailsOutput().getOrderCutOffTime().trim():"";

			lineTV.setText(
					getResources().getString(R.string.quote_order_cut_off_time,
							displayStr));

			tradingTable.addView(tradingRow);
			tradingTable.addView(getLayoutInflater().inflate(R.layout.widget_common_itemseparator, tradingTable, false));

		}

	}

	/**
	 * Appends a three-column row (label, initial amount, subsequent amount) and then a separator,
	 * so the separators sit between rows.
	 */
	private void addMinimumInvestmentRow(TableLayout table, String desc, String initValue, String subValue)
	{
			TableRow tableRow = (TableRow) getLayoutInflater().inflate(
					R.layout.widget_mf_minimum_invest_row, null);

			TextView textView = (TextView) tableRow
					.findViewById(R.id.mf_facts_minimum_invest_row_desc);
			textView.setText(desc);

			textView = (TextView) tableRow
					.findViewById(R.id.mf_facts_minimum_invest_row_init_contrib);
			textView.setText(initValue);

			textView = (TextView) tableRow
					.findViewById(R.id.mf_facts_minimum_invest_row_subq_contrib);
			textView.setText(subValue);

			table.addView(tableRow);

			View itemSeperator = getLayoutInflater().inflate(R.layout.widget_common_itemseparator, table, false);

			table.addView(itemSeperator);

	}

	/**
	 * Appends a label/value row and a separator; the fees and trading tables both use it.
	 */
	private void addFeesAndExpensesRow(TableLayout table, String desc, String value)
	{
			TableRow tableRow = (TableRow) getLayoutInflater().inflate(
					R.layout.widget_mf_two_column_row, null);

			TextView leftTextView = (TextView) tableRow
					.findViewById(R.id.mf_two_col_row_left);
			leftTextView.setText(desc);

			TextView rightTextView = (TextView) tableRow
					.findViewById(R.id.mf_two_col_row_right);
			rightTextView.setText(value);

			table.addView(tableRow);

			View itemSeperator = getLayoutInflater().inflate(R.layout.widget_common_itemseparator, table, false);

			table.addView(itemSeperator);
	}

	/**
	 * Adds the disclosures widget.
	 */
	private void addDisclosuresWidget()
	{
		// The disclosures widget is appended as the last child of mainContentViewChild.
		LinearLayout mainContentViewChild = (LinearLayout) findViewById(R.id.mainContentViewChild);
		Disclosures disclosuresWidget = new Disclosures(this, disclosureIds, "Mutual Fund Facts & Fees",
				3);
		mainContentViewChild.addView(disclosuresWidget);
	}

    @Override
    protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations()
    {
        // Holds one entry; the base activity uses it to keep the running fetch.
        Map<Integer, IAsyncServiceOperation> result = new HashMap<Integer, IAsyncServiceOperation>(1);
        result.put(TASKTAG_GETFACTS, this.getFactsTask);
        return result;
    }

    @Override
    protected void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> asyncServiceOperations)
    {
        // Keys other than TASKTAG_GETFACTS are ignored; the matching value is cast back to
        // AsyncGetFacts.
        Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();
        for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations) {
            switch (operation.getKey()) {
                case (TASKTAG_GETFACTS):
                    this.getFactsTask = (AsyncGetFacts) operation.getValue();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Static, so it holds no implicit reference to an activity instance; the activity arrives as
     * the context argument of handleContextServiceReply.
     */
    public static class AsyncGetFacts
            extends
            AsyncServiceOperation<AsyncServiceOperationCall<GetMutualFundFactsReply>, GetMutualFundFactsReply>
    {
        public AsyncGetFacts(MutualFundFactsActivity context, ILogger logger)
        {
            super(context, logger);
        }

        @Override
        protected void handleContextServiceReply(IBaseActivity context, GetMutualFundFactsReply reply,
                boolean continueProcessing)
        {
            MutualFundFactsActivity contextActivity = (MutualFundFactsActivity) context;
            // The views change only for a non-null reply when continueProcessing is set; otherwise
            // this does nothing.
            if ((reply != null) && continueProcessing) {
                contextActivity.clearAsyncIndicator();
                contextActivity.handleMutualFundFactsReply(reply);
            }
        }
    }

    /**
     * Captures the service and symbol when created; call() runs the facts request and passes
     * itself as the request call.
     */
    private class AsyncGetFactsCall extends AsyncServiceOperationRequestCall<GetMutualFundFactsReply>
    {
        private final IMutualFundsService service;
        private final String symbol;

        AsyncGetFactsCall(Context ctx, IMutualFundsService service, String symbol)
        {
            this.service = service;
            this.symbol = symbol;
        }

        @Override
        public GetMutualFundFactsReply call() throws Exception
        {
            return this.service.performGetFacts(this.symbol, this);
        }

        @Override
        public Class<GetMutualFundFactsReply> getResultClass()
        {
            return GetMutualFundFactsReply.class;
        }
    }

}
