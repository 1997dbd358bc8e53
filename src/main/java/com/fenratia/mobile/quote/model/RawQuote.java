/*
 * Extends BaseQuote with volume text and numeric raw values for the price, volume, change and
 * change percent.
 */
package com.fenratia.mobile.quote.model;

import com.google.gson.annotations.SerializedName;

/**
 * Class for storing quote info.
 */
public class RawQuote extends BaseQuote
{
	@SerializedName("Volume")
	private String volume;
	
	/**
	 * Primitive doubles default to 0.0 when the JSON key is missing, so a value of 0 cannot be
	 * told apart from an absent one.
	 */
	@SerializedName("LastPriceRaw")
	private double lastPriceRaw;
	
	@SerializedName("VolumeRaw")
	private double volumeRaw;
	
	@SerializedName("ChangeRaw")
	private double changeRaw;
	
	@SerializedName("ChangePercentRaw")
	private double changePercentRaw;

	public double getChangePercentRaw() 
	{
		return changePercentRaw;
	}

	public double getChangeRaw() 
	{
		return changeRaw;
	}
	
	public double getLastPriceRaw() 
	{
		return lastPriceRaw;
	}

	public String getVolume() 
	{
		return volume;
	}

	public double getVolumeRaw() 
	{
		return volumeRaw;
	}
}
