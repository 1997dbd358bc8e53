package com.fenratia.mobile.activity.billpay;

import android.view.View;

/** Click router that hands the tap to the acknowledgment activity. */
class AcknowledgmentClickListener2
implements View.OnClickListener {
    final BillPayAcknowledgmentActivity host;

    AcknowledgmentClickListener2(BillPayAcknowledgmentActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // The tap carries no state; openAllBills alone decides what opens.
        this.host.openAllBills();
    }
}
