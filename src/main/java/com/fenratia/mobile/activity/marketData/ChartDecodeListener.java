/*
 * Switches the fund summary's chart flipper once the chart image finishes decoding: a successful
 * decode shows the chart child, and a failed one shows the error child.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.widget.SmartImageView;

class ChartDecodeListener implements SmartImageView.OnDecodeListener {
    final MutualFundSummaryFragment owner;

    ChartDecodeListener(MutualFundSummaryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDecodeSuccess() {
        owner.chartFlipper.setDisplayedChild(MutualFundSummaryFragment.FLIPPER_CHART);

    }

    @Override
    public void onDecodeFailure() {
        owner.chartFlipper.setDisplayedChild(MutualFundSummaryFragment.FLIPPER_ERROR);
    }
}
