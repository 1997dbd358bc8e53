/*
 * Holds one auto-pay arrangement in serializable form. It can be built empty and filled through
 * setters, or built from an AutoPayDetail, whose biller info is copied through updateFromPayment.
 * Several fields take values whose source getters carry other names, so what each getter returns
 * is set by the mapping in the AutoPayDetail constructor, not by the field name.
 */
package com.fenratia.mobile.activity.billpay.model;

import com.fenratia.mobile.retail.billpay2.AccountItem;
import com.fenratia.mobile.retail.billpay2.AutoPayDetail;
import com.fenratia.mobile.retail.billpay2.Biller;

import java.io.Serializable;

public class PaymentDetails implements Serializable {

	/**
	 * A fixed version id lets stored instances keep deserializing across compatible class changes.
	 */
	private static final long serialVersionUID = -1976793483288892334L;
	
	private AccountItem account;
	private String payeeId;
	private String payeeName;
	private String payeeAddress;
	private String accountNumber;
	/**
	 * No constructor fills this field; only setLegacyCode sets it.
	 */
	@Deprecated
	private String legacyCode;
	private String referenceNumber;
	private String category;
	private String dueDate;
	private String deliveryMethod;
	private Integer sequence;
	private String note;
	private String trackingId;
	private boolean recurring;
	private boolean expedited;
	private boolean sameDay;
	private boolean electronic;
	
	public PaymentDetails() {}
	
	/**
	 * Fields the detail does not cover stay null or false.
	 */
	public PaymentDetails(AutoPayDetail autoPayDetail) {
		// A new AccountItem is built from the detail's account rather than holding that value
		// directly.
		account = new AccountItem(autoPayDetail.getAccount());
		// Without biller info, payeeId, payeeName, payeeAddress and accountNumber stay null.
		if (autoPayDetail.getBillerInfo() != null) {
			updateFromPayment(autoPayDetail.getBillerInfo());
		}
		// referenceNumber takes the amount, category the frequency and dueDate the maximum
		// authorized amount. deliveryMethod takes the next payment date, sequence the number of
		// payments, note the final payment date and trackingId the final payment amount.
		referenceNumber = autoPayDetail.getAmount();
		category = autoPayDetail.getFrequency();
		dueDate = autoPayDetail.getMaxAuthorizedAmount();
		deliveryMethod = autoPayDetail.getNextPaymentDate();
		sequence = autoPayDetail.getNumberOfPayments();
		note = autoPayDetail.getFinalPaymentDate();
		trackingId = autoPayDetail.getFinalPaymentAmount();
		// Each Boolean is unboxed with null read as false. recurring comes from the recurring-pay
		// flag, expedited from the pending alert, electronic from the sent alert and sameDay from
		// the last-payment alert.
		recurring = autoPayDetail.getIsRecurringPay() == null ? false : autoPayDetail.getIsRecurringPay();
		expedited = autoPayDetail.getPaymentPendingAlert() == null ? false : autoPayDetail.getPaymentPendingAlert();
		electronic = autoPayDetail.getPaymentSentAlert() == null ? false : autoPayDetail.getPaymentSentAlert();
		sameDay = autoPayDetail.getLastPaymentAlert() == null ? false : autoPayDetail.getLastPaymentAlert();
	}

	/**
	 * Overwrites the four payee fields from the biller, and payeeAddress takes the biller's
	 * nickname. A later call replaces the earlier values.
	 */
	public void updateFromPayment(Biller payee) {
		payeeId = payee.getId();
		payeeName = payee.getName();
		payeeAddress = payee.getNickName();
		accountNumber = payee.getAccount();
	}
	
	public AccountItem getAccount() {
		return account;
	}
	
	public void setAccount(AccountItem account) {
		this.account = account;
	}
	
	public String getPayeeId() {
		return payeeId;
	}

	public void setPayeeId(String payeeNumber) {
		this.payeeId = payeeNumber;
	}

	public String getPayeeName() {
		return payeeName;
	}

	public void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}

	public String getPayeeAddress() {
		return payeeAddress;
	}

	public void setPayeeAddress(String payeeAddress) {
		this.payeeAddress = payeeAddress;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}
	
	public String getDueDate() {
		return dueDate;
	}
	
	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getDeliveryMethod() {
		return deliveryMethod;
	}

	public void setDeliveryMethod(String deliveryMethod) {
		this.deliveryMethod = deliveryMethod;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
	
	public String getTrackingId() {
		return trackingId;
	}
	
	public void setTrackingId(String trackingId) {
		this.trackingId = trackingId;
	}

	public boolean isRecurring() {
		return recurring;
	}

	public void setRecurring(boolean recurring) {
		this.recurring = recurring;
	}

	public boolean isExpedited() {
		return expedited;
	}

	public void setExpedited(boolean expedited) {
		this.expedited = expedited;
	}
	
	public boolean isElectronic() {
		return electronic;
	}

	public void setElectronic(boolean electronic) {
		this.electronic = electronic;
	}
	
	public boolean isSameDay() {
		return sameDay;
	}

	public void setSameDay(boolean sameDay) {
		this.sameDay = sameDay;
	}

	public String getLegacyCode() {
		return legacyCode;
	}

	public void setLegacyCode(String legacyCode) {
		this.legacyCode = legacyCode;
	}
	
}
