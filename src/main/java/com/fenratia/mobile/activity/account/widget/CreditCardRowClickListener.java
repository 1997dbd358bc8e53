package com.fenratia.mobile.activity.account.widget;

import android.view.View;

import com.fenratia.mobile.account.EnrollmentAccount;
import com.fenratia.mobile.activity.account.AccountDetailsView;

/**
 * Class handles what happens when a credit account summary row is touched.
 */
class CreditCardRowClickListener implements View.OnClickListener
{
    /**
     * Holds the row rather than its context, so the context is read at click time.
     */
    final CreditCardSummaryRow owner;
    final EnrollmentAccount account;

    CreditCardRowClickListener(CreditCardSummaryRow owner, EnrollmentAccount account)
    {
        this.owner = owner;
        this.account = account;
    }

    /**
     * When a credit card account is touched the account is passed to the AccountDetailsView of the row's context.
     * @param v - the view that is touched
     */
    @Override
    public void onClick(View v)
    {
        // The context must implement AccountDetailsView, otherwise this cast throws
        // ClassCastException on click.
        AccountDetailsView accountDetailsView = (AccountDetailsView) owner.context;
        // The account is the one given to the refresh that created this listener.
        accountDetailsView.setAccountError(account);
    }
}
