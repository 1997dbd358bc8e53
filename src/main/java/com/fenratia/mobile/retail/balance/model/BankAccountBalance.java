/*
 * Gson-mapped reply to a bank balance request, holding the inherited error, an update time, a
 * nickname, deposit details and an OclDetails section.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.Calendar;

public class BankAccountBalance extends ServiceResponse {
	
	/**
	 * JSON keys come from the SerializedName annotations, so renaming a Java field leaves the wire
	 * format alone while changing an annotation breaks parsing.
	 */
	@SerializedName("UpdateTs")
	private Calendar updateTs;
	@SerializedName("AcctNickNm")
	private String acctNickName;
	@SerializedName("DepositDetails")
	private DepositAccountBalances depositDetails;
	@SerializedName("OclDetails")
	private CreditAccountBalances oclDetails;

	public BankAccountBalance(Error error, Calendar updateTs,
			String acctNickName, DepositAccountBalances depositDetails,
			CreditAccountBalances oclDetails) {
		super(error);
		this.updateTs = updateTs;
		this.acctNickName = acctNickName;
		this.depositDetails = depositDetails;
		this.oclDetails = oclDetails;
	}

	/**
	 * The timestamp of when this data was last updated by the system
	 */
	public Calendar getUpdateTs() {
		return updateTs;
	}

	/**
	 * The depository account's assigned nickname
	 */
	public String getAcctNickName() {
		return acctNickName;
	}

	/**
	 * Either detail section is null when the reply lacks its key.
	 */
	public DepositAccountBalances getDepositDetails() {
		return depositDetails;
	}

	public CreditAccountBalances getOclDetails() {
		return oclDetails;
	}

}
