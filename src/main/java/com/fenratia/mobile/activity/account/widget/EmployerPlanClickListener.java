package com.fenratia.mobile.activity.account.widget;

import android.view.View;

import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.account.AccountDetailsView;

/**
 * Class handles what happens when a rewards program plan is touched
 */
class EmployerPlanClickListener implements View.OnClickListener
{
    final EmployerSponsoredRow owner;
    final BaseActivity activity;
    final AllianceAccount account;

    /**
     * Sets the activity and the account data in this listener
     * @param owner - the row this listener belongs to
     * @param activity - the context
     * @param account  - the alliance account for the rewards plan
     */
    EmployerPlanClickListener(EmployerSponsoredRow owner, BaseActivity activity, AllianceAccount account)
    {
        this.owner = owner;
        this.activity = activity;
        this.account = account;
    }

    /**
     * When touched the account data for this rewards plan is passed to the AccountDetailsView
     * @param v - the view that has been touched
     */
    @Override
    public void onClick(View v)
    {
        // The activity given to the row must implement AccountDetailsView, otherwise this cast
        // throws ClassCastException on click.
        AccountDetailsView accountDetailsView = (AccountDetailsView) activity;
        // Passes the alliance account captured when the row was built, not one looked up at click
        // time.
        accountDetailsView.clearAccount(account);
    }
}
