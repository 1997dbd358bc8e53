package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.equityawards.core.ViewModelCallback;

/**
 * Used to bridge the gap between a view model and the fragment that displays it.
 */
class FragmentViewModelListener implements ViewModelCallback {
    /**
     * The fragment stays referenced for as long as the view model holds this callback.
     */
    final BackHandlingFragment owner;

    FragmentViewModelListener(BackHandlingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void notifyLoadStarted() {
        owner.showProgress();
    }

    @Override
    public void notifyLoadFinished() {
        owner.showContent();
    }
}
