/*
 * ActionCallback that, when executed, has the owning PendingActionsBanner fill its
 * awards-to-accept label and count from the summary captured at construction.
 */
package com.fenratia.mobile.equityawards.view.pendingactions;

import com.fenratia.mobile.equityawards.settings.ActionCallback;
import com.fenratia.mobile.equityawards.viewmodel.events.PendingActionsSummary;

class AwardsTextListener implements ActionCallback {
    final PendingActionsSummary viewModel;
    final PendingActionsBanner owner;

    AwardsTextListener(PendingActionsBanner owner, PendingActionsSummary viewModel) {
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public void execute() {
        owner.bindAwardsText(viewModel);
    }
}
