package com.fenratia.mobile.activity.billpay;

import com.fenratia.mobile.activity.billpay.model.ScheduledPayment;

/**
 * Interface to handle the selection of an Electronic Bill by the user. This will normally
 * result in the displaying of a detailed view of that bill.
 * 
 */
public interface EBillSelectionListener {
	/**
	 * Inteface method for handling the selection of an item.
	 * 
	 * @param ebill
	 * 		E-Bill which has been selected.
	 */
	void onEBillSelected(ScheduledPayment ebill);
}
