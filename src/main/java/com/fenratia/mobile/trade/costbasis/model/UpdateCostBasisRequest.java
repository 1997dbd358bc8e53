/*
 * Body of the update-cost-basis POST, carrying both the chosen method (cbMethod) and the current
 * one (currentCBMethod) as CostBasis objects. Gson reads fields directly, so orderId and
 * originalOrderQuantity are serialized under their keys even though they are package-private
 * rather than public. itemIssueId is a primitive long, so when it is never set the body carries 0
 * instead of leaving the key out.
 */
package com.fenratia.mobile.trade.costbasis.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.trade.model.CostBasis;

public class UpdateCostBasisRequest
{
	// Account number
	@SerializedName("acctId")
	public String accountId;

	// Cost basis method
	@SerializedName("cbMethod")
	public CostBasis costBasisMethod;

	// Current cost basis method
	@SerializedName("currentCBMethod")
	public CostBasis currentCostBasisMethod;

	// Item issue id
	@SerializedName("itemIssueId")
	public long itemIssueId;

	// Order id
	@SerializedName("orderId")
	String orderId;

	// Original order quantity
	@SerializedName("origOrderQy")
	String originalOrderQuantity;

    public String getAccountId()
    {
        return accountId;
    }

    public void setAccountId(String accountId)
    {
        this.accountId = accountId;
    }

	public CostBasis getCostBasisMethod()
	{
		return costBasisMethod;
	}

	public void setCostBasisMethod(CostBasis costBasisMethod)
	{
		this.costBasisMethod = costBasisMethod;
	}

	public CostBasis getCurrentCostBasisMethod()
	{
		return currentCostBasisMethod;
	}

	public void setCurrentCostBasisMethod(CostBasis currentCostBasisMethod)
	{
		this.currentCostBasisMethod = currentCostBasisMethod;
	}

    public long getItemIssueId()
    {
        return itemIssueId;
    }

    public void setItemIssueId(long itemIssueId)
    {
        this.itemIssueId = itemIssueId;
    }

	public String getOrderId()
	{
		return orderId;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

	public String getOriginalOrderQuantity()
	{
		return originalOrderQuantity;
	}

	/**
	 * Held as a string, so the value goes out exactly as the caller formatted it, with no numeric
	 * check here.
	 */
	public void setOriginalOrderQuantity(String originalOrderQuantity)
	{
		this.originalOrderQuantity = originalOrderQuantity;
	}
}
