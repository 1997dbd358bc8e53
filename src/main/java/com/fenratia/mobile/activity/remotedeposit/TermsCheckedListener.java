package com.fenratia.mobile.activity.remotedeposit;

import android.widget.CompoundButton;

/**
 * <p/>
 * Listens to updates to the terms and conditions checkbox.
 */
class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    final RdcTermsAndConditionsActivity activity;

    TermsCheckedListener(RdcTermsAndConditionsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * The new checked value is ignored; updateContinueButton works out the button state itself.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        activity.updateContinueButton();
    }
}
