/*
 * Fetches card balances after the summary renders. On success it merges them into the view state
 * and marks the account rows with status 2. On error it marks them with status 1 and reports the
 * error, unless one was already shown.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.f.accounts.AccountsSummary;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.creditcard.CreditCardBalanceService;

class AccountSummaryRefreshTask extends ServiceRequest<AccountsSummary> {
    final AccountSummaryFragment fragment;

    AccountSummaryRefreshTask(AccountSummaryFragment fragment, String newRequestId) {
        super(newRequestId);
        this.fragment = fragment;
    }

    @Override
    public void onResult(AccountsSummary result, Error error) {
        fragment.hideLoading();

        if (error == null) {
            fragment.accountManager.getResult().onUpdate(result);
            fragment.updateAccountSection(fragment.accountManager.getResult().getSummary(), 2);
        } else {
            fragment.updateAccountSection(fragment.accountManager.getResult().getSummary(), 1);

            // execute does not reset errorShown, so an error already shown by the summary load
            // suppresses this one.
            if (!fragment.errorShown) {
                fragment.errorShown = true;
                fragment.handleError(error, result);
            }
        }
    }

    @Override
    public void execute() {
        new CreditCardBalanceService().loadBalances(getTag());
    }
}
