/*
 * Declares the callbacks a view implements to show its content and to set, label, clear or flag an
 * error for an account.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.account.EnrollmentAccount;

public interface AccountDetailsView {
    void showContent();

    void setAccount(Account2 account);

    void setAccountWithLabel(Account2 account, String label);

    void setAccountError(EnrollmentAccount account);

    void clearAccount(Account2 account);
}
