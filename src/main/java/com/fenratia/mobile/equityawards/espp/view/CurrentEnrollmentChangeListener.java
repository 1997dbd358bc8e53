/*
 * Calls enroll() on the holder's current model when tapped; the model is read from the holder at
 * tap time, not when the listener is made.
 */
package com.fenratia.mobile.equityawards.espp.view;

import android.view.View;

class CurrentEnrollmentChangeListener implements View.OnClickListener {
    final CurrentEnrollmentViewHolder holder;

    CurrentEnrollmentChangeListener(CurrentEnrollmentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.viewModel.enroll();
    }
}
