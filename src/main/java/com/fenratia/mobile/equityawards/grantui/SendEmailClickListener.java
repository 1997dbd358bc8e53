/*
 * Asks the bound agreement item for a share intent and starts it through a system chooser titled
 * "Send mail", so the user picks the app that sends it.
 */
package com.fenratia.mobile.equityawards.grantui;

import android.content.Intent;
import android.view.View;

class SendEmailClickListener implements View.OnClickListener {
    final GrantAgreementViewHolder holder;

    SendEmailClickListener (GrantAgreementViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent email = holder.agreement.createShareIntent(v.getContext());
        v.getContext().startActivity(Intent.createChooser(email, "Send mail"));
    }
}
