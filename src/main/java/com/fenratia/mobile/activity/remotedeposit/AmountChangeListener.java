/*
 * Copies the amount, the status value and the confirmation flag from each DepositDetails change
 * into the fragment's package-private fields, then re-evaluates the review button.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.activity.remotedeposit.model.DepositDetails;
import com.fenratia.mobile.activity.remotedeposit.widget.RdcDepositAmountViewSection;

/**
 * Passes the data from a RdcDepositAmountViewSection back to a specific deposit fragment
 */
class AmountChangeListener implements RdcDepositAmountViewSection.OnDataChangedListener
{
    final RdcDepositFragment fragment;
    
    AmountChangeListener(RdcDepositFragment fragment)
    {
        this.fragment = fragment;
    }
    
    
    @Override
    public void onDataChanged(DepositDetails data)
    {
        fragment.editAmount = data.getAmount();
        // getStatus() feeds depositYear, which startReview sends as the "depositYear" extra.
        fragment.depositYear = data.getStatus();
        fragment.amountConfirmed = data.isConfirmed();
        
        fragment.updateReviewButton();
    }
}
