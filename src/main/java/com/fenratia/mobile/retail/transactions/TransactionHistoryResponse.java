/*
 * Holds a history reply on top of ServiceResponse's fields: account details and totals, an array
 * of Transaction rows, a hasMore flag and a Bookmark, all filled by Gson from the keys given.
 * TransactionHistoryQuery takes the bookmark from here to build its next paged request.
 */
package com.fenratia.mobile.retail.transactions;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;
import java.util.Calendar;

public class TransactionHistoryResponse extends ServiceResponse {

	@SerializedName("UpdateTs")
	private Calendar updateTimestamp;

	public Calendar getUpdateTimestamp() {
		return updateTimestamp;
	}
	
	/**
	 * This is a primitive boolean, so a reply without HasMore reads as false, the same as an
	 * explicit false.
	 */
	@SerializedName("HasMore")
	private boolean hasMore;
	
	public boolean getHasMore() {
		return hasMore;
	}

	@SerializedName("BrkrAcctId")
	private String accountId;
	
	public String getAccountId() {
		return accountId;
	}
	
	@SerializedName("RegLine2")
	private String regLine2;
	
	public String getRegLine2() {
		return regLine2;
	}
	
	@SerializedName("RegLine3")
	private String regLine3;
	
	public String getRegLine3() {
		return regLine3;
	}

	@SerializedName("Type")
	private String type;
	
	public String getType() {
		return type;
	}
	
	/**
	 * Like hasMore, this reads as false when the key is missing.
	 */
	@SerializedName("IsMargin")
	private boolean isMargin;
	
	public boolean isMargin() {
		return isMargin;
	}
	
	@SerializedName("AcctNickNm")
	private String accountNickname;
	
	public String getAccountNickname() {
		return accountNickname;
	}
	
	@SerializedName("AcctTotVal")
	private BigDecimal accountTotalValue;
	
	public BigDecimal getAccountTotalValue() {
		return accountTotalValue;
	}
	
	@SerializedName("TotDayChg")
	private Amount totalDayChange;

	public Amount getTotalDayChange() {
		return totalDayChange;
	}
	
	@SerializedName("TotDayChgPct")
	private BigDecimal totalDayChangePct;
	
	public BigDecimal getTotalDayChangePct() {
		return totalDayChangePct;
	}

	/**
	 * Null rather than empty when the reply has no Transactions key; the getter returns the stored
	 * array itself, so callers must check for null, and any changes they make show up here.
	 */
	@SerializedName("Transactions")
	private Transaction[] transactions;
	
	public Transaction[] getTransactions() {
		return transactions;
	}

	/**
	 * Null when the reply has no Bookmark key, and a request built from it then carries no
	 * bookmark.
	 */
	@SerializedName("Bookmark")
	private Bookmark bookmark;
	
	public Bookmark getBookmark() {
		return bookmark;
	}
}
