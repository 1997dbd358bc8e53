/*
 * Click handler that calls startReportDownload on the StayConnectedWidget it was built with, on
 * every click.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.view.View;

class StayConnectedRefreshClickListener implements View.OnClickListener {

    final StayConnectedWidget widget;

    StayConnectedRefreshClickListener(StayConnectedWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        widget.startReportDownload();
    }

}
