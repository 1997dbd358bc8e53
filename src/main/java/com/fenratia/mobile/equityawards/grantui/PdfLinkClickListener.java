/*
 * Opens GrantAgreementActivity for the award held by the details row, passing it under
 * "DETAILS_PARCELABLE" and "ACTIONS_ENABLED" as false.
 */
package com.fenratia.mobile.equityawards.grantui;

import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.equityawards.ui.GrantAgreementActivity;

class PdfLinkClickListener implements View.OnClickListener {
    final GrantDetailsViewHolder holder;

    PdfLinkClickListener (GrantDetailsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(v.getContext(), GrantAgreementActivity.class);
        i.putExtra("DETAILS_PARCELABLE", holder.details.getAward());
        i.putExtra("ACTIONS_ENABLED", false);
        v.getContext().startActivity(i);
    }
}
