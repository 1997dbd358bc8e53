/*
 * Loads the pending summary for the compact transactions fragment, the only data request that
 * fragment makes. execute shows the loading view, then sends a request carrying the account id.
 * onResult first switches to the data view, then binds the summary or passes the error on; error
 * code 2211 puts the message text in place of the data.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.bank.history.BankHistoryClient;
import com.fenratia.mobile.retail.bank.history.model.BankPendingTransactionsRequest;
import com.fenratia.mobile.retail.bank.history.model.BankPendingTransactionsResponse;

class  TransactionsReloadCallback extends ServiceRequest<BankPendingTransactionsResponse>
{
    final TransactionsFragment fragment;

    TransactionsReloadCallback(TransactionsFragment fragment, String tag)
    {
        super(tag);

        this.fragment = fragment;
    }

    @Override
    public void onResult(BankPendingTransactionsResponse data, Error error)
    {
        fragment.showData();
        if (error == null)
        {
            fragment.onSummaryResponse(data);
        }
        else
        {
            fragment.handleError(error, data);
        }
    }

    @Override
    public void execute()
    {
        fragment.showLoading();
        BankHistoryClient client = new BankHistoryClient();
        client.loadPendingTransactions(new BankPendingTransactionsRequest(fragment.accountId), getTag());
    }
}
