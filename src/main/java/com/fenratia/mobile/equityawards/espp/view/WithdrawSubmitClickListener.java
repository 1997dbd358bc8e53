/*
 * Calls onViewDetails() on the holder's current callback when submit is tapped, reading it from
 * the holder at tap time.
 */
package com.fenratia.mobile.equityawards.espp.view;

import android.view.View;

class WithdrawSubmitClickListener implements View.OnClickListener {
    final EsppWithdrawViewHolder viewHolder;

    WithdrawSubmitClickListener(EsppWithdrawViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        viewHolder.viewModel.onViewDetails();
    }
}
