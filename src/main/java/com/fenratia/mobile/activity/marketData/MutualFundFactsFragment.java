/*
 * Shows a mutual fund's facts and fees as three tables: minimum investment, fees and expenses, and
 * trading details. onViewInflated caches the views and disclosure ids, onFirstCreate adds
 * disclosures and starts a load, and onRefresh reloads the data. Each load puts up the spinner and
 * creates a FundFactsCallback, which later calls hideLoading and then showFacts, or reports an
 * error through the host activity. showFacts stamps the request time and rebuilds every table from
 * scratch, so repeated loads replace rows rather than append them.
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
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.fund.response.FundDetailsResponse2;
import com.fenratia.mobile.fund.response.MinimumInvestment;
import com.fenratia.mobile.fund.response.MutualFundFees;
import com.fenratia.mobile.widget.Disclosures;

public class MutualFundFactsFragment extends MarketDataBaseFragment {

    /**
     * Package-private so FundFactsCallback can read it when its request executes.
     */
    @FieldLabel(label = "INTENTKEY_SYMBOL")
    String symbol;

    private LinearLayout contentLayout;
    private TextView errorText;
    private ProgressBar progressBar;

    /**
     * Filled in onViewInflated; addDisclosures passes it to Disclosures, so the view must be
     * inflated first.
     */
    private int[] disclosureIds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(R.layout.activity_mutual_fund_facts_layout, inflater, container);
    }

    @Override
    protected void onViewInflated(View view) {
        disclosureIds = getResources().getIntArray(R.array.disclosures_ids_mfFundFacts);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        contentLayout = (LinearLayout) view.findViewById(R.id.mutualFundFactsAllContent);
        errorText = (TextView) view.findViewById(R.id.txtErrorMessage);
    }

    @Override
    protected void onFirstCreate() {
        // Disclosures are added only here; this class's onRefresh reloads data without calling
        // addDisclosures, so a refresh does not stack a second copy.
        addDisclosures();
        loadFunds();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadFunds();
    }

    protected void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the content's space in the layout while the spinner
        // shows.
        contentLayout.setVisibility(View.INVISIBLE);
    }

    protected void hideLoading() {
        progressBar.clearAnimation();
        progressBar.setVisibility(View.GONE);
        // The error text is hidden too, so a successful load clears a message left by handleError.
        errorText.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    public void loadFunds() {
        showLoading();
        // Each load takes a new request id; the fragment does not keep the callback object.
        new FundFactsCallback(this, ServiceRequest.newRequestId());
    }

    void showFacts(FundDetailsResponse2 result) {
        // A null result is ignored, leaving whatever tables were built last.
        if (result != null) {
            setDate(result.getRequestTimestamp());
            populateTables(result);
        }
    }

    @Override
    public <Rep> boolean handleError(Error error, Rep request) {
        // hideLoading hides errorText and shows the content, so the error state must be applied
        // after it, not before.
        hideLoading();
        contentLayout.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(getErrorMessage(error));
        return false;
    }

    /**
     * result and its minimum, fees and trading outputs are used without null checks. The
     * minimum-investment, fees and trading tables are emptied first.
     */
    private void populateTables(FundDetailsResponse2 result) {
        // Reveals the content here as well, so the tables show even when showFacts is reached
        // without the callback's hideLoading.
        hideLoading();
        MinimumInvestment Minimumoutput = result.getMinimumInvestmentOutput();
        MutualFundFees Feesoutput = result.getFeesExpensesOutput();
        TableLayout tablelayout = (TableLayout) getContentView().findViewById(R.id.mutualFundFactsMinInvestmentDetails);

        // Each table is cleared before filling; without this a refresh would append a second set
        // of rows.
        tablelayout.removeAllViews();
        tablelayout.addView((TableRow) getActivity().getLayoutInflater().inflate(
                R.layout.widget_mf_minimum_invest_header_row, null));
        tablelayout.addView(getActivity().getLayoutInflater().inflate(R.layout.widget_common_itemseparator,
                tablelayout, false));

        // Three rows follow, basic, IRA and custodial, each with initial and subsequent amounts;
        // addMinimumInvestRow adds a separator after every row.
        addMinimumInvestRow(tablelayout, getResources().getString(R.string.quote_investment_basic),
                Minimumoutput.getInitialBasic(), Minimumoutput.getSubsequentBasic());
        addMinimumInvestRow(tablelayout, getResources().getString(R.string.quote_investment_ira),
                Minimumoutput.getInitialIra(), Minimumoutput.getSubsequentIra());
        addMinimumInvestRow(tablelayout, getResources().getString(R.string.quote_investment_custodial),
                Minimumoutput.getInitialCustodial(), Minimumoutput.getSubsequentCustodial());
        TableLayout Feestablelayout = (TableLayout) getContentView().findViewById(R.id.mutualFundFactsFeesExpDetails);
        // Unlike the minimum-investment table, the fees table gets no header row.
        Feestablelayout.removeAllViews();
        addTwoColumnRow(Feestablelayout, getResources().getString(R.string.quote_front_load),
                Feesoutput.getFeeMaxFrontLoad());
        addTwoColumnRow(Feestablelayout, getResources().getString(R.string.quote_back_load),
                Feesoutput.getFeeMaxBackLoad());
        addTwoColumnRow(Feestablelayout, getResources().getString(R.string.quote_12b_fee),
                Feesoutput.getFee12b1());
        // Null becomes the placeholder text; a value equal to the default-value string is shown
        // unchanged; any other value is formatted with its period and unit, e.g. fee "2.00%",
        // length "90" and units "days" become the three arguments of quote_redemption_fee in that
        // order.
        String StringOfCrf = Feesoutput.getContingentRedemptionFee();
        if (StringOfCrf == null) {
            StringOfCrf = getString(R.string.quote_mfFundFacts_fees_txt_null);
        } else if (!StringOfCrf.equals(getString(R.string.quote_mfFundFacts_fees_txt_defaultValue))) {
            String RedemptionPeriod = Feesoutput.getContingentRedemptionFeeLength();
            String RedemptionUnit = Feesoutput.getContingentRedemptionFeeUnits();
            StringOfCrf = getResources().getString(R.string.quote_redemption_fee, StringOfCrf,
                    RedemptionPeriod, RedemptionUnit);
        }
        addTwoColumnRow(Feestablelayout, getResources().getString(R.string.quote_fund_crf),
                StringOfCrf);

        TableLayout Tradingtablelayout = (TableLayout) getContentView().findViewById(R.id.mutualFundFactsTradingDetails);
        Tradingtablelayout.removeAllViews();
        addTwoColumnRow(Tradingtablelayout, getResources().getString(R.string.quote_sch_tran_fee),
                result.getTradingDetailsOutput().getSchwabTransactionFee());
        addTwoColumnRow(Tradingtablelayout, getResources().getString(R.string.quote_short_term_redem_fee),
                result.getTradingDetailsOutput().getShortTermRedemptionFee());
        // Inflating with the table as parent but attachToRoot false gives the row the table's
        // layout params without adding it; addView below attaches it.
        TableRow twoLineRow1 = (TableRow) getActivity().getLayoutInflater().inflate(R.layout.widget_mf_two_line_row,
                Tradingtablelayout, false);
        if (twoLineRow1 != null) {
            ((TextView) twoLineRow1.findViewById(R.id.txtTradeDetailsLine1)).setText(getResources().getString(R.string.quote_freq_trade_policy));
            ((TextView) twoLineRow1.findViewById(R.id.txtTradeDetailsLine2)).setText(result
                    .getTradingDetailsOutput().getFrequentTradingPolicy());
            Tradingtablelayout.addView(twoLineRow1);

            Tradingtablelayout.addView(getActivity().getLayoutInflater().inflate(R.layout.widget_common_itemseparator,
                    Tradingtablelayout, false));
        }
        TableRow twoLineRow2 = (TableRow) getActivity().getLayoutInflater().inflate(R.layout.widget_mf_two_line_row,
                Tradingtablelayout, false);
        if (twoLineRow2 != null) {
            ((TextView) twoLineRow2.findViewById(R.id.txtTradeDetailsLine1)).setText(getResources().getString(R.string.quote_order_cut_off));
            TextView tv = (TextView) twoLineRow2.findViewById(R.id.txtTradeDetailsLine2);
            // A null cut-off time becomes an empty string; otherwise surrounding spaces are
            // trimmed, so " 4:00 PM " is passed as "4:00 PM" to quote_order_cut_off_time.
            String rawTime = result.getTradingDetailsOutput().getOrderCutOffTime() != null ? result
                    .getTradingDetailsOutput().getOrderCutOffTime().trim() : "";
            tv.setText(getResources().getString(R.string.quote_order_cut_off_time, rawTime));
            Tradingtablelayout.addView(twoLineRow2);

            Tradingtablelayout.addView(getActivity().getLayoutInflater().inflate(R.layout.widget_common_itemseparator,
                    Tradingtablelayout, false));
        }

    }

    /**
     * Appends one row of description, initial and subsequent contribution, then a separator; the
     * row is inflated without a parent before being added.
     */
    private void addMinimumInvestRow(TableLayout tablelayout, String desc, String InitialContrib,
            String subsequentContrib) {
        TableRow fundDescRow = (TableRow) getActivity().getLayoutInflater().inflate(
                R.layout.widget_mf_minimum_invest_row, null);

        ((TextView) fundDescRow.findViewById(R.id.mf_facts_minimum_invest_row_desc)).setText(desc);

        ((TextView) fundDescRow.findViewById(R.id.mf_facts_minimum_invest_row_init_contrib))
                .setText(InitialContrib);

        ((TextView) fundDescRow.findViewById(R.id.mf_facts_minimum_invest_row_subq_contrib))
                .setText(subsequentContrib);
        tablelayout.addView(fundDescRow);
        tablelayout.addView(getActivity().getLayoutInflater().inflate(R.layout.widget_common_itemseparator,
                tablelayout, false));

    }

    /**
     * Appends a label and value row followed by a separator; used for every fees row and the first
     * two trading rows.
     */
    private void addTwoColumnRow(TableLayout tablelayout, String desc, String value) {
        TableRow fundDescRow = (TableRow) getActivity().getLayoutInflater().inflate(
                R.layout.widget_mf_two_column_row, null);

        ((TextView) fundDescRow.findViewById(R.id.mf_two_col_row_left)).setText(desc);

        ((TextView) fundDescRow.findViewById(R.id.mf_two_col_row_right)).setText(value);

        tablelayout.addView(fundDescRow);
        tablelayout.addView(getActivity().getLayoutInflater().inflate(R.layout.widget_common_itemseparator,
                tablelayout, false));

    }

    /**
     * Called once from onFirstCreate; appends a Disclosures view built from disclosureIds and a
     * fixed title to mainContentViewChild.
     */
    private void addDisclosures() {
        LinearLayout parent = (LinearLayout) getContentView().findViewById(R.id.mainContentViewChild);

        parent.addView(new Disclosures(getActivity(), disclosureIds, "Mutual Fund Facts & Fees", 3));
    }

}
