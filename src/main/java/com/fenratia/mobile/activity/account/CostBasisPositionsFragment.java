/*
 * Shows the cost basis positions of one account as a list of seven position sections under a
 * summary header, with a disclosures footer. On first creation it binds the views, builds the
 * merged section adapter and starts a load. The load request calls showLoading and hideLoading,
 * then onCostBasisResult, which either fills each section through updateRow or swaps the list for
 * a message panel. The total gain/loss flag lives in a private preference store, and both the
 * section toggle callback and the preference listener route into setTotalGainLossShown, which
 * pushes the flag into every section adapter.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.account.widget.AccountDetailsInfoView;
import com.fenratia.mobile.activity.account.widget.GainLossPositionGroupAdapter;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.format.AppConstants;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.retail.costbasis.CostBasisService;
import com.fenratia.mobile.retail.costbasis.model.CostBasisAccount;
import com.fenratia.mobile.retail.costbasis.model.CostBasisPositionsResponse;
import com.fenratia.mobile.retail.costbasis.model.CostBasisTotals;
import com.fenratia.mobile.retail.costbasis.model.DisplayMapEntry;
import com.fenratia.mobile.retail.costbasis.model.PositionSection;
import com.fenratia.mobile.retail.costbasis.model.Position;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.MergeAdapter;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Cost Basis screen.
 */
public class CostBasisPositionsFragment extends SwipeRefreshFragment {

    /**
     * Page name that onResume passes to the analytics timing call.
     */
    public static final String GAIN_LOSS_PAGE_NAME = "Gain Loss page visits";

    private static final int DEFAULT_MODE = 0;

    /**
     * Name of the preference store; onCreate and onFirstCreate both open it by this name, so they
     * share one store.
     */
    private static final String PREFS_NAME = "prefs_brkr_cost_basis_positions_fragment";

    /**
     * GainLossPrefListener compares changed keys against its own copy of this literal, so the two
     * must stay equal.
     */
    private static final String SHOW_TOTAL_GAIN_LOSS_KEY = "show_total_gain_loss";

    /**
     * Set by loadArguments from the arguments before each fetch; read by the load request and by
     * the chart intent.
     */
    String accountId;

    /**
     * Holds seven section adapters at fixed indexes: equity 0, ETFs 1, options 2, mutual funds 3,
     * fixed income 4, other 5, cash 6. showPositions and refreshTotalGainLossColumns rely on this
     * order and on every entry being a GainLossPositionGroupAdapter.
     */
    MergeAdapter positionsAdapter;

    private ProgressBar progressBar;

    /** A list displaying the cost basis positions for the current account. */
    private ListView listView;

    /**
     * Assigned in onCreate; every read of the gain/loss flag goes through it.
     */
    private SharedPreferences prefs;

    /**
     * Base disclosure ids from resources, loaded in bindViews; createDisclosures needs them first.
     */
    private int[] disclosureIds;

    /**
     * Rebuilt from the selected keys on each createDisclosures call.
     */
    private int[] extraDisclosureIds;

    /**
     * Base ids followed by the extra ids, recomputed on each createDisclosures call.
     */
    private int[] allDisclosureIds;

    private LinearLayout headerLayout;

    private AccountDetailsInfoView summaryView;

    /**
     * Created empty in onCreate and emptied by each showPositions; its contents add disclosure
     * ids.
     */
    private Set<String> selectedKeys;

    @Inject
    private PageState dataService;

    @Inject
    private AnalyticsTracker analyticsTracker;

    /**
     * Display map from the latest response, handed to every section in showPositions.
     */
    private DisplayMapEntry[] lots;

    /**
     * Package-private so the load request can call loadPositions on it.
     */
    @Inject
    CostBasisService costBasisService;

    /** A container for view elements. */
    private RelativeLayout messageHolder;

    /**
     * Given to each section adapter; its callback flips the stored total gain/loss flag.
     */
    private GainLossPositionGroupAdapter.RefreshListener toggleCallback = new CostBasisToggleListener(this);

    /**
     * Registered in onFirstCreate and unregistered in onDestroy.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new GainLossPrefListener(this);

    /**
     * The order matters: bindViews sets listView, which createAdapter needs, and the adapters must
     * exist before a result arrives to fill them.
     */
    @Override
    protected void onFirstCreate() {

        addContent(R.layout.activity_account_cost_basis_layout);
        bindViews(contentLayout);

        // Only the positions list is a swipe target, so pulling it down calls onRefresh.
        setSwipeableChildren(new int[]{R.id.account_cost_basis_list});

        // Registration goes through the activity's store of the same name; onDestroy removes the
        // listener through prefs.
        getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .registerOnSharedPreferenceChangeListener(prefsListener);

        createAdapter();

        fetchPositions(false);

    }

    /**
     * The arguments must hold the account id key, because loadArguments reads it before every
     * fetch.
     */
    public static CostBasisPositionsFragment newInstance(Bundle args) {
        CostBasisPositionsFragment fragment = new CostBasisPositionsFragment();
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.selectedKeys = new HashSet<String>();
        // Needed for onCreateOptionsMenu to be called and the chart item to show.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.chart_overflow, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The chart item opens the bubble chart for this account and returns true. Any other item
     * returns false, so the host can still handle it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        if (item.getItemId() == R.id.actionBar_chart) {
            Intent intent = new Intent(getActivity(), BubbleChartActivity.class);
            intent.putExtra("INTENTKEY_ACCOUNTID", this.accountId);
            intent.putExtra("INTENTKEY_DATATYPE", 1);
            getHostActivity().startActivity(intent);

            handled = true;
        }

        return handled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Binds all view elements.
     */
    private void bindViews(View view) {
        // Loading the disclosure ids here, before createAdapter, means the footer built there has
        // its base ids.
        disclosureIds = getResources().getIntArray(R.array.disclosures_ids_acctCostBasis);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        listView = (ListView) view.findViewById(R.id.account_cost_basis_list);
        messageHolder = (RelativeLayout) view.findViewById(R.id.layout_message_holder);
    }

    /**
     * getArguments must be non-null here, or reading the account id throws.
     */
    private void loadArguments() {

        Bundle input = getArguments();

        accountId = input.getString("INTENTKEY_ACCOUNTID");

    }

    /**
     * Reads false when the flag was never stored.
     */
    public boolean isTotalGainLossShown() {
        return prefs.getBoolean(SHOW_TOTAL_GAIN_LOSS_KEY, false);
    }

    public void setTotalGainLossShown(boolean shown) {

        // apply updates the in-memory value at once and writes to disk later, so the refresh below
        // already reads the new flag.
        prefs.edit().putBoolean(SHOW_TOTAL_GAIN_LOSS_KEY, shown).apply();
        refreshTotalGainLossColumns();
    }

    /**
     * Remembers the first visible row, updates every section, then puts that row back at the top
     * edge so the list does not jump.
     */
    private void refreshTotalGainLossColumns() {
        final int firstVisiblePosition = listView.getFirstVisiblePosition();

        for (int i = 0; i < positionsAdapter.getAdapterCount(); i++) {
            GainLossPositionGroupAdapter adapter = (GainLossPositionGroupAdapter) positionsAdapter.getAdapter(i);

            adapter.setShowDetails(isTotalGainLossShown());
        }
        listView.setSelectionFromTop(firstVisiblePosition, 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Setting the same adapter again makes the list rebuild its rows for the new
        // configuration.
        listView.setAdapter(positionsAdapter);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh forces a fresh load; the first load in onFirstCreate passes false.
        fetchPositions(true);
    }

    private void fetchPositions(final boolean forceRefresh) {

        // Reads the account id again on every fetch, so the arguments decide which account loads.
        loadArguments();
        new CostBasisLoadCallback(this, ServiceRequest.newRequestId(), forceRefresh);
    }

    /**
     * Only called for a result without an error; it stamps the update time before drawing.
     */
    public void onCostBasisResult(CostBasisPositionsResponse response) {

        setLastUpdated3(response.getUpdateTimestamp());

        showCostBasis(response);
    }

    /**
     * Adds the sections in the index order that showPositions uses. The other section has no total
     * header, and only cash passes true as the fourth argument.
     */
    private void createAdapter() {

        positionsAdapter = new MergeAdapter();
        Context context = getActivity();
        summaryView = new AccountDetailsInfoView(getActivity(), null);
        summaryView.rebuildLayout();
        boolean showGainLoss = isTotalGainLossShown();
        positionsAdapter.addAdapter(new GainLossPositionGroupAdapter(context, getString(R.string.account_positions_equity_columnHeader), showGainLoss, false, toggleCallback, getString(R.string.account_positions_total_columnHeader_equity)));
        positionsAdapter.addAdapter(new GainLossPositionGroupAdapter(context, getString(R.string.account_positions_etfs_columnHeader), showGainLoss, false, toggleCallback, getString(R.string.account_positions_total_columnHeader_etfs)));
        positionsAdapter.addAdapter(new GainLossPositionGroupAdapter(context, getString(R.string.account_positions_options_columnHeader), showGainLoss, false, toggleCallback, getString(R.string.account_positions_total_columnHeader_options)));
        positionsAdapter.addAdapter(new GainLossPositionGroupAdapter(context, getString(R.string.account_positions_mutualFunds_columnHeader), showGainLoss, false, toggleCallback, getString(R.string.account_positions_total_columnHeader_mutual)));
        positionsAdapter.addAdapter(new GainLossPositionGroupAdapter(context, getString(R.string.account_positions_fixedIncome_columnHeader), showGainLoss, false, toggleCallback, getString(R.string.account_positions_total_columnHeader_fixed)));
        positionsAdapter.addAdapter(new GainLossPositionGroupAdapter(context, getString(R.string.account_positions_other_columnHeader), showGainLoss, false, toggleCallback, null));
        positionsAdapter.addAdapter(new GainLossPositionGroupAdapter(context, getString(R.string.account_positions_cash_columnHeader), showGainLoss, true, toggleCallback, getString(R.string.account_positions_total_columnHeader_cash)));

        // With a null divider no separator lines are drawn between rows.
        listView.setItemsCanFocus(true);
        listView.setDivider(null);

        // The summary header is not selectable, and it shifts list positions one above adapter
        // positions.
        listView.addHeaderView(summaryView, null, false);
        // The footer disclosures are built now, from the still-empty selection.
        listView.addFooterView(createDisclosures());
        listView.setAdapter(positionsAdapter);

        com.appdynamics.eumagent.runtime.r.a(listView, new PositionItemClickListener(this));

    }

    /**
     * Displays the queried cost basis information for the current account.
     * @param response - A response with cost basis information.
     */
    private void showCostBasis(CostBasisPositionsResponse response) {
        // Only the first account in the response is shown.
        if (!ArrayUtils.isEmpty(response.getAccounts())) {

            lots = response.getDisplayMap();
            CostBasisAccount account = response.getAccounts()[0];
            CostBasisTotals totals = account.getTotals();
            Position[] equities = account.getEquityPositions().getPositions();
            Position[] etfs = account.getEtfPositions().getPositions();
            Position[] fixedIncome = account.getFixedIncomePositions().getPositions();
            Position[] cash = account.getCashPositions().getPositions();

            Position[] mutualFunds = account.getMutualFundPositions().getPositions();

            Position[] options = account.getOptionPositions().getPositions();
            Position[] others = account.getOtherPositions().getPositions();

            // A missing status gives a null code, which matches neither branch below.
            String statusCode = account.getStatus() == null ? null : account.getStatus().getCode();

            // This status code shows the not-enabled message even when positions are present.
            if (StringUtils.equals(statusCode, "SN01")) {
                showMessage(getResources().getString(R.string.account_cost_basis_not_enabled_message));
            } else if (ArrayUtils.isEmpty(equities) && ArrayUtils.isEmpty(etfs) && ArrayUtils.isEmpty(fixedIncome) && ArrayUtils.isEmpty(cash) && ArrayUtils.isEmpty(mutualFunds) && ArrayUtils.isEmpty(options) && ArrayUtils.isEmpty(others)) {
                // Reached only when all seven position arrays are null or empty.
                showMessage(getResources().getString(R.string.account_cost_basis_no_positions_message));
            } else {
                showPositions(account, totals);
            }
        } else {
            // A response with no accounts shows the same not-enabled text
            // as status "SN01".
            showMessage(getResources().getString(R.string.account_cost_basis_not_enabled_message));
        }
    }

    /**
     * Gives the section and the display map to the adapter at this index. A section whose
     * positions are null or empty is then excluded, so it takes no rows in the merged list.
     */
    private void updateRow(PositionSection section, DisplayMapEntry[] lots, int adapterIndex) {
        GainLossPositionGroupAdapter adapter = (GainLossPositionGroupAdapter) positionsAdapter.getAdapter(adapterIndex);
        adapter.setPositionGroup(section, lots);
        positionsAdapter.setAdapterExcluded(adapterIndex, section.getPositions() == null || section.getPositions().length == 0);
    }

    /**
     * Displays a message in place of the positions list, e.g. when the account is not eligible for cost basis.
     * 
     * @param message - String - message to be displayed.
     */
    private void showMessage(String message) {

        // Swaps the list for the message panel and rebuilds the panel on every call: the message
        // fills the area above a disclosures view pinned to the bottom.
        listView.setVisibility(View.GONE);
        messageHolder.setVisibility(View.VISIBLE);
        if (messageHolder != null) {
            messageHolder.removeAllViews();
        }

        LinearLayout contentView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.activity_account_ineligible_cost_basis, null);
        TextView error = (TextView) contentView.findViewById(R.id.account_costbasis_ineligible_message);

        error.setText(message);

        // A new disclosures view is built from the current selection each time.
        View disclosure = createDisclosures();
        // The ABOVE rule for the message refers to this id, so the two values must match.
        disclosure.setId(10);// Setting the disclosure id to 10.

        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParam.addRule(RelativeLayout.ABOVE, 10);// error message should
                                                      // stay above disclosure.
        contentView.setLayoutParams(layoutParam);

        RelativeLayout.LayoutParams disclaimer = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        disclaimer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        disclosure.setLayoutParams(disclaimer);

        messageHolder.addView(contentView);
        messageHolder.addView(disclosure);

    }

    /**
     * Displays the queried Cost Basis information for the current account.
     * 
     * @param account - CostBasisAccount - account with queried Cost Basis details
     * @param value - CostBasisTotals - total values of queried positions
     */
    private void showPositions(CostBasisAccount account, CostBasisTotals value) {

        // Reverses the visibility set by showMessage and clears the selection before binding.
        listView.setVisibility(View.VISIBLE);
        messageHolder.setVisibility(View.GONE);
        clearSelection();

        // The summary header shows the account totals.
        summaryView.bindCostBasis(value);

        // Each index must match the order used in createAdapter, or a section would show another
        // group's positions.
        updateRow(account.getEquityPositions(), lots, 0);
        updateRow(account.getEtfPositions(), lots, 1);
        updateRow(account.getOptionPositions(), lots, 2);
        updateRow(account.getMutualFundPositions(), lots, 3);
        updateRow(account.getFixedIncomePositions(), lots, 4);
        updateRow(account.getOtherPositions(), lots, 5);
        updateRow(account.getCashPositions(), lots, 6);
    }

    /**
     * Creates and binds the disclosures view element.
     */
    @android.support.annotation.NonNull
    private Disclosures createDisclosures() {
        // The extra ids come after the base ids; for example, 3 base ids and 2 selected keys give
        // 5 disclosures.
        extraDisclosureIds = AppConstants.toIdArray(getSelectedKeys());
        allDisclosureIds = ArrayUtils.addAll(disclosureIds, extraDisclosureIds);

        Disclosures disclosures = new Disclosures(getActivity(), allDisclosureIds, "Cost Basis", 3);
        disclosures.showOffPageLink();

        return disclosures;
    }

    /**
     * Shows the loading view (spinner).
     */
    final void showLoading() {
        // Toggle progress and list view visibility
        if (progressBar != null) {
            // The list is hidden either way, but the spinner stays hidden during a swipe refresh,
            // because the refresh indicator already shows progress.
            listView.setVisibility(View.GONE);
            if (!isRefreshing()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the loading view (spinner).
     */
    final void hideLoading() {
        // Toggle progress and list view visibility
        if (progressBar != null) {
            // Nothing here runs if the views were never bound, but stopRefreshing below always
            // runs.
            listView.setVisibility(View.VISIBLE);
            listView.clearFocus();
            progressBar.setVisibility(View.GONE);
        }

        stopRefreshing();
    }

    /**
     * Flips the stored flag; setTotalGainLossShown writes it and refreshes the columns.
     */
    public void toggleTotalGainLoss() {
        setTotalGainLossShown(!isTotalGainLossShown());
        refreshTotalGainLossColumns();
    }

    public Set<String> getSelectedKeys() {
        return selectedKeys;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a visit under the page name with a zero duration.
        analyticsTracker.logTiming(GAIN_LOSS_PAGE_NAME, 0L);
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onFirstCreate.
        prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
        super.onDestroy();
    }

    private void clearSelection() {
        // Removing the set's own contents empties it.
        selectedKeys.removeAll(selectedKeys);
    }
}
