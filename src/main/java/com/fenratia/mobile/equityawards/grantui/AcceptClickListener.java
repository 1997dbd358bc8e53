/*
 * Handles a tap on the accept button by recording an "Accepted" decision on the holder and then
 * hiding its guidance text.
 */
package com.fenratia.mobile.equityawards.grantui;

import android.view.View;

class AcceptClickListener implements View.OnClickListener {
    final GrantAgreementViewHolder holder;

    AcceptClickListener (GrantAgreementViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.recordDecision("Accepted");
        holder.hideGuidance();
    }
}
