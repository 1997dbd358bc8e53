/*
 * Advance, decline and unchanged counts for one named market, kept as strings and filled either by
 * Gson or by initialize.
 */
package com.fenratia.mobile.quote.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MarketBreadth implements Serializable
{
	/**
	 * Sets placeholder counts of 0 advancers, 0 decliners and 1000 unchanged; without this or Gson
	 * every getter returns null.
	 */
	public void initialize(String name)
	{
		this.setName(name);
		this.setAdvancers("0");
		this.setDecliners("0");
		this.setUnchanged("1000");
	}

	@SerializedName("Name")
	private String name;
	
	@SerializedName("Advancers")
	private String advancers;

	@SerializedName("Decliners")
	private String decliners;
	
	@SerializedName("Unchanged")
	private String unchanged;
	
	public String getAdvancers()
	{
		return this.advancers;
	}


	public String getDecliners()
	{
		return this.decliners;
	}


	public String getName()
	{
		return this.name;
	}


	public String getUnchanged()
	{
		return this.unchanged;
	}

	/**
	 * Setters are package-private, so only this package can change the counts.
	 */
	void setAdvancers(String advancers)
	{
		this.advancers = advancers;
	}


	void setDecliners(String decliners)
	{
		this.decliners = decliners;
	}


	void setUnchanged(String unchanged)
	{
		this.unchanged = unchanged;
	}



	void setName(String name)
	{
		this.name = name;
	}
}
