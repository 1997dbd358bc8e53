/*
 * Shows a mutual fund's pre-tax returns and, outside retirement mode, its gross and net expense
 * ratios. onCreate reads the symbol and retirement flag from the arguments, onViewInflated chooses
 * the disclosure set and expenses visibility from that flag, and onFirstCreate adds disclosures
 * and starts a load. Each load shows the spinner and creates a FundPerformanceCallback, which
 * later calls hideLoading and showPerformance; showPerformance stamps the request time and
 * rebuilds the returns table as one header and one fund row.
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

import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.fund.response.FundPerformance2;
import com.fenratia.mobile.fund.response.FundPerformanceResponse;
import com.fenratia.mobile.widget.Disclosures;

import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang.time.FastDateFormat;

public class MutualFundPerformanceFragment extends MarketDataBaseFragment {

    @FieldLabel(label = "INTENTKEY_SYMBOL")
    String symbol;
    /**
     * Defaults to false and is overwritten in onCreate; it chooses the disclosure ids, the
     * Disclosures argument, and whether the expenses section is shown and filled.
     */
    @FieldLabel(label = "INTENTKEY_RETIREMENT_MODE", required = true)
    private boolean retirementMode = false;
    /**
     * FastDateFormat instances are immutable and may be shared across threads, so one static
     * instance serves every fragment; dates come out as two-digit month and year in US Eastern
     * time whatever the device zone.
     */
    private static final FastDateFormat DATE_FORMAT =
            FastDateFormat.getInstance("MM/yy", TimeZone.getTimeZone("US/Eastern"));

    private LinearLayout contentLayout;
    private View expensesView;
    private ProgressBar progressBar;
    private TextView errorText;

    private int[] disclosureIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both fields keep their current values, so retirementMode stays false;
        // this runs before the view is created, so onViewInflated sees the final flag.
        if (getArguments() != null) {
            retirementMode = getArguments().getBoolean("INTENTKEY_RETIREMENT_MODE", false);
            symbol = getArguments().getString("INTENTKEY_SYMBOL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(R.layout.activity_mutual_fund_performance_layout, inflater, container);
    }

    @Override
    protected void onViewInflated(View view) {
        // Retirement mode uses its own disclosure id array.
        if (retirementMode) {
            disclosureIds = getResources().getIntArray(R.array.disclosures_ids_mfPerformance_rtmt);
        } else {
            disclosureIds = getResources().getIntArray(R.array.disclosures_ids_mfPerformance);
        }
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        expensesView = view.findViewById(R.id.quotes_mf_performance_annualOperatingExpenses);
        contentLayout = (LinearLayout) view.findViewById(R.id.mutualFundPerformanceAllContent);
        errorText = (TextView) view.findViewById(R.id.txtErrorMessage);
        // Hiding the expenses section here pairs with populateTables skipping the ratio text in
        // retirement mode.
        expensesView.setVisibility(retirementMode ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onFirstCreate() {
        addDisclosures();
        loadPerformance();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadPerformance();
    }

    protected void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // Content stays INVISIBLE, keeping its space, while the spinner shows.
        contentLayout.setVisibility(View.INVISIBLE);
        errorText.setVisibility(View.GONE);
    }

    protected void hideLoading() {
        progressBar.clearAnimation();
        progressBar.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    public void loadPerformance() {
        showLoading();
        // A new request id per load; the fragment does not keep the callback.
        new FundPerformanceCallback(this, ServiceRequest.newRequestId());
    }

    void showPerformance(FundPerformanceResponse result) {
        // The error text is cleared even when result is null, though nothing else changes then.
        errorText.setVisibility(View.GONE);
        if (result != null) {
            setDate(result.getRequestTimestamp());
            populateTables(result);
        }
    }

    @Override
    public <Rep> boolean handleError(Error error, Rep request) {
        // hideLoading hides errorText, so the error is shown after it.
        hideLoading();
        contentLayout.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(getErrorMessage(error));
        return false;
    }

    private void populateTables(FundPerformanceResponse result) {
        hideLoading();

        FundPerformance2 performance = result.getPerformanceOutput();
        TableLayout prettaxLayout = (TableLayout) getContentView().findViewById(R.id.mutualFundPreTaxDetails);

        // Cleared first so a refresh replaces the header and row instead of appending.
        prettaxLayout.removeAllViews();
        addPretaxHeader(prettaxLayout, performance);

        addPretaxRow(prettaxLayout, performance);
        // Ratios are only written outside retirement mode, where expensesView is visible;
        // getExpensesOutput is not read at all otherwise.
        if(!retirementMode){
            ((TextView) getContentView().findViewById(R.id.mutualFundGrossExpRatioValue)).setText(result.getExpensesOutput().getGrossExpenseRatio());
            ((TextView) getContentView().findViewById(R.id.mutualFundNetExpRatioValue)).setText(result.getExpensesOutput().getNetExpenseRatio());
        }
    }

    /**
     * Column headings are the months one, five and ten years before the as-of date, through
     * TextFormatter.formatYearsAgo with DATE_FORMAT, and the inception date formatted directly;
     * neither date is null-checked.
     */
    private void addPretaxHeader(TableLayout table, FundPerformance2 performance) {
        Date asOf = performance.getAsOfDate();
        TableRow tableHeadingRow = (TableRow) getActivity().getLayoutInflater().inflate(
                R.layout.widget_fund_performance_pretax_section_header, null);
        ((TextView) tableHeadingRow.findViewById(R.id.txt_date_1year)).setText(
                TextFormatter.formatYearsAgo(1, DATE_FORMAT, asOf));
        ((TextView) tableHeadingRow.findViewById(R.id.txt_date_5years)).setText(
                TextFormatter.formatYearsAgo(5, DATE_FORMAT, asOf));
        ((TextView) tableHeadingRow.findViewById(R.id.txt_date_10years)).setText(
                TextFormatter.formatYearsAgo(10, DATE_FORMAT, asOf));
        ((TextView) tableHeadingRow.findViewById(R.id.txt_date_inception)).setText(DATE_FORMAT.format(performance
                .getInceptionDate()));
        table.addView(tableHeadingRow);

        // Only the header gets a separator; addPretaxRow adds none after the fund row.
        table.addView(getActivity().getLayoutInflater().inflate(R.layout.widget_common_itemseparator,
                table, false));
    }

    /**
     * One row labelled with the symbol, holding the 1, 5 and 10 year and since-inception NAV
     * returns.
     */
    private void addPretaxRow(TableLayout table, FundPerformance2 performance) {
        TableRow fundPerformanceRow = (TableRow) getActivity().getLayoutInflater().inflate(
                R.layout.widget_fund_performance_pretax_section_row, null);
        ((TextView) fundPerformanceRow.findViewById(R.id.txt_desc)).setText(symbol);
        TextView rtn1Yr = ((TextView) fundPerformanceRow.findViewById(R.id.txt_1year_nav));
        String rawRtn1Yr = performance.getNavReturn1Year();
        // Colour is chosen from the raw return before it is passed through withPlusSign for
        // display; the same two steps repeat for each column.
        TextFormatter.setColorFromString(rtn1Yr, rawRtn1Yr);
        TextFormatter.setTextOrPlaceholder(rtn1Yr, TextFormatter.withPlusSign(rawRtn1Yr));
        TextView rtn5Yr = ((TextView) fundPerformanceRow.findViewById(R.id.txt_5year_nav));
        String rawRtn5Yr = performance.getNavReturn5Year();
        TextFormatter.setColorFromString(rtn5Yr, rawRtn5Yr);
        TextFormatter.setTextOrPlaceholder(rtn5Yr, TextFormatter.withPlusSign(rawRtn5Yr));
        TextView rtn10Yr = ((TextView) fundPerformanceRow.findViewById(R.id.txt_10year_nav));
        String rawRtn10Yr = performance.getNavReturn10Year();
        TextFormatter.setColorFromString(rtn10Yr, rawRtn10Yr);
        TextFormatter.setTextOrPlaceholder(rtn10Yr, TextFormatter.withPlusSign(rawRtn10Yr));
        TextView rtnInception = ((TextView) fundPerformanceRow.findViewById(R.id.txt_incep_nav));
        String rawRtnInception = performance.getNavReturnSinceInception();
        TextFormatter.setColorFromString(rtnInception, rawRtnInception);
        TextFormatter.setTextOrPlaceholder(rtnInception, TextFormatter.withPlusSign(rawRtnInception));
        table.addView(fundPerformanceRow);
    }

    private void addDisclosures() {
        LinearLayout parent = (LinearLayout) getContentView().findViewById(R.id.mainContentViewChild);

        // Both modes use the same ids field and title; only the last argument differs, 1 in
        // retirement mode and 3 otherwise.
        parent.addView(retirementMode ? new Disclosures(getActivity(),
                disclosureIds, "Mutual Fund Performance", 1)
                : new Disclosures(getActivity(),
                        disclosureIds, "Mutual Fund Performance", 3));
    }
}
