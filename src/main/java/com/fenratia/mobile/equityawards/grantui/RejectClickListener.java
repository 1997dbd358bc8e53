/*
 * Handles a tap on the reject button by recording a "Rejected" decision on the holder and then
 * hiding its guidance text.
 */
package com.fenratia.mobile.equityawards.grantui;

import android.view.View;

class RejectClickListener implements View.OnClickListener {
    final GrantAgreementViewHolder holder;

    RejectClickListener (GrantAgreementViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.recordDecision("Rejected");
        holder.hideGuidance();
    }
}
