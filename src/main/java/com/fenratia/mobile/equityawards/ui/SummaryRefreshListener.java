/*
 * Checkpoint whose saveState reloads AwardSummaryFragment's summary through loadSummary(false),
 * rendering at -1 instead of the current grant position.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.disclosures.Checkpoint;

class SummaryRefreshListener implements Checkpoint {
    final AwardSummaryFragment fragment;

    SummaryRefreshListener(AwardSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void saveState() {
        fragment.loadSummary(false);
    }
}
