/*
 * Returns one account's nickname with its value, day change and day change percent, plus the error
 * carried by ServiceResponse.
 */
package com.fenratia.mobile.domainmodel.accounts;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;

public class NicknamedAccount extends ServiceResponse {
	
	@SerializedName("NickName")
	private String nickName;
	
	@SerializedName("AcctValue")
	private BigDecimal accountValue;
	
	/**
	 * Day change here is a plain BigDecimal, whereas BrokerageAccount keeps its day change as an
	 * Amount, so code moving values between the two must convert them.
	 */
	@SerializedName("DayChg")
	private BigDecimal dayChange;
	
	@SerializedName("DayChgPct")
	private BigDecimal dayChangePercent;

	public NicknamedAccount(Error error, String nickName,
			BigDecimal accountValue, BigDecimal dayChange,
			BigDecimal dayChangePercent) {
		super(error);
		this.nickName = nickName;
		this.accountValue = accountValue;
		this.dayChange = dayChange;
		this.dayChangePercent = dayChangePercent;
	}

	public String getNickName() {
		return nickName;
	}

	public BigDecimal getAccountValue() {
		return accountValue;
	}

	public BigDecimal getDayChange() {
		return dayChange;
	}

	public BigDecimal getDayChangePercent() {
		return dayChangePercent;
	}

}
