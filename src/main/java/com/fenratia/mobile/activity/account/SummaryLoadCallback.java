/*
 * Loads the pending transactions summary for the bank transactions fragment. The request carries
 * only the account id, so an active filter does not shape it. On success handleSummary binds the
 * summary and reveals the page once it is ready. On error the content and spinner are hidden and
 * the error goes to the fragment's handler.
 */
package com.fenratia.mobile.activity.account;

import android.view.View;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.bank.history.BankHistoryClient;
import com.fenratia.mobile.retail.bank.history.model.BankPendingTransactionsRequest;
import com.fenratia.mobile.retail.bank.history.model.BankPendingTransactionsResponse;

class SummaryLoadCallback extends ServiceRequest<BankPendingTransactionsResponse>
{
    final BankTransactionsFragment fragment;

    SummaryLoadCallback(BankTransactionsFragment fragment, String tag)
    {
        super(tag);

        this.fragment = fragment;
    }

    @Override
    public void onResult(BankPendingTransactionsResponse data, Error error)
    {
        if (error == null)
        {
            fragment.handleSummary(data);
        }
        else
        {
            // Unlike the page callback, the transaction sections are left untouched on error.
            fragment.scrollView.setVisibility(View.GONE);

            if (fragment.progressBar != null)
            {
                fragment.progressBar.setVisibility(View.GONE);
            }

            fragment.handleError(error, data);
        }

    }

    @Override
    public void execute()
    {
        new BankHistoryClient().loadPendingTransactions(new BankPendingTransactionsRequest(fragment.accountId), getTag());
    }
}
