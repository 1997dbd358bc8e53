/*
 * Models one order leg as Gson reads it from short JSON keys. OrderDetail holds one as mutExDet
 * and shows its quantity status as a row. getDisplayQty chooses between the face value and the
 * plain quantity, using the same rule as OrderDetail.isFaceValueShown.
 */
package com.fenratia.mobile.trade.order2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderLeg implements Serializable
{

	@SerializedName("sym")
	private String symbol;
	@SerializedName("desc")
	private String description;
	@SerializedName("oTypes")
	private String[] oTypes;
	@SerializedName("act")
	int act;
	@SerializedName("oQty")
	private String oQty;

	@SerializedName("oFaceVal")
	private String faceValue;
	@SerializedName("showFaceValInd")
	private int showFaceValInd;
	@SerializedName("qStat")
	private String qStat;
	@SerializedName("qtyUnit")
	private String qtyUnit;
	@SerializedName("remQty")
	private String remQty;

	public String getSymbol()
	{
		return symbol;
	}

	public void setSymbol(String symbol)
	{
		this.symbol = symbol;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String[] getOTypes()
	{
		return oTypes;
	}

	public int getAct()
	{
		return act;
	}

	public void setAct(int act)
	{
		this.act = act;
	}

	public String getOQty()
	{
		return oQty;
	}

	public String getFaceValue()
	{
		return faceValue;
	}

	public boolean isFaceValueShown()
	{
		return (this.showFaceValInd == 1) && getFaceValue() != null;
	}

	/**
	 * Returns the quantity status text read from qStat.
	 */
	public String getStatus()
	{
		return qStat;
	}

	public String getQtyUnit()
	{
		return qtyUnit;
	}

	public String getRemQty()
	{
		return remQty;
	}

	/**
	 * Example: with the indicator at 1 and face value "5,000" this returns "5,000". With the
	 * indicator at 0, or a null face value, it returns oQty.
	 */
	public String getDisplayQty()
	{
		String qtyStr = getFaceValue();
		if (!isFaceValueShown())
		{
			qtyStr = getOQty();
		}
		return qtyStr;
	}

}
