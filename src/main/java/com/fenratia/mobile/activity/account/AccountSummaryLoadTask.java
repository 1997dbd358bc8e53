/*
 * Fetches the summary balances for AccountSummaryFragment and feeds the reply back. execute clears
 * the fragment's errorShown flag and calls BalanceService.fetchBalances. onResult hides loading,
 * passes a non-null result into the view state, reports the first error, then re-renders.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.f.accounts.AccountsDetail;
import com.fenratia.mobile.f.accounts.EmptyAccountsModel;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.balance2.BalanceService;

class AccountSummaryLoadTask extends ServiceRequest<AccountsDetail> {
    final AccountSummaryFragment fragment;

    AccountSummaryLoadTask(AccountSummaryFragment fragment, String newRequestId) {
        super(newRequestId);
        this.fragment = fragment;
    }

    @Override
    public void onResult(AccountsDetail result, Error error) {
        fragment.hideLoading();

        if ((result != null))
            fragment.accountManager.getResult().onError(result, error);

        if (error != null && !fragment.errorShown) {
            fragment.errorShown = true;
            fragment.handleError(error, result);
        }
        // The summary is rendered even after an error, from whatever the view state now holds.
        fragment.renderSummary();
    }

    @Override
    public void execute() {
        fragment.errorShown = false;
        new BalanceService().fetchBalances(getTag(), new EmptyAccountsModel());
    }
}
