package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.equityawards.core.ViewModelCallback;

/**
 * Forwards the awards overview view model's loading notifications to the owning fragment.
 */
class AwardsOverviewListener implements ViewModelCallback {
    final AwardsOverviewFragment owner;

    AwardsOverviewListener(AwardsOverviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void notifyLoadStarted() {
        owner.showProgress();
    }

    @Override
    public void notifyLoadFinished() {
        owner.showContent();
        // This runs only after loading finishes, so the plan title shown in the timestamp area
        // comes from the new data.
        owner.showTimestamp(owner.viewModel.getPlanTitle());
    }
}
