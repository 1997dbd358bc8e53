/*
 * ActionCallback bound to the open-enrollments row. Its execute has the owning banner write the
 * open-enrollment label and offering-period count from the summary captured at construction.
 */
package com.fenratia.mobile.equityawards.view.pendingactions;

import com.fenratia.mobile.equityawards.settings.ActionCallback;
import com.fenratia.mobile.equityawards.viewmodel.events.PendingActionsSummary;

class OpenEnrollmentTextListener implements ActionCallback {
    final PendingActionsSummary viewModel;
    final PendingActionsBanner owner;

    OpenEnrollmentTextListener(PendingActionsBanner owner, PendingActionsSummary viewModel) {
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public void execute() {
        owner.bindOpenEnrollmentText(viewModel);
    }
}
