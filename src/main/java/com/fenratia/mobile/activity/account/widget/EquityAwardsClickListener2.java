package com.fenratia.mobile.activity.account.widget;

import android.view.View;

import com.fenratia.mobile.activity.account.AccountDetailsView;

/**
 * Class handles the click listener for the equity awards section
 */
class EquityAwardsClickListener2 implements View.OnClickListener
{
    /**
     * Holds the view rather than its context, so the context is read at click time.
     */
    final EmployerSponsoredAccountView owner;

    /**
     * Stores the view whose context is the account details view
     * @param owner - the view holding the equity awards row
     */
    EquityAwardsClickListener2(EmployerSponsoredAccountView owner)
    {
        this.owner = owner;

    }

    /**
     * If the equity awards section is touched the AccountDetailsView of the owner's context is told to show its content.
     * @param v - the view that was touched
     */
    @Override
    public void onClick(View v)
    {
        // The view's context must implement AccountDetailsView, otherwise this cast throws
        // ClassCastException on click.
        AccountDetailsView accountDetailsView = (AccountDetailsView) owner.getContext();
        accountDetailsView.showContent();
    }
}
