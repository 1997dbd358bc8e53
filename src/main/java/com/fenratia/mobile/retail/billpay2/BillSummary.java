/*
 * Holds one bill summary read from JSON: id, biller, due date as a Calendar and as text, amounts,
 * status strings and an auto-pay flag. The object offers only getters, so Gson reflection is the
 * only way its fields get set.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Calendar;

public class BillSummary {
	@SerializedName("Id") private String id;
	@SerializedName("BillerInfo") private Biller billerInfo;
	@SerializedName("DueDate") private Calendar dueDate;
	/**
	 * Gson fills DueDateText independently of DueDate. Nothing in this class derives one from the
	 * other.
	 */
	@SerializedName("DueDateText") private String dueDateText;
	@SerializedName("AmountDue") private BigDecimal amountDue;
	@SerializedName("MinAmountDue") private BigDecimal minAmountDue;
	@SerializedName("Balance") private BigDecimal balance;
	@SerializedName("Status") private String status;
	/**
	 * May be null as well as true or false when the AutoPay key is missing.
	 */
	@SerializedName("AutoPay") private Boolean autoPay;
	@SerializedName("EbillStatus") private String ebillStatus;

	public BillSummary() {
	}

	public String getId() {
		return id;
	}

	public Biller getBillerInfo() {
		return billerInfo;
	}

	public Calendar getDueDate() {
		return dueDate;
	}

	public String getDueDateText() {
		return dueDateText;
	}

	public BigDecimal getAmountDue() {
		return amountDue;
	}

	public BigDecimal getMinAmountDue() {
		return minAmountDue;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public String getStatus() {
		return status;
	}

	public Boolean getAutoPay() {
		return autoPay;
	}

	public String getEbillStatus() {
		return ebillStatus;
	}
}
