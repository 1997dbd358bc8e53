package com.fenratia.mobile.activity.account.widget;

import android.view.View;

import com.fenratia.mobile.account.AccountGroup;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.account.AccountDetailsView;

/**
 * Class handles what happens when an employer account is touched
 */
class EmployerAwardClickListener implements View.OnClickListener
{
    final EmployerSponsoredRow owner;
    final BaseActivity activity;
    final AccountGroup account;

    /**
     * Sets the activity and account data in the listener
     * @param owner - the row this listener belongs to
     * @param activity - the context
     * @param account - the rewards account
     */
    EmployerAwardClickListener(EmployerSponsoredRow owner, BaseActivity activity, AccountGroup account)
    {
        this.owner = owner;
        this.activity = activity;
        this.account = account;
    }

    /**
     * If the rewards account is touched, the account group is passed to the AccountDetailsView.
     * @param v - the view that was touched
     */
    @Override
    public void onClick(View v)
    {
        // The activity given to the row must implement AccountDetailsView, otherwise this cast
        // throws ClassCastException on click.
        AccountDetailsView accountDetailsView = (AccountDetailsView) activity;
        // Passes the whole group. Only external groups ever get this listener.
        accountDetailsView.setAccount(account);
    }
}
