/*
 * Opens a website alert dialog for the department string of the model it was built with, using the
 * context of the holder's transfer-agent view.
 */
package com.fenratia.mobile.equityawards.company.message;

import android.view.View;

import com.fenratia.mobile.equityawards.settings.WebsiteAlertDialog;
import com.fenratia.mobile.equityawards.viewmodel.summary3.ParticipantInfo;

class TransferAgentClickListener implements View.OnClickListener {
    final CompanyMessageViewHolder holder;
    final ParticipantInfo viewModel;

    TransferAgentClickListener(CompanyMessageViewHolder holder, ParticipantInfo viewModel) {
        this.holder = holder;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        // The model is captured at construction, so a tap uses the department from the bind that
        // created this listener.
        WebsiteAlertDialog.show(holder.transferAgentView.getContext(), viewModel.getDepartment());
    }
}
