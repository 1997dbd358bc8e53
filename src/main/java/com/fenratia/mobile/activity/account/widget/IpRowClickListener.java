package com.fenratia.mobile.activity.account.widget;

import android.view.View;

import com.fenratia.mobile.account.TaxLot;
import com.fenratia.mobile.activity.BaseActivity;

/**
 * Class handles what happens when an individual ip account row is touched.
 */
final class IpRowClickListener implements View.OnClickListener
{

    /**
     * Holds the activity and tax lot from build time. On click the lot goes to openIpAccount,
     * which needs the activity to implement AccountDetailsView.
     */
    final BaseActivity activity;
    final TaxLot account;

    /**
     * Sets the activity and tax lot data into the listener
     * @param activity - the context
     * @param account - the tax lot holding for this ip
     */
    IpRowClickListener(BaseActivity activity, TaxLot account)
    {
        this.activity = activity;
        this.account = account;
    }
    @Override
    public void onClick(View v)
    {
        //Sets up the details view
        IpRowBuilder.openIpAccount(activity, account);
    }
}
