/*
 * Passes the account chosen in the account selector to PayBillFragment.setSelectedAccount; because
 * of the cast, any Account2 that is not an AccountItem fails with ClassCastException.
 */
package com.fenratia.mobile.activity.billpay;

import com.fenratia.mobile.accountselector.AccountSelectionListener;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.retail.billpay2.AccountItem;

class AccountSelectedListener implements AccountSelectionListener {
    private final PayBillFragment fragment;

    AccountSelectedListener(PayBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAccountSelected(Account2 account) {
        this.fragment.setSelectedAccount((AccountItem) account);
    }
}
