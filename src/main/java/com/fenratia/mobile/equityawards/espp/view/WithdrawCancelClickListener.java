/*
 * Calls onDismiss() on the callback the withdraw holder was last bound with, read from the holder
 * when cancel is tapped.
 */
package com.fenratia.mobile.equityawards.espp.view;

import android.view.View;

class WithdrawCancelClickListener implements View.OnClickListener {
    final EsppWithdrawViewHolder viewHolder;

    WithdrawCancelClickListener(EsppWithdrawViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        viewHolder.viewModel.onDismiss();
    }
}
