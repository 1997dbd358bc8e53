package com.fenratia.mobile.widget;

import android.content.DialogInterface;

/**
 * No-op click listener for a button of the OrderTypeWidget dialog.
 */

class OrderTypeClickListener implements DialogInterface.OnClickListener {

	final OrderTypeWidget orderTypeWidget;

	OrderTypeClickListener(OrderTypeWidget widget) {
		this.orderTypeWidget = widget;
	}


    /**
     * Does nothing; an AlertDialog button still dismisses the dialog after its listener returns.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //Nothing to do here
    }

}
