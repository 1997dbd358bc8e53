/*
 * Shows the balances table for the bank account named in the intent, fetching the data through an
 * async task each time the screen resumes or the user asks for a refresh. The task's pre-execute
 * hides the content behind a progress bar. Its reply handler fills the table, sends the deposit or
 * credit-line details up to the hosting BankBphTabActivity header, and clears the indicator. The
 * single task field is kept under a tag in the async operation map and gates whether a new fetch
 * starts.
 */
package com.fenratia.mobile.activity.account;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.activity.account.widget.BankBalancesTableLayout;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.account.IBankBalanceService;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

import schwab.mobile.account.bankbalancesservice.GetBankBalancesReply;

public class BankBalancesActivity extends BaseActivity {

    /**
     * Map key that getAsyncServiceOperations and restoreAsyncServiceOperations share for the
     * balances task.
     */
    private static final int TASKTAG_GETBANKBALANCES = 1;

    private static final String LOG_TAG = BankBalancesActivity.class.getName();

    @InjectExtra(AccountDetailsActivity.INTENTKEY_ACCOUNTID)
    private String accountId;

    @InjectView(R.id.account_bankbalances_scroll)
    private View contentLayout;

    @InjectView(R.id.progressBar)
    private ProgressBar progressBar;

    @InjectView(R.id.account_bankbalance_table)
    private BankBalancesTableLayout tableLayout;

    /**
     * Current or last balances fetch; a new fetch starts only when this is null or finished,
     * unless a forced refresh replaces it.
     */
    private AsyncGetBankBalances task;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_bankbalances_layout);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first, without forcing; a fetch still in flight is
        // left to finish.
        getBalances(false);
    }

    @Override
    protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {
        Map<Integer, IAsyncServiceOperation> operations;

        operations = new HashMap<Integer, IAsyncServiceOperation>(1);
        operations.put(TASKTAG_GETBANKBALANCES, task);

        return operations;
    }

    @Override
    protected void restoreAsyncServiceOperations(
            Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {

        // Get all operations
        Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();

        // Loop through the operations
        for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations) {

            // Restore the tasks
            switch (operation.getKey()) {
                case TASKTAG_GETBANKBALANCES:
                    task = (AsyncGetBankBalances) operation.getValue();
                    break;
            }
        }
    }

    @Override
    public void onUserRefresh() {
        // A user refresh forces the service call and replaces any running fetch.
        getBalances(true);
    }

    private void showAsyncIndicator() {
        // Both views are toggled only when the injected progress bar exists in the current layout.
        if (progressBar != null) {
            contentLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void clearAsyncIndicator() {
        if (progressBar != null) {
            contentLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    private void getBalances(boolean forceRefresh) {
        IBankBalanceService service = getInstance(IBankBalanceService.class);

        CallGetBankBalances call = new CallGetBankBalances(accountId, forceRefresh, service);

        // A running fetch is cancelled so the forced one can start; otherwise the check below
        // would see it unfinished and skip the refresh.
        if (forceRefresh && task != null) {
            // Cancel the existing operation
            cancelAsync(task);
            task = null;
        }

        if (task == null || task.isFinished()) {
            task = executeAsync(new AsyncGetBankBalances(BankBalancesActivity.this, logger),
                    new CallGetBankBalances[] { call });
        }
    }

    /**
     * CLEAR_TOP reuses an existing transactions activity in the stack, and the extra asks it to
     * show pending entries for the same account.
     */
    public void showPendingTransactions() {
        Intent intent = new Intent(this, BankTransactionsActivity.class).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra(AccountDetailsActivity.INTENTKEY_ACCOUNTID, accountId);
        intent.putExtra("INTENTKEY_PENDINGTRANSACTIONS", true);

        startActivity(intent);
    }

    /**
     * Timestamps come from the reply, so the parent header changes only when this reply is newer
     * than the last one it applied.
     */
    public void handleReply(GetBankBalancesReply reply) {
        // Populate the data
        if (tableLayout != null) {
            tableLayout.renderData(this, reply);
        }

        logger.logDebug(LOG_TAG, reply.toString());

        // Get the last updated timestamp
        Calendar lastUpdated = reply.getUpdateTs();

        // Update the account info
        updateHeader(reply, lastUpdated);

        // Update the last updated header
        setLastUpdated(lastUpdated);
    }

    private void updateHeader(GetBankBalancesReply reply, Calendar lastUpdated) {
        // Assumes this activity runs inside a BankBphTabActivity tab; any other parent fails the
        // cast.
        BankBphTabActivity parent = (BankBphTabActivity) this.getParent();

        parent.updateAccountInfo(reply.getDepositDetails(), reply.getOclDetails(), lastUpdated);
    }

    public static class AsyncGetBankBalances extends
            AsyncServiceOperation<AsyncServiceOperationCall<GetBankBalancesReply>, GetBankBalancesReply> {

        /**
         * Never assigned here; the indicator is the progress bar in the activity's layout.
         */
        ProgressDialog progressDialog;

        public AsyncGetBankBalances(BankBalancesActivity context, ILogger logger) {
            super(context, logger);
        }

        @Override
        protected void onContextPreExecute(IBaseActivity context) {
            BankBalancesActivity activity = (BankBalancesActivity) context;
            activity.showAsyncIndicator();
        }

        @Override
        protected void handleContextServiceReply(IBaseActivity context,
                GetBankBalancesReply reply, boolean continueProcessing) {

            BankBalancesActivity activity = (BankBalancesActivity) context;
            // A null reply or a stop signal skips rendering, but the indicator below is cleared in
            // every case so the content becomes visible again.
            if (reply != null && continueProcessing) {
                activity.handleReply(reply);
            }
            activity.clearAsyncIndicator();
        }
    }

    /**
     * Holds its inputs at creation, so a later change to the activity's fields does not affect a
     * call already queued.
     */
    private class CallGetBankBalances extends AsyncServiceOperationRequestCall<GetBankBalancesReply> {
        private final String accountId;
        private final boolean forceRefresh;
        private final IBankBalanceService service;

        CallGetBankBalances(String accountId, boolean forceRefresh, IBankBalanceService service) {
            this.accountId = accountId;
            this.forceRefresh = forceRefresh;
            this.service = service;
        }

        @Override
        public GetBankBalancesReply call() throws Exception {
            // Passes itself to the service with the account and refresh flag; the reply becomes
            // the task result that reaches handleReply.
            return service.performGetBankBalances(accountId, forceRefresh, this);
        }

        @Override
        public Class<GetBankBalancesReply> getResultClass() {
            return GetBankBalancesReply.class;
        }
    }
}
