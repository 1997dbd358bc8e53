/*
 * Serializable holder for an account's distribution figures, mapped from JSON through the
 * SerializedName keys. Current-year amounts and the previous-year distribution amount are kept as
 * text, while the previous-year gross amount and RMD figure are parsed as BigDecimal.
 */
package com.fenratia.mobile.retail.moneymove.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class CustomerAccountInfo implements Serializable {

	@SerializedName("CurYrDistAmt")
	private String		currentYearDistAmount;

	@SerializedName("CurYrRMDAmt")
	private String		currentYearRequiredMinimumDistAmount;

	/**
	 * This is a primitive, so a missing IsRmdVisible key leaves it false.
	 */
	@SerializedName("IsRmdVisible")
	private boolean	requiredMinDistAmountVisible;

	@SerializedName("PrYrDistAmt")
	private String		previousYearDistAmount;

	@SerializedName("PrYrDistGrsAmt")
	private BigDecimal		previousYearGrossAmount;

	@SerializedName("PrYrRMD")
	private BigDecimal		previousYearRmd;


	/**
	 * The parameters are stored in field order. The last one, previousYeardRMD, goes into
	 * previousYearRmd.
	 */
	public CustomerAccountInfo(String currentYearDistAmount, String currentYearRequiredMinimumDistAmount, boolean requiredMinDistAmountVisible,
							   String previousYearDistAmount, BigDecimal previousYearGrossAmount, BigDecimal previousYeardRMD) {
		this.currentYearDistAmount = currentYearDistAmount;
		this.currentYearRequiredMinimumDistAmount = currentYearRequiredMinimumDistAmount;
		this.requiredMinDistAmountVisible = requiredMinDistAmountVisible;
		this.previousYearDistAmount = previousYearDistAmount;
		this.previousYearGrossAmount = previousYearGrossAmount;
		this.previousYearRmd = previousYeardRMD;
	}

	@Override
	public String toString() {
		return "CustomerAccountInfo{" +
				"currentYearDistAmount='" + currentYearDistAmount + '\'' +
				", currentYearRequiredMinimumDistAmount='" + currentYearRequiredMinimumDistAmount + '\'' +
				", isRequiredMinDistAmountVisible=" + requiredMinDistAmountVisible +
				", previousYearDistAmount='" + previousYearDistAmount + '\'' +
				", previousYearGrossAmount=" + previousYearGrossAmount +
				", previousYeardRMD=" + previousYearRmd +
				'}';
	}

}
