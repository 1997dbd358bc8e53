/*
 * Groups cost-basis lots under one identifier and name. Gson fills it from the Identifier, Name
 * and Lots keys, or callers build it with the full constructor.
 */
package com.fenratia.mobile.trade.order2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SymbolLots implements Serializable
{
	@SerializedName(value = "Identifier")
	private String identifier;
	
	@SerializedName(value = "Name")
	private String name;
	
	/**
	 * Null when the JSON lacks the Lots key. The array is held by reference in the constructor and
	 * setter.
	 */
	@SerializedName(value = "Lots")
	private CostBasisLotCommon[] lots;
	
	/**
	 * Leaves all fields null until Gson or the setters fill them.
	 */
	public SymbolLots()
	{
		
	}
	
	public SymbolLots(String identifier, String name, CostBasisLotCommon[] lots)
	{
		this.identifier = identifier;
		this.name = name;
		this.lots = lots;
	}
	
	public String getIdentifier()
	{
		return identifier;
	}
	
	public void setIdentifier(String identifier)
	{
		this.identifier = identifier;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public CostBasisLotCommon[] getLots()
	{
		return lots;
	}
	
	public void setLots(CostBasisLotCommon[] lots)
	{
		this.lots = lots;
	}
}
