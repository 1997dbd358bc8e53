/*
 * Declares a callback that receives a selected account together with its position.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.account.Account2;

public interface AccountSelectionListener {
    void onAccountSelected(final Account2 account, final int position);
}
