package com.fenratia.mobile.activity.account.widget;

import android.view.View;

import com.fenratia.mobile.account.RewardsDetail;
import com.fenratia.mobile.activity.BaseActivity;

/**
 * Class handles what happens when an individual iip account row is touched.
 */
final class IipRowClickListener implements View.OnClickListener
{
    /**
     * Keeps the activity and detail from build time, so a click opens exactly this detail.
     */
    final BaseActivity activity;
    final RewardsDetail account;

    IipRowClickListener(BaseActivity activity, RewardsDetail account)
    {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onClick(View v)
    {
        //Sets up the details view
        IipRowBuilder.openIipAccount(activity, account);
    }
}
