/*
 * Fetches the next page of posted transactions for the bank transactions fragment, which sets its
 * refreshing flag before creating this request. execute builds the request from the fragment's
 * account id, filter and the bookmark kept from the last page. onResult appends the page on
 * success.
 */
package com.fenratia.mobile.activity.account;

import android.view.View;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.bank.history.BankHistoryClient;
import com.fenratia.mobile.retail.bank.history.model.BankMoreTransactionsRequest;
import com.fenratia.mobile.retail.bank.history.model.BankTransactionsResponse;

class PageLoadCallback extends ServiceRequest<BankTransactionsResponse>
{
    final BankTransactionsFragment fragment;

    PageLoadCallback(BankTransactionsFragment fragment, String tag)
    {
        super(tag);

        this.fragment = fragment;
    }

    @Override
    public void onResult(BankTransactionsResponse data, Error error)
    {
        if (error == null)
        {
            fragment.appendTransactions(data);
        }
        else
        {
            // On error the content and spinner are both hidden and the posted section is emptied
            // before the fragment's error handling runs.
            fragment.scrollView.setVisibility(View.GONE);

            if (fragment.progressBar != null)
            {
                fragment.progressBar.setVisibility(View.GONE);
            }

            fragment.headerController.clearAll();
            fragment.handleError(error, data);
        }
    }

    @Override
    public void execute()
    {
        new BankHistoryClient().loadMoreBankTransactions(new BankMoreTransactionsRequest(fragment.accountId, fragment.filter, fragment.pendingInfo, (short)0), getTag());
    }
}
