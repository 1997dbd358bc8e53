package com.fenratia.mobile.retail.remotedeposit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * The summary of the last deposit in a deposit status reply; filled by Gson.
 */
public class DepositSummary implements Serializable {

	@SerializedName("Amount")
	private BigDecimal amount;

	@SerializedName("DepositDate")
	private Calendar depositDate;

	@SerializedName("ItemStatus")
	private String itemStatus;
}
