/*
 * Loads one bank account's balances for BankBalancesFragment. It uses the fragment's account id
 * and passes forceRefresh through to the balance service.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.balance.model.BankAccountBalance;

class BalancesLoadTask extends ServiceRequest<BankAccountBalance> {
    final BankBalancesFragment fragment;
    final boolean forceRefresh;

    BalancesLoadTask(BankBalancesFragment fragment, String newRequestId, boolean forceRefresh) {
        super(newRequestId);
        this.fragment = fragment;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void onResult(BankAccountBalance result, Error error) {
        fragment.hideLoading();

        // Errors go to the host activity's retry handling. A null result with no error only hides
        // the spinner.
        if(error != null) {
            fragment.getHostActivity().shouldRetry(error);
        }
        else if(result != null){
            fragment.showBalances(result);
        }
    }

    @Override
    public void execute() {
         // Loading is shown here, when the request runs, not when the task is created.
         fragment.showLoading();
         fragment.balancesRepository.getBankBalance(getTag(), fragment.accountId, forceRefresh);
    }
}
