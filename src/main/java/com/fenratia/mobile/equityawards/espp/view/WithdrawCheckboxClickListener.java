/*
 * Toggles the withdraw form's submit button and the checkbox row's background on each checkbox
 * tap.
 */
package com.fenratia.mobile.equityawards.espp.view;

import com.fenratia.mobile.R;

import android.view.View;


class WithdrawCheckboxClickListener implements View.OnClickListener {
    final EsppWithdrawViewHolder viewHolder;

    WithdrawCheckboxClickListener(EsppWithdrawViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * The branch follows the submit button's state, not the checkbox's: after bind submit is off,
     * so the first tap turns it on with the checked background and a second tap turns it off
     * again.
     */
    @Override
    public void onClick(View v) {
        // The submit button's enabled state mirrors the agreement checkbox.
        if (!viewHolder.submitButton.isEnabled()) {
            viewHolder.checkboxLayout.setBackgroundResource(R.drawable.checkbox_layout_checked);
            viewHolder.enableSubmit();
        } else {
            viewHolder.checkboxLayout.setBackgroundResource(R.drawable.checkbox_layout_unchecked);
            viewHolder.disableSubmit();
        }
    }
}
