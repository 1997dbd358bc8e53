/*
 * Carries a change to one order leg in JSON form: the leg and issue IDs, the original and updated
 * quantities, and the chosen cost-basis method.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderLegUpdate implements Serializable
{
	private static final long serialVersionUID = 4950863683561244828L;

	/**
	 * Serialized under the key "cbMethod"; the quantity keys below are likewise abbreviated, so
	 * renaming these Java fields does not change the JSON.
	 */
	@SerializedName("cbMethod")
	private CostBasis costBasisMethod;
	/**
	 * Quantities are strings exactly as received; nothing here parses or compares them.
	 */
	@SerializedName("updatedOrderQy")
	private String updatedQuantity;

	@SerializedName("origOrderQy")
	private String originalQuantity;
	/**
	 * Primitive IDs read as 0 when the JSON omits them.
	 */
	@SerializedName("legId")
	private int legId;
	@SerializedName("itemIssueId")
	private long itemIssueId;

	public CostBasis getCostBasisMethod()
	{
		return costBasisMethod;
	}

	public void setCostBasisMethod(final CostBasis costBasisMethod)
	{
		this.costBasisMethod = costBasisMethod;
	}

	public long getItemIssueId()
	{
		return itemIssueId;
	}

	public void setItemIssueId(final long itemIssueId)
	{
		this.itemIssueId = itemIssueId;
	}

	public int getLegId()
	{
		return legId;
	}

	public void setLegId(final int legId)
	{
		this.legId = legId;
	}

	public String getOriginalQuantity()
	{
		return originalQuantity;
	}

	public void setOriginalQuantity(final String originalQuantity)
	{
		this.originalQuantity = originalQuantity;
	}

	public String getUpdatedQuantity()
	{
		return updatedQuantity;
	}

	public void setUpdatedQuantity(final String updatedQuantity)
	{
		this.updatedQuantity = updatedQuantity;
	}
}
