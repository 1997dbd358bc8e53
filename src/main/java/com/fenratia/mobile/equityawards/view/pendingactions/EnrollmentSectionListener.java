/*
 * ActionCallback bound to the pending-actions layout. Its execute asks the owning banner to bind
 * its open-enrollment row, separator and awards row from the summary captured when it was created.
 */
package com.fenratia.mobile.equityawards.view.pendingactions;

import com.fenratia.mobile.equityawards.settings.ActionCallback;
import com.fenratia.mobile.equityawards.viewmodel.events.PendingActionsSummary;

class EnrollmentSectionListener implements ActionCallback {

    final PendingActionsSummary viewModel;
    final PendingActionsBanner owner;

    EnrollmentSectionListener(PendingActionsBanner owner, PendingActionsSummary viewModel) {
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public void execute() {
        owner.bindEnrollmentSection(viewModel);
    }
}
