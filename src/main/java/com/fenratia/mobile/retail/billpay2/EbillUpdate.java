/*
 * Carries an e-bill update with the bill id, a payment method and a note. It is built through the
 * constructor and can be changed with setters, and Gson writes it out under the keys named on each
 * field.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

public class EbillUpdate {
	/**
	 * The key here is EBillId with a capital B, while PaymentRequest and the bill classes use
	 * EbillId. Gson matches keys case-sensitively, so the two spellings are different JSON keys.
	 */
	@SerializedName("EBillId") private String ebillId;
	/**
	 * PaymentMethod compares by identity, so an equality check against its constants holds only
	 * for the instances that the constants or fromCode return.
	 */
	@SerializedName("PaymentMethod") private PaymentMethod paymentMethod;
	@SerializedName("BillNote") private String billNote;

	public EbillUpdate(String ebillId, PaymentMethod paymentMethod, String billNote) {
		this.ebillId = ebillId;
		this.paymentMethod = paymentMethod;
		this.billNote = billNote;
	}

	public String getEbillId() {
		return ebillId;
	}

	public void setEbillId(String ebillId) {
		this.ebillId = ebillId;
	}

	public PaymentMethod getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(PaymentMethod paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public String getBillNote() {
		return billNote;
	}

	public void setBillNote(String billNote) {
		this.billNote = billNote;
	}
}
