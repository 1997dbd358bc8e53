/*
 * Represents one row of transaction history, with trade date, short and long descriptions, amount,
 * symbol, type, quantity, price and a detail selector, all mapped by Gson from the keys given.
 * TransactionHistoryResponse returns an array of these. Because it implements Serializable, Java
 * serialization only succeeds if Amount, AmountValue and GrantDetailsParams are serializable too.
 */
package com.fenratia.mobile.retail.transactions;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.history.AmountValue;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.io.Serializable;
import java.util.Calendar;

public class Transaction implements Serializable {

	/**
	 * All arguments are stored without checks; note that quantity is an AmountValue while amount
	 * and price are Amount.
	 */
	public Transaction(Calendar tradeDate, String shortDescription, Amount amount, String symbol, String type,
			AmountValue quantity, Amount price, String longDescription, GrantDetailsParams tradeDetailSelector) {
		this.tradeDate = tradeDate;
		this.shortDescription = shortDescription;
		this.amount = amount;
		this.symbol = symbol;
		this.type = type;
		this.quantity = quantity;
		this.price = price;
		this.longDescription = longDescription;
		this.tradeDetailSelector = tradeDetailSelector;
		
	}
	
	@SerializedName("TranDt")
	private Calendar tradeDate;
	
	public Calendar getTradeDate() {
		return tradeDate;
	}
	
	@SerializedName("ShortDesc")
	private String shortDescription;

	public String getShortDescription() {
		return shortDescription;
	}
	
	@SerializedName("TranAm")
	private Amount amount;
	
	public Amount getAmount() {
		return amount;
	}

	@SerializedName("Symbol")
	private String symbol;
	
	public String getSymbol() {
		return symbol;
	}
	
	/**
	 * type is stored as whatever string arrives; nothing limits it to a fixed set of values.
	 */
	@SerializedName("TranType")
	private String type;
	
	public String getType() {
		return type;
	}
	
	@SerializedName("Quantity")
	private AmountValue quantity;
	
	public AmountValue getQuantity() {
		return quantity;
	}
	
	@SerializedName("Price")
	private Amount price;
	
	public Amount getPrice() {
		return price;
	}
	
	@SerializedName("LongDesc")
	private String longDescription;
	
	public String getLongDescription() {
		return longDescription;
	}
	
	@SerializedName("TradeDetailSelector")
	private GrantDetailsParams tradeDetailSelector;
	
	public GrantDetailsParams getTradeDetailSelector() {
		return tradeDetailSelector;
	}
}
