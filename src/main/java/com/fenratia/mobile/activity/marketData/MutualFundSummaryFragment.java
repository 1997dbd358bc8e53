/*
 * Shows a mutual fund's summary as a growth-of-10K chart image and tables of quote and fund data,
 * plus a disclosures block. Each refresh creates two independent tasks, MutualFundChartTask and
 * MutualFundQuoteTask, which call back into buildChartRequest, onChartLoaded, onChartError,
 * showSummary and hideLoading. The chart area is a ViewFlipper with placeholder, chart and error
 * children, and ChartDecodeListener picks chart or error once the image bytes decode. The
 * retirement flag read from the arguments selects which disclosure ids and which table rows are
 * used.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.format.Base64;
import com.fenratia.mobile.chart.model.ChartResponse;
import com.fenratia.mobile.chart.model.GrowthOf10KRequest;
import com.fenratia.mobile.fund.response.FundFundamentals;
import com.fenratia.mobile.fund.response.FundQuoteResponse;
import com.fenratia.mobile.fund.response.QuoteResult;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.SmartImageView;

public class MutualFundSummaryFragment extends MarketDataBaseFragment {
	/**
	 * Child indexes inside chartFlipper, which must match the order of its children in the layout;
	 * the chart and error indexes are shared with ChartDecodeListener.
	 */
	private static final int FLIPPER_PLACEHOLDER = 0;
	static final int FLIPPER_CHART = 1;
	static final int FLIPPER_ERROR = 2;

	@FieldLabel(label = "INTENTKEY_SYMBOL")
	String symbol;
	/**
	 * Becomes true after the first summary is shown, so the help-text fade runs only once per
	 * fragment instance.
	 */
	boolean dataShown = false;
	@FieldLabel(label = "INTENTKEY_RETIREMENT_MODE", required = true)
	boolean retirementMode = false;
	ViewFlipper chartFlipper;
	private ProgressBar progressBar;
	private LinearLayout contentLayout;
	private SmartImageView chartImage;
	private TextView errorText;
	private TextView chartHelpText;
	private int[] disclosureIds;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Without arguments, retirement mode stays false and symbol stays null; a missing
			// symbol key also gives null.
			retirementMode = getArguments().getBoolean(
					"INTENTKEY_RETIREMENT_MODE", false);
			symbol = getArguments().getString(
					"INTENTKEY_SYMBOL");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super
				.inflateContent(
						R.layout.activity_mutual_fund_summary_layout,
						inflater, container);
	}

	@Override
	protected void onViewInflated(View view) {

		if (retirementMode) {
			// addDisclosures reads disclosureIds, so this array must be chosen before the
			// disclosures are added.
			disclosureIds = getResources().getIntArray(
					R.array.disclosures_ids_mfSummary_rtmt);
		} else {
			disclosureIds = getResources().getIntArray(
					R.array.disclosures_ids_mfSummary);
		}

		progressBar = (ProgressBar) view
				.findViewById(R.id.progressBar);
		contentLayout = (LinearLayout) view
				.findViewById(R.id.mutualFundSummaryAllContent);

		chartFlipper = (ViewFlipper) view
				.findViewById(R.id.chartImageFlipper);
		chartImage = (SmartImageView) view
				.findViewById(R.id.imageChart);
		chartHelpText = (TextView) view
				.findViewById(R.id.txtChartHelpText);
		errorText = (TextView) view
				.findViewById(R.id.txtErrorMessage);
	}

	@Override
	protected void onFirstCreate() {
		// The help text starts hidden and is faded in by showSummary after the first quote
		// arrives.
		chartHelpText.clearAnimation();
		chartHelpText.setVisibility(View.GONE);
		addDisclosures();
		refreshAll();

		this.chartFlipper.setDisplayedChild(FLIPPER_CHART);

		// The decode listener moves the flipper to chart or error once onChartLoaded hands image
		// bytes to chartImage.
		chartImage.setOnDecodeListener(new ChartDecodeListener(this));
		com.appdynamics.eumagent.runtime.r.a(chartImage, new OpenChartClickListener(this));

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// chartImage is still null if the fragment is destroyed before onViewInflated bound the
		// views, so the clear is skipped then.
		if (chartImage != null) {
			chartImage.clearImage();
		}
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		refreshAll();
	}

	private void refreshAll() {
		loadChart();
		loadQuote();
	}

	protected void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
		errorText.setVisibility(View.GONE);
	}

	private void showChartPlaceholder() {
		chartFlipper.setDisplayedChild(FLIPPER_PLACEHOLDER);
	}

	/**
	 * Called by both task callbacks, populateTables and handleError; it always hides the error
	 * text, so handleError must show it again after this call.
	 */
	protected void hideLoading() {
		progressBar.clearAnimation();
		progressBar.setVisibility(View.GONE);
		errorText.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
	}

	private void loadQuote() {
		showLoading();
		// Each task gets a fresh request id as its tag, which execute passes to the service call
		// through getTag.
		new MutualFundQuoteTask(this, ServiceRequest.newRequestId());
	}

	private void loadChart() {
		showChartPlaceholder();
		new MutualFundChartTask(this, ServiceRequest.newRequestId());
	}

	/**
	 * Builds the chart request from the screen. Density is densityDpi times 0.00625, about
	 * densityDpi/160, and the width is the display width minus the chart image's start and end
	 * padding, converted to dp. For example, 480 dpi gives a density of about 3, so a 1080 px
	 * screen with 24 px padding on each side gives (1080-48)/3 = 344 dp. The height comes from the
	 * mutual_funds_chart_height dimension, so 600 px becomes 200 dp. Both dp values are truncated
	 * to int, and all three values are sent as strings.
	 */
	final GrowthOf10KRequest buildChartRequest() {

		GrowthOf10KRequest growthOf10KRequest;
		// Deal with chart Height and Width.

		DisplayMetrics metrics = new DisplayMetrics();
		// Needs an attached activity and a bound chartImage, so MutualFundChartTask.execute can
		// only work after the views are inflated.
		this.getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		double density = metrics.densityDpi * (double) 0.00625f;

		// Subtract padding from the available width.
		int paddingStart = chartImage.getPaddingStart();
		int paddingEnd = chartImage.getPaddingEnd();

		int pixelWidth = metrics.widthPixels;

		// Get the width of the chart in dp
		int widthDP = (int) ((pixelWidth - paddingStart - paddingEnd) / density);

		// Get the height of the chart in dp
		int pixelHeight = MutualFundSummaryFragment.this.getResources()
				.getDimensionPixelSize(
						R.dimen.mutual_funds_chart_height);
		double heightDP = (double) pixelHeight / density;

		growthOf10KRequest = new GrowthOf10KRequest(symbol,
				density + "", widthDP + "", (int) heightDP + "");
		return growthOf10KRequest;

	}

	public void onChartLoaded(ChartResponse response) {
		// A missing response or missing chart text goes straight to the error child; otherwise the
		// Base64 text is decoded, and the flipper change waits for ChartDecodeListener.
		if (response == null || response.getChartDataText() == null) {
			// failed to load, show the error view
			chartFlipper.setDisplayedChild(FLIPPER_ERROR);
		} else {
			setDate(response.getRequestTimestamp());
			byte[] data = Base64.decode(response.getChartDataText());

			chartImage.setImageBytes(data);
		}
	}

	@Override
	public <Rep> boolean handleError(Error error, Rep r) {

		// hideLoading makes the content visible and hides the error, so the next two lines must
		// come after it to show the error instead.
		hideLoading();

		contentLayout.setVisibility(View.GONE);
		errorText.setVisibility(View.VISIBLE);
		errorText.setText(getErrorMessage(error));
		return false;
	}

	public boolean onChartError(Error error, ChartResponse r) {
		// Only the chart area switches to its error child; the error details and the quote tables
		// are left untouched.
		chartFlipper.setDisplayedChild(FLIPPER_ERROR);
		return false;
	}

	void showSummary(FundQuoteResponse response) {
		if (response != null) {
			
			
			setDate(response.getRequestTimestamp());

			populateTables(response);

			if (!dataShown) {
				MarketDataActivity.animateFadeSequence(this.getActivity(),
						chartHelpText, null);

				dataShown = true;
			}
		}
	}

	private void populateTables(FundQuoteResponse quoteResponse) {
		hideLoading();

		Resources res = getResources();
		TableLayout table = (TableLayout) this.getContentView().findViewById(
				R.id.mutualFundSummaryTable);

		// Rows are removed first, so each refresh rebuilds the table instead of appending to it.
		table.removeAllViews();

		FundFundamentals fundamentals = quoteResponse.getFundamentalsOutput();

		QuoteResult quoteResult = quoteResponse.getQuoteOutput();
		// Draw Summary Table
		addHeaderRow(table, getString(R.string.quote_summary));

		
		// Retirement mode leaves out the gross and net expense ratio rows (nine rows instead of
		// eleven) and lists distribution yield before availability.
		if (retirementMode) {
			addDetailRow(
					table,
					getString(R.string.quote_52_wk),
					TextFormatter.getDisplayText(res, quoteResult.getLow52Week())
							+ "-"
							+ TextFormatter.getDisplayText(res,
									quoteResult.getHigh52Week()));
			addDetailRow(table,
					getString(R.string.quote_index_fund),
					TextFormatter.getDisplayText(res, fundamentals.getIndexFund()));
			addDetailRow(table,
					getString(R.string.quote_total_assets),
					TextFormatter.getDisplayText(res,
							fundamentals.getTotalAssets()));

			addDetailRow(table,
					getString(R.string.quote_total_holdings),
					TextFormatter.getDisplayText(res,
							fundamentals.getTotalHoldings()));

			addDetailRow(table,
					getString(R.string.quote_dist_yield),
					TextFormatter.getDisplayText(res,
							fundamentals.getDistributionYield()));

			addDetailRow(table,
					getString(R.string.quote_availability),
					TextFormatter.getDisplayText(res,
							fundamentals.getAvailability()));
			addDetailRow(table,
					getString(R.string.quote_30_day_sec_yield),
					TextFormatter.getDisplayText(res, fundamentals.getSecYield()));

			addDetailRow(table,
					getString(R.string.quote_manager_tenure),
					TextFormatter.getDisplayText(res,
							fundamentals.getManagerTenure()));

			addDetailRow(table,
					getString(R.string.quote_incep_date),
					TextFormatter.getDisplayText(res,
							fundamentals.getInceptionDate()));
		} else {

			addDetailRow(table,
					getString(R.string.quote_gross_exp_ratio),
					TextFormatter.getDisplayText(res,
							fundamentals.getGrossExpenseRatio()));
			addDetailRow(table,
					getString(R.string.quote_net_exp_ratio),
					TextFormatter.getDisplayText(res,
							fundamentals.getNetExpenseRatio()));
			addDetailRow(
					table,
					getString(R.string.quote_52_wk),
					TextFormatter.getDisplayText(res, quoteResult.getLow52Week())
							+ "-"
							+ TextFormatter.getDisplayText(res,
									quoteResult.getHigh52Week()));
			addDetailRow(table,
					getString(R.string.quote_index_fund),
					TextFormatter.getDisplayText(res, fundamentals.getIndexFund()));
			addDetailRow(table,
					getString(R.string.quote_total_assets),
					TextFormatter.getDisplayText(res,
							fundamentals.getTotalAssets()));

			addDetailRow(table,
					getString(R.string.quote_total_holdings),
					TextFormatter.getDisplayText(res,
							fundamentals.getTotalHoldings()));

			addDetailRow(table,
					getString(R.string.quote_availability),
					TextFormatter.getDisplayText(res,
							fundamentals.getAvailability()));
			addDetailRow(table,
					getString(R.string.quote_dist_yield),
					TextFormatter.getDisplayText(res,
							fundamentals.getDistributionYield()));

			addDetailRow(table,
					getString(R.string.quote_30_day_sec_yield),
					TextFormatter.getDisplayText(res, fundamentals.getSecYield()));

			addDetailRow(table,
					getString(R.string.quote_manager_tenure),
					TextFormatter.getDisplayText(res,
							fundamentals.getManagerTenure()));

			addDetailRow(table,
					getString(R.string.quote_incep_date),
					TextFormatter.getDisplayText(res,
							fundamentals.getInceptionDate()));
		}

		
		LinearLayout fundStrategyHolder = (LinearLayout) this.getContentView()
				.findViewById(R.id.fundStrategyHolder);
		TextView fundStrategyText = (TextView) this.getContentView()
				.findViewById(R.id.mutualFundStrategyText);

		String strategy = fundamentals.getFundStrategy();

		// The strategy section shows only for non-empty text, rendered from HTML; null or empty
		// text hides the whole holder.
		if (strategy != null && strategy.length() > 0) {
			fundStrategyHolder.setVisibility(View.VISIBLE);
			fundStrategyText.setText(Html.fromHtml(fundamentals
					.getFundStrategy()));
		} else {
			fundStrategyHolder.setVisibility(View.GONE);
		}
		// morningstar section
		LinearLayout morningStarHolder = (LinearLayout) this.getContentView()
				.findViewById(R.id.morningstarHolder);
		TextView morningstarText = (TextView) this.getContentView()
				.findViewById(R.id.mutualFundMorningStarText);

		String morningStarCategoryDescription = fundamentals
				.getMorningstarCategoryDescription();
		// The category section follows the same rule, and the category name itself is set only
		// when a description exists.
		if (morningStarCategoryDescription != null
				&& morningStarCategoryDescription.length() > 0) {
			morningStarHolder.setVisibility(View.VISIBLE);
			morningstarText.setText(Html.fromHtml(fundamentals
					.getMorningstarCategoryDescription()));

			TextView morningstarCategory = (TextView) this.getContentView()
					.findViewById(R.id.morningstarCategoryText);
			morningstarCategory.setText(fundamentals.getMorningstarCategory());

		} else {
			morningStarHolder.setVisibility(View.GONE);
		}

	}

	private void addDisclosures() {
		LinearLayout contentContainer = (LinearLayout) this.getContentView()
				.findViewById(R.id.mainContentViewChild);
		Disclosures disclosures;
		// Both branches pass the same ids and title; only the last argument differs, 1 in
		// retirement mode and 3 otherwise.
		if (retirementMode) {
			disclosures = new Disclosures(this.getActivity(), disclosureIds,"Mutual Fund Summary",
					1);
		} else {
			disclosures = new Disclosures(this.getActivity(), disclosureIds,"Mutual Fund Summary",
					3);
		}

		disclosures.showOffPageLink();
		// Disclosures go under mainContentViewChild; onFirstCreate calls this once, so a refresh
		// does not add them again.
		contentContainer.addView(disclosures);
	}

}
