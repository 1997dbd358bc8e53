/*
 * Loads the first page of a bank account's transactions for the bank transactions fragment,
 * applying its current filter. The forceRefresh flag captured here is passed to the client
 * unchanged; the fragment passes true on first load and swipe refresh and false after a filter
 * change.
 */
package com.fenratia.mobile.activity.account;

import android.view.View;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.bank.history.BankHistoryClient;
import com.fenratia.mobile.retail.bank.history.model.BankTransactionsRequest;
import com.fenratia.mobile.retail.bank.history.model.BankTransactionsResponse;

class TransactionsLoadCallback extends ServiceRequest<BankTransactionsResponse>
{
    final BankTransactionsFragment fragment;
    final boolean forceRefresh;

    TransactionsLoadCallback(BankTransactionsFragment fragment, String tag, boolean forceRefresh)
    {
        super(tag);

        this.fragment = fragment;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void onResult(BankTransactionsResponse data, Error error)
    {
        // Success is read from the error held in the response itself; handleTransactions then
        // ignores a response whose account id differs, case-insensitively, from the fragment's.
        if (data.getError() == null)
        {
            fragment.handleTransactions(data);
        }
        else
        {
            fragment.scrollView.setVisibility(View.GONE);

            if (fragment.progressBar != null)
            {
                fragment.progressBar.setVisibility(View.GONE);
            }

            fragment.handleError(data.getError(), data);
        }
    }

    @Override
    public void execute()
    {
        BankHistoryClient client = new BankHistoryClient();
        BankTransactionsRequest request = new BankTransactionsRequest(fragment.accountId, fragment.filter, (short)0);
        // The loading view is shown just before sending, so the content stays hidden until a
        // response arrives.
        fragment.showLoading();
        client.loadBankTransactions(request, getTag(), forceRefresh);

    }
}
