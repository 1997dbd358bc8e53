/*
 * Passes a section adapter's refresh callback on to the fragment, so each callback flips its
 * stored total gain/loss flag.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.activity.account.widget.GainLossPositionGroupAdapter;

/**
 * Toggles the total gain/loss columns of the fragment.
 */
class CostBasisToggleListener implements GainLossPositionGroupAdapter.RefreshListener {
    final CostBasisPositionsFragment fragment;

    CostBasisToggleListener(CostBasisPositionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.toggleTotalGainLoss();
    }
}
