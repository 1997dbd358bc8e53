/*
 * Holds one symbol's quote: its symbol, description, last price and day change as an amount and a
 * percent, mapped by Gson to capitalized JSON keys. It implements Serializable, and only the
 * description can change after construction.
 */
package com.fenratia.mobile.retail.watchlist2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class SymbolQuote implements Serializable {

	@SerializedName("Symbol")
	private String symbol;

	@SerializedName("Desc")
	private String desc;

	@SerializedName("LastPrice")
	private BigDecimal lastPrice;

	@SerializedName("DayChg")
	private BigDecimal dayChg;

	@SerializedName("DayChgPct")
	private BigDecimal dayChgPct;

    /**
     * Leaves the three price values null, for a symbol known only by its name and description.
     */
    public SymbolQuote(String symbol, String desc) {
        this.symbol = symbol;
        this.desc = desc;
    }

    public SymbolQuote(String symbol, String desc, BigDecimal lastPrice, BigDecimal dayChg, BigDecimal dayChgPct) {
        this.symbol = symbol;
        this.desc = desc;
        this.lastPrice = lastPrice;
        this.dayChg = dayChg;
        this.dayChgPct = dayChgPct;
    }

	public String getSymbol() {return symbol;}
	public String getDesc() {return desc;}
	/**
	 * Reads the same field as getDesc, so both always return the same value.
	 */
	public String getDescription() {return desc;}
    public void setDesc(String desc) {
        this.desc = desc;
    }
	public BigDecimal getLastPrice() {return lastPrice;}
	public BigDecimal getDayChg() {return dayChg;}
	public BigDecimal getDayChgPct() {return dayChgPct;}
}
