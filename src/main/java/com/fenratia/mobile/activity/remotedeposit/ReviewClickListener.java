/*
 * Disables the review button before starting review, so further taps do nothing until
 * updateReviewButton enables it again.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

class ReviewClickListener implements View.OnClickListener
{
    final RdcDepositFragment fragment;

    ReviewClickListener(RdcDepositFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.reviewButton.setEnabled(false);
        fragment.startReview();
    }
}
