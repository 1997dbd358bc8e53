/*
 * ActionCallback passed to the banner's VisibilityToggle together with the caret view. Its execute
 * forwards the summary captured at construction to the owning banner's animateCaret.
 */
package com.fenratia.mobile.equityawards.view.pendingactions;

import com.fenratia.mobile.equityawards.settings.ActionCallback;
import com.fenratia.mobile.equityawards.viewmodel.events.PendingActionsSummary;

class CaretClickListener implements ActionCallback {
    final PendingActionsSummary viewModel;
    final PendingActionsBanner owner;

    CaretClickListener(PendingActionsBanner owner, PendingActionsSummary viewModel) {
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public void execute() {
        owner.animateCaret(viewModel);
    }
}
