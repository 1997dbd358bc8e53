/*
 * Records the account picked in the account selector by storing it in the edit screen's
 * selectedAccount field; nothing else is updated.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.widget.AccountSelector;

class EditWatchlistSelectionListener implements AccountSelector.AccountSelectedListener<AllianceAccount> {
    final EditWatchlistActivity activity;

    EditWatchlistSelectionListener(EditWatchlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccountSelected(AllianceAccount newValue) {
        this.activity.selectedAccount = newValue;
    }

}
