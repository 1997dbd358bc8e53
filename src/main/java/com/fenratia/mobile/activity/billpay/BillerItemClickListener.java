/*
 * Handles a tap on a merchant row in the biller lookup list by opening the edit-biller screen for
 * that row's merchant. The row's view tag must hold a MerchantListAdapter.MerchantRowHolder,
 * otherwise the cast throws.
 */
package com.fenratia.mobile.activity.billpay;

import android.view.View;

import com.fenratia.mobile.activity.billpay.widget.MerchantListAdapter;
import com.fenratia.mobile.retail.billpay2.Merchant;

class BillerItemClickListener implements View.OnClickListener {

    final BillerLookupActivity activity;

    BillerItemClickListener(final BillerLookupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        Object tag = view.getTag();
        MerchantListAdapter.MerchantRowHolder holder = (MerchantListAdapter.MerchantRowHolder) tag;
        Merchant merchant = holder.getMerchant();
        activity.openEditBiller(merchant);
    }
}
