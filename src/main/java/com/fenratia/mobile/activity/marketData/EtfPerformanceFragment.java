/*
 * Fragment that shows one ETF's pretax performance table, expense ratios and disclosures. onCreate
 * reads the symbol and retirement flag from the arguments, onViewInflated picks the disclosure id
 * set and caches the widgets, and onFirstCreate adds the disclosures and starts the first load.
 * loadData shows the spinner and creates an EtfDataCallback, whose reply calls showContent and
 * then bindData, which rebuilds the table from the response; on failure handleError hides the
 * content and shows a message instead. onRefresh repeats only the load.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenratia.mobile.activity.ActivityDialogs;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.fund.response.FundDetailsResponse;
import com.fenratia.mobile.fund.response.FundPerformance;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.widget.Disclosures;

import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang.time.FastDateFormat;

/**
 * onFirstCreate dereferences errorView, disclosureIds and symbol, so it must run only after
 * onCreate and onViewInflated have set them.
 */
public class EtfPerformanceFragment extends MarketDataBaseFragment {

	// +----------------------------------------------------------------------------------+
	// | Constants
	// +----------------------------------------------------------------------------------+
	private static final FastDateFormat	DATE_FORMAT	= FastDateFormat.getInstance("MM/yy", TimeZone.getTimeZone("US/Eastern"));

	// +----------------------------------------------------------------------------------+
	// | Cache
	// +----------------------------------------------------------------------------------+
	private int[]												disclosureIds;

	// +----------------------------------------------------------------------------------+
	// | Widgets
	// +----------------------------------------------------------------------------------+
	private ProgressBar									progressBar;
	/**
	 * Holds the tables and expense ratios; GONE while loading and after an error.
	 */
	private LinearLayout								contentLayout;
	/**
	 * Made visible only by handleError; every other state change sets it GONE.
	 */
	private TextView										errorView;

	// +----------------------------------------------------------------------------------+
	// | Intent parameters
	// +----------------------------------------------------------------------------------+
	@FieldLabel(label = "INTENTKEY_SYMBOL")
	String																symbol;
	private int																symbolHash;
	/**
	 * Stays false unless the arguments say otherwise; when true it selects the retirement
	 * disclosure set, changes the Disclosures argument and hides the expense section.
	 */
	@FieldLabel(label = "INTENTKEY_RETIREMENT_MODE", required = true)
	private boolean														retirementMode	= false;

	// +----------------------------------------------------------------------------------+
	// | Lifecycle hooks
	// +----------------------------------------------------------------------------------+
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Read parameters to initialize fields
		if (getArguments() != null) {
			// A missing key falls back to false, matching the field default.
			this.retirementMode = getArguments().getBoolean("INTENTKEY_RETIREMENT_MODE", false);
			// Stays null when absent, yet onFirstCreate calls hashCode on it and the callback
			// sends it with the request, so callers must supply it.
			this.symbol = getArguments().getString("INTENTKEY_SYMBOL");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflateContent(R.layout.activity_etf_performance_layout, inflater, container);
	}

	/**
	 * Login is checked before retirement mode, so a logged-in user gets the post-login disclosures
	 * even when retirementMode is true; the host activity must implement ActivityView or these
	 * casts fail.
	 */
	@Override
	protected void onViewInflated(View contentView) {
		// Load the disclosure array first.
		// Gather the disclosures for the page
		if (((ActivityView) getActivity()).getPresenter().isLoggedIn((ActivityView) getActivity())) {
			disclosureIds = this.getResources().getIntArray(R.array.disclosures_ids_etf_performance_postlogin);
		}
		// Show disclosure if in retirement mode
		else if (this.retirementMode == true) {
			disclosureIds = this.getResources().getIntArray(R.array.disclosures_ids_etf_performance_rtmt);
		}
		// Pre-login case (no login or retirement mode)
		else {
			disclosureIds = this.getResources().getIntArray(R.array.disclosures_ids_etf_performance_prelogin);
		}

		// Cache widgets.
		progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
		// Cached once so showLoading, showContent and handleError can toggle visibility without
		// repeated lookups.
		contentLayout = (LinearLayout) contentView.findViewById(R.id.etfPerformanceAllContent);
		errorView = (TextView) contentView.findViewById(R.id.txtErrorMessage);

	}

	@Override
	protected void onFirstCreate() {
		// The error view starts hidden and only handleError shows it.
		this.errorView.setVisibility(View.GONE);

		// Disclosures.
		this.addDisclosures();

		// symbol must be non-null here, or hashCode throws before loadData runs.
		symbolHash = symbol.hashCode();

		// Load performance data.
		this.loadData();
	}

	@Override
	public void onRefresh() {
		// The base refresh runs first, then a new request with a fresh id; disclosures are not
		// added again.
		super.onRefresh();

		// Reload performance data.
		this.loadData();
	}

	/**
	 * Shows progress bar.
	 */
	protected void showLoading() {
		// Show progress bar and hide content
		progressBar.setVisibility(View.VISIBLE);
		// Content and error both go GONE so that only the spinner shows.
		contentLayout.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}

	/**
	 * Shows content & hides progress bar
	 */
	protected void showContent() {
		// hide progress bar, and show content
		progressBar.clearAnimation();
		// clearAnimation stops any animation still running on the bar before it is hidden.
		progressBar.setVisibility(View.GONE);

		// Hide error message
		errorView.setVisibility(View.GONE);

		// Hide error message and progressbar, show content
		contentLayout.setVisibility(View.VISIBLE);
	}

	// +----------------------------------------------------------------------------------+
	// | Utility methods
	// +----------------------------------------------------------------------------------+
	private void loadData() {
		// The spinner comes first; EtfDataCallback.onResult ends this state through showContent.
		showLoading();
		// The callback is only constructed here, with a new id from ServiceRequest.newRequestId;
		// its reply arrives in EtfDataCallback.onResult.
		new EtfDataCallback(this, ServiceRequest.newRequestId());
	}

	/**
	 * Called by EtfDataCallback.onResult after showContent; a null response leaves the previous
	 * table and date as they were.
	 */
	void bindData(FundDetailsResponse response) {
		errorView.setVisibility(View.GONE);

		if (response != null) {
			// The base setDate turns the request timestamp into an Eastern calendar for the
			// last-updated display.
			setDate(response.getRequestTimestamp());
			this.populateTables(response);
		}
	}

	/**
	 * Reuses showContent to stop the spinner and clear the old error, then hides the content it
	 * just revealed so that only the message shows; returns false.
	 */
	@Override
	public <Rep> boolean handleError(Error error, Rep response) {
		showContent();
		contentLayout.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
		errorView.setText(ActivityDialogs.getErrorMessage(getActivity(), error));
		return false;
	}

	/**
	 * Populates the pretax performance table and the expense ratios.
	 */
	private void populateTables(FundDetailsResponse response) {

		// performance must be non-null, since every header and row below reads from it.
		FundPerformance performance = response.getPerformance();

		// Clear the pretax table.
		TableLayout pretaxTable = (TableLayout) this.getContentView().findViewById(R.id.etf_perf_pretax_table);
		// Cleared first so that each load replaces the rows instead of appending to them.
		pretaxTable.removeAllViews();

		// Add timestamps.
		this.addDateHeader(pretaxTable, performance);
		// Add rows.
		this.addPerformanceRow(pretaxTable, null, this.getString(R.string.marketData_etfPerformance_row_label_marketPrice), performance.getMarketReturn1Year(),
				performance.getMarketReturn5Year(), performance.getMarketReturn10Year(), performance.getMarketReturnSinceInception());

		// The market price and NAV rows pass a null category, so no separator row follows them.
		this.addPerformanceRow(pretaxTable, null, this.getString(R.string.marketData_etfPerformance_row_label_nav), performance.getNavReturn1Year(),
				performance.getNavReturn5Year(), performance.getNavReturn10Year(), performance.getNavReturnSinceInception());

		// For the three named rows the label goes in as category and the name from the response as
		// description, so a missing or empty name drops the row, its separator and its divider.
		this.addPerformanceRow(pretaxTable, this.getString(R.string.marketData_etfPerformance_row_label_category), performance.getCategoryName(),
				performance.getCategoryReturn1Year(), performance.getCategoryReturn5Year(), performance.getCategoryReturn10Year(),
				performance.getCategoryReturnSinceInception());

		this.addPerformanceRow(pretaxTable, this.getString(R.string.marketData_etfPerformance_row_label_primaryIndex), performance.getPrimaryIndexName(),
				performance.getPrimaryIndexReturn1Year(), performance.getPrimaryIndexReturn5Years(), performance.getPrimaryIndexReturn10Years(),
				performance.getPrimaryIndexReturnSinceInception());

		this.addPerformanceRow(pretaxTable, this.getString(R.string.marketData_etfPerformance_row_label_bestFitIndex), performance.getBestFitIndexName(),
				performance.getBestFitIndexReturn1Year(), performance.getBestFitIndexReturn5Year(), performance.getBestFitIndexReturn10Year(),
				performance.getBestFitIndexReturnSinceInception());

		((TextView) this.getContentView().findViewById(R.id.fund_gross_exp_ratio_value)).setText(response.getExpenses().getGrossExpenseRatio());
		((TextView) this.getContentView().findViewById(R.id.fund_net_exp_ratio_value)).setText(response.getExpenses().getNetExpenseRatio());

		// Retirement mode hides the expense header and both ratio rows after they have been
		// filled.
		if (this.retirementMode) {
			this.getContentView().findViewById(R.id.etf_annual_operating_expenses_header).setVisibility(View.GONE);
			this.getContentView().findViewById(R.id.etf_gross_expense_ratio_layout).setVisibility(View.GONE);
			this.getContentView().findViewById(R.id.etf_net_expense_ratio_layout).setVisibility(View.GONE);
		}
	}

	/**
	 * Builds one header row whose columns come from TextFormatter.formatYearsAgo with 1, 5 and 10
	 * and the as-of date, while the inception column is formatted directly with DATE_FORMAT; that
	 * format is MM/yy in US/Eastern time, so 15 March 2019 prints as 03/19.
	 */
	private void addDateHeader(TableLayout table, FundPerformance performance) {

		Date asOfDate = performance.getAsOfDate();

		TableRow row = (TableRow) getActivity().getLayoutInflater().inflate(R.layout.widget_fund_performance_pretax_section_header, null);
		((TextView) row.findViewById(R.id.txt_date_1year)).setText(TextFormatter.formatYearsAgo(1, DATE_FORMAT, asOfDate));
		((TextView) row.findViewById(R.id.txt_date_5years)).setText(TextFormatter.formatYearsAgo(5, DATE_FORMAT, asOfDate));
		((TextView) row.findViewById(R.id.txt_date_10years)).setText(TextFormatter.formatYearsAgo(10, DATE_FORMAT, asOfDate));
		((TextView) row.findViewById(R.id.txt_date_inception)).setText(DATE_FORMAT.format(performance.getInceptionDate()));

		table.addView(row);
	}

	/**
	 * Adds a data row, an optional category separator under it, and one item divider; each of the
	 * four values gets its color from setColorFromString and its text from setTextOrPlaceholder.
	 */
	private void addPerformanceRow(TableLayout table, String category, String description, String timePeriod1, String timePeriod5, String timePeriod10,
			String inception) {

		// A null or empty description skips the row, its separator and its divider entirely.
		if (description != null && description.length() >= 1) {
			TableRow row = (TableRow) getActivity().getLayoutInflater().inflate(R.layout.widget_fund_performance_pretax_section_row, null);
			((TextView) row.findViewById(R.id.txt_desc)).setText(description);

			TextView oneYearText = (TextView) row.findViewById(R.id.txt_1year_nav);
			TextFormatter.setColorFromString(oneYearText, timePeriod1);
			TextFormatter.setTextOrPlaceholder(oneYearText, timePeriod1);

			TextView fiveYearText = (TextView) row.findViewById(R.id.txt_5year_nav);
			TextFormatter.setColorFromString(fiveYearText, timePeriod5);
			TextFormatter.setTextOrPlaceholder(fiveYearText, timePeriod5);

			TextView tenYearText = (TextView) row.findViewById(R.id.txt_10year_nav);
			TextFormatter.setColorFromString(tenYearText, timePeriod10);
			TextFormatter.setTextOrPlaceholder(tenYearText, timePeriod10);

			TextView inceptionText = (TextView) row.findViewById(R.id.txt_incep_nav);
			TextFormatter.setColorFromString(inceptionText, inception);
			TextFormatter.setTextOrPlaceholder(inceptionText, inception);

			table.addView(row);

			// The separator goes below the data row and carries the category label.
			if (category != null) {
				TableRow separatorRow = (TableRow) getActivity().getLayoutInflater().inflate(R.layout.widget_fund_performance_pretax_section_row_separator, null);
				((TextView) separatorRow.findViewById(R.id.txtCategoryDesc)).setText(category);
				table.addView(separatorRow);
			}

			// Inflated against the table without attaching it, so the table's layout params apply
			// before addView adds it.
			table.addView(getActivity().getLayoutInflater().inflate(R.layout.widget_common_itemseparator, table, false));
		}
	}

	/**
	 * Loads the disclosures into the UI elements for this page.
	 */
	private void addDisclosures() {

		// mainContentViewChild must exist in the content view; the disclosures are appended at its
		// end.
		LinearLayout viewChild = (LinearLayout) this.getContentView().findViewById(R.id.mainContentViewChild);

		Disclosures disclosures;

		// The two branches differ only in the last Disclosures argument: 1 in retirement mode, 3
		// otherwise.
		if (this.retirementMode) {
			disclosures = new Disclosures(getActivity(), disclosureIds,
					"ETF Performance",
					1);
		} else {
			disclosures = new Disclosures(getActivity(), disclosureIds,
					"ETF Performance",
					3);
		}

		disclosures.showOffPageLink();
		// Called only from onFirstCreate, so the disclosures are added once and never again on
		// refresh.
		viewChild.addView(disclosures);

	}
}
