/*
 * Click handler that calls onRefresh on the owning UtilityBar's onDemandRefreshListener, which
 * must be set before any click.
 */
package com.fenratia.mobile.widget;

import android.view.View;

class UtilityBarClickListener implements View.OnClickListener {

    final UtilityBar bar;

    UtilityBarClickListener(UtilityBar utilityBar) {
        bar = utilityBar;
    }


    @Override
    public void onClick(View view) {
        bar.onDemandRefreshListener.onRefresh();
    }

}
