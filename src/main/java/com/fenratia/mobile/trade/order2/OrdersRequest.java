/*
 * Request body for fetching orders for one account, narrowed by symbols and a security type. The
 * filter is written with whatever adapter the Gson instance has registered for SecurityType.
 * Unlike the details request, this class is not Serializable.
 */
package com.fenratia.mobile.trade.order2;

import com.google.gson.annotations.SerializedName;

/**
 * Orders request object filtered by symbols and security type.
 */
public class OrdersRequest
{
	@SerializedName(value = "BrkrAcctId")
	private String accountId;
	@SerializedName(value = "Symbols")
	private String[] symbols;
	/**
	 * Has no setter, so the filter is fixed by the constructor.
	 */
	@SerializedName(value = "SecurityFilter")
	private SecurityType securityFilter;

	public OrdersRequest(String accountId, String[] symbols, SecurityType securityFilter)
	{
		this.accountId = accountId;
		this.symbols = symbols;
		this.securityFilter = securityFilter;
	}

	public String getAccountId()
	{
		return accountId;
	}

	public void setAccountId(String accountId)
	{
		this.accountId = accountId;
	}

	public String[] getSymbols()
	{
		return symbols;
	}

	public void setSymbols(String[] symbols)
	{
		this.symbols = symbols;
	}

	public SecurityType getSecurityFilter()
	{
		return securityFilter;
	}
}
