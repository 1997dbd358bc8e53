/*
 * Handles the manage-biller edit button: BillPaySelectEntityActivity.confirmLeaving is asked first
 * with the unavailable-message string, and the edit screen opens only when it returns false.
 */
package com.fenratia.mobile.activity.billpay;

import android.view.View;

import com.fenratia.mobile.R;

class EditBillerClickListener implements View.OnClickListener {
    private final ManageBillerFragment fragment;

    EditBillerClickListener(ManageBillerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!BillPaySelectEntityActivity.confirmLeaving( this.fragment.getHostActivity(), R.string.billpay_manageBiller_unavailable ))
        {
            this.fragment.openEditBiller();
        }
    }
}
