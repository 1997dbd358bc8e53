package com.fenratia.mobile.activity.billpay;

import android.view.View;

/** Click router that hands the tap to the select entity activity. */
class SelectEntityClickListener
implements View.OnClickListener {
    final BillPaySelectEntityActivity host;

    SelectEntityClickListener(BillPaySelectEntityActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // The tap carries no state; openHome alone decides where it goes.
        this.host.openHome();
    }
}
