/*
 * Forwards each click to the fragment's onClearClicked, which clears at once or asks for
 * confirmation when images exist.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

class ClearClickListener implements View.OnClickListener
{
    final RdcDepositFragment fragment;

    ClearClickListener(RdcDepositFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onClearClicked();
    }
}
