/*
 * Shows the balances of one bank account with swipe-to-refresh. onFirstCreate inflates and binds
 * the layout, reads the account id and type from the fragment arguments, sets up the header and
 * starts an unforced load. A swipe calls the same path with forceRefresh true. BalancesLoadTask
 * reads the package-visible balancesRepository and accountId, toggles the loading views and hands
 * a successful result to showBalances.
 */
package com.fenratia.mobile.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.widget.AccountDetailsInfoView;
import com.fenratia.mobile.activity.account.widget.BankBalancesTableLayout;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.balance.BalanceService;
import com.fenratia.mobile.retail.balance.model.BankAccountBalance;
import com.fenratia.mobile.widget.Disclosures;

public class BankBalancesFragment extends SwipeRefreshFragment {
    public static final String PAGE_NAME = "Balances page visits";

    @Inject
    BalanceService balancesRepository;
    private ProgressBar progressBar;
    private BankBalancesTableLayout balancesTable;
    private View scrollView;
    private AccountDetailsInfoView accountTypeHeader;
    private Disclosures disclosures;
    /**
     * Package-visible so BalancesLoadTask and openPendingTransactions use the id read from the
     * arguments.
     */
    String accountId;
    private int accountType;
    @Inject
    private AnalyticsTracker sessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container,savedInstanceState);
    }

    private void bindViews(View layout) {
        progressBar = (ProgressBar) layout.findViewById(R.id.progressBar);
        balancesTable = (BankBalancesTableLayout) layout.findViewById(R.id.account_bankbalance_table);
        scrollView = layout.findViewById(R.id.account_bankbalances_scroll);
        disclosures = (Disclosures) layout.findViewById(R.id.common_disclosures);
    }

    @Override
    protected void onFirstCreate() {
        addContent(R.layout.activity_account_bankbalances_layout);
        setSwipeableChildren(new int[]{R.id.account_bankbalances_scroll});
        bindViews(contentLayout);
        loadArguments();
        setupHeader();
        loadBalances(false);
    }

    private void setupHeader() {
        disclosures.showOffPageLink();
        accountTypeHeader = new AccountDetailsInfoView(getActivity(), null);
        accountTypeHeader.setAccountType(accountType);
    }

    private void loadArguments() {
        accountId = getArguments().getString("INTENTKEY_ACCOUNTID");
        accountType = getArguments().getInt("INTENTKEY_ACCOUNTTYPE", -1);
		// A missing type becomes -1. Type 17 is mapped to 2, so both types share the same header
		// setup.
		if(accountType == 17){ accountType = 2; }
    }

    @Override
    public void onRefresh() {
        // A swipe forces a fresh fetch; the first load in onFirstCreate does not.
        loadBalances(true);
    }

    final void showLoading() {
        if (progressBar != null) {
            scrollView.setVisibility(View.GONE);
            if (!isRefreshing())
                progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike showLoading, stopRefreshing runs even when the views were never bound.
     */
    final void hideLoading() {
        if (progressBar != null) {
            scrollView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        stopRefreshing();
    }

    /**
     * The task calls this only with a non-null result. setLastUpdated runs even if the table view
     * is missing.
     */
    public void showBalances(BankAccountBalance result) {
        if (balancesTable != null) {
            balancesTable.setBalances(this,result);
        }
        setLastUpdated(result.getUpdateTs());
    }

    public void openPendingTransactions() {
        // CLEAR_TOP is set so an existing BankTransactionsActivity in the back stack is reused
        // instead of stacking another. The extra opens it on pending transactions.
        Intent intent = new Intent(getActivity(), BankTransactionsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("INTENTKEY_ACCOUNTID", accountId);
        intent.putExtra("INTENTKEY_PENDINGTRANSACTIONS", true);
        startActivity(intent);
    }

    private void loadBalances(final boolean forceRefresh) {
        // Re-reads the arguments before each load, so every fetch uses the current account id.
        loadArguments();
        new BalancesLoadTask(this, ServiceRequest.newRequestId(), forceRefresh);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the page timing on every resume, always with a duration of 0.
        sessionManager.logTiming(PAGE_NAME, 0L);
    }
}
