/*
 * Checkpoint for AwardDetailsFragment whose saveState does nothing but call the fragment's
 * requestAwards.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.disclosures.Checkpoint;

class DetailsRefreshListener implements Checkpoint {
    final AwardDetailsFragment fragment;

    DetailsRefreshListener(AwardDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void saveState() {
        fragment.requestAwards();
    }
}
