/*
 * Response model for an account's positions, extending ServiceResponse so it carries an error
 * alongside the data. Gson fills it from capitalised keys. Per-symbol quantities and market values
 * arrive as separate arrays. The underlying symbol's quantity and value are held in their own
 * fields, outside those arrays.
 */
package com.fenratia.mobile.trade.order2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class PositionSummary extends ServiceResponse implements Serializable
{
	/**
	 * Read through whatever Calendar adapter is registered in the Gson instance that parses this
	 * response.
	 */
	@SerializedName(value = "UpdateTs")
	private Calendar updateTime;
	
	@SerializedName(value = "Symbols")
	private String[] symbols;
	
	/**
	 * This array, symbols and marketValues are held separately with no length check. Callers that
	 * pair entries by index must confirm the lengths match.
	 */
	@SerializedName(value = "Quantities")
	private BigDecimal[] quantities;
	
	@SerializedName(value = "MktValues")
	private BigDecimal[] marketValues;
	
	@SerializedName(value = "UnderlyingSymbol")
	private String underlyingSymbol;
	
	@SerializedName(value = "UnderlyingSymbolQty")
	private BigDecimal underlyingQty;
	
	@SerializedName(value = "UnderlyingSymbolMktValue")
	private BigDecimal underlyingMarketValue;
	
	/**
	 * Leaves every field null. This is the form Gson fills in when parsing.
	 */
	public PositionSummary()
	{
		
	}
	
	public PositionSummary(Error error, Calendar updateTime, String[] symbols, BigDecimal[] quantities, BigDecimal[] marketValues, String underlyingSymbol, BigDecimal underlyingQty, BigDecimal underlyingMarketValue)
	{
		// The error goes to ServiceResponse, whose handling of it is defined there.
		super(error);
		
		this.updateTime = updateTime;
		this.symbols = symbols;
		// Arrays are stored by reference, so the caller and this object share them.
		this.quantities = quantities;
		this.marketValues = marketValues;
		this.underlyingSymbol = underlyingSymbol;
		this.underlyingQty = underlyingQty;
		this.underlyingMarketValue = underlyingMarketValue;
	}
	
	public Calendar getUpdateTime()
	{
		return updateTime;
	}
	
	public void setUpdateTime(Calendar updateTime)
	{
		this.updateTime = updateTime;
	}
	
	public String[] getSymbols()
	{
		return symbols;
	}
	
	public void setSymbols(String[] symbols)
	{
		this.symbols = symbols;
	}
	
	public BigDecimal[] getQuantities()
	{
		return quantities;
	}
	
	public void setQuantities(BigDecimal[] quantities)
	{
		this.quantities = quantities;
	}
	
	public BigDecimal[] getMarketValues()
	{
		return marketValues;
	}
	
	public void setMarketValues(BigDecimal[] marketValues)
	{
		this.marketValues = marketValues;
	}
	
	public String getUnderlyingSymbol()
	{
		return underlyingSymbol;
	}
	
	public void setUnderlyingSymbol(String underlyingSymbol)
	{
		this.underlyingSymbol = underlyingSymbol;
	}
	
	public BigDecimal getUnderlyingQty()
	{
		return underlyingQty;
	}
	
	public void setUnderlyingQty(BigDecimal underlyingQty)
	{
		this.underlyingQty = underlyingQty;
	}
	
	public BigDecimal getUnderlyingMarketValue()
	{
		return underlyingMarketValue;
	}
	
	public void setUnderlyingMarketValue(BigDecimal underlyingMarketValue)
	{
		this.underlyingMarketValue = underlyingMarketValue;
	}
}
