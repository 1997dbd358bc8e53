/*
 * Opens the interactive chart screen for the fund in the owning summary fragment, passing its
 * symbol, a mutual-fund flag set to true and its retirement mode as extras.
 */
package com.fenratia.mobile.activity.marketData;

import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.activity.InteractiveChartsActivity;

class OpenChartClickListener implements View.OnClickListener {
    final MutualFundSummaryFragment owner;

    OpenChartClickListener(MutualFundSummaryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(owner.getActivity(), InteractiveChartsActivity.class);
        intent.putExtra("INTENTKEY_SYMBOL", owner.symbol);
        intent.putExtra("INTENTKEY_ISMUTUALFUND", true);
        intent.putExtra("INTENTKEY_RETIREMENT_MODE", owner.retirementMode);
        owner.startActivity(intent);
    }
}
