/*
 * Body of the available-lots POST. Gson writes each field under its short JSON key: acctId,
 * posInd, sym and orderId. The position indicator is a NameFormat, so with the builder
 * CostBasisGsonConfig configures it is written by TradeTypeAdapter. All four fields start null and
 * are set only through the setters.
 */
package com.fenratia.mobile.trade.costbasis.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.trade.action.NameFormat;

public class AvailableLotsRequest
{
	/**
	 * The account number.
	 */
	@SerializedName("acctId")
	private String accountId;

	/**
	 * The position indicator.
	 */
	@SerializedName("posInd")
	private NameFormat positionIndicator;

	/**
	 * The symbol.
	 */
	@SerializedName("sym")
	private String symbol;

	/**
	 * The order id.
	 */
	@SerializedName("orderId")
	private String orderId;

    public String getAccountId()
    {
        return accountId;
    }

    public void setAccountId(String accountId)
    {
        this.accountId = accountId;
    }

    public NameFormat getPositionIndicator()
    {
        return positionIndicator;
    }

    /**
     * With Gson's default settings a null indicator is left out of the JSON instead of being sent
     * as null.
     */
    public void setPositionIndicator(NameFormat positionIndicator)
    {
        this.positionIndicator = positionIndicator;
    }

    public String getSymbol()
    {
        return symbol;
    }

    public void setSymbol(String symbol)
    {
        this.symbol = symbol;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }
}
