/*
 * Describes one trade row: account, trade date, symbol, quantity and amount, plus a
 * GrantDetailsParams selector, all under the JSON names Gson uses. Values are set only through the
 * constructor, with no setters.
 */
package com.fenratia.mobile.retail.transactions;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Calendar;

public class TradeEntry {
	public TradeEntry(String accountId, GrantDetailsParams tradeDetailSelector, Calendar tradeDate, String symbol, BigDecimal quantity, BigDecimal amount) {
		this.accountId = accountId;
		this.tradeDetailSelector = tradeDetailSelector;
		this.tradeDate = tradeDate;
		this.symbol = symbol;
		this.quantity = quantity;
		this.amount = amount;
	}
	
	@SerializedName("BrkrAcctId")
	private String accountId;

	public String getAccountId() {
		return accountId;
	}
	
	/**
	 * Transaction holds the same selector type under the same TradeDetailSelector key.
	 */
	@SerializedName("TradeDetailSelector")
	private GrantDetailsParams tradeDetailSelector;
	
	public GrantDetailsParams getTradeDetailSelector() {
		return tradeDetailSelector;
	}
	
	/**
	 * Calendar is mutable and the getter returns the stored instance, so a caller that changes it
	 * also changes this entry.
	 */
	@SerializedName("TranDt")
	private Calendar tradeDate;

	public Calendar getTradeDate() {
		return tradeDate;
	}

	@SerializedName("Symbol")
	private String symbol;
	
	public String getSymbol() {
		return symbol;
	}
	
	@SerializedName("Quantity")
	private BigDecimal quantity;
	
	public BigDecimal getQuantity() {
		return quantity;
	}
	
	@SerializedName("TranAm")
	private BigDecimal amount;
	
	public BigDecimal getAmount() {
		return amount;
	}
}
