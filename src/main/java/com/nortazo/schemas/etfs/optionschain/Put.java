/*
 * Holds one put quote from the option chain, filled in full by the nine-argument constructor and
 * read through getters. equals and hashCode are both synchronized on the instance, and each uses a
 * per-object guard field that it sets on entry and clears before returning. Synchronizing keeps
 * one thread's guard from changing another thread's answer. The hash adds the hash of every
 * non-null field to 1.
 */
package com.nortazo.schemas.etfs.optionschain;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Holds one put's quote fields as received. Every value except the expiration date is kept as
 * text, so equality and hashing compare strings, not numbers: "1.50" and "1.5" differ.
 */
public class Put implements Serializable
{
	private String bid;
	private String ask;
	private String strikePrice;
	private Calendar expirationDate;
	private String WSODIssue;
	private String volume;
	private String openInterest;
	private String last;
	private String change;

	/**
	 * Holds the object this put is being compared with while equals runs, and is null at all other
	 * times.
	 */
	private Object __equalsCalc = null;
	/**
	 * True only while hashCode runs on this object, so a call that reaches this object again
	 * returns 0 instead of recursing.
	 */
	private boolean __hashCodeCalc = false;

	/**
	 * Leaves every field null, so any two puts built this way are equal and both hash to 1.
	 */
	public Put()
	{
	}

	public Put(final String bid, final String ask, final String strikePrice, final Calendar expirationDate, final String WSODIssue, final String volume, final String openInterest, final String last, final String change)
	{
		this.bid = bid;
		this.ask = ask;
		this.strikePrice = strikePrice;
		this.expirationDate = expirationDate;
		this.WSODIssue = WSODIssue;
		this.volume = volume;
		this.openInterest = openInterest;
		this.last = last;
		this.change = change;
	}

	@Override
	public synchronized boolean equals(final Object o)
	{
		// instanceof is false for null and for other types, so the cast below cannot fail.
		if (!(o instanceof Put))
		{
			return false;
		}
		final Put other = (Put) o;
		if (o == null)
		{
			return false;
		}
		if (this == o)
		{
			return true;
		}
		// A nested put that reaches this object again during the same comparison answers by
		// identity with the object already in progress, so a cycle ends instead of recursing.
		if (__equalsCalc != null)
		{
			return __equalsCalc == o;
		}
		__equalsCalc = o;
		boolean _equals;
		// A field matches when both sides are null or when equals holds. A null on only one side
		// makes the whole result false.
		_equals = ((bid == null && other.getBid() == null) || (bid != null && bid.equals(other.getBid()))) && ((ask == null && other.getAsk() == null) || (ask != null && ask.equals(other.getAsk()))) && ((strikePrice == null && other.getStrikePrice() == null) || (strikePrice != null && strikePrice.equals(other.getStrikePrice()))) && ((expirationDate == null && other.getExpirationDate() == null) || (expirationDate != null && expirationDate.equals(other.getExpirationDate()))) && ((WSODIssue == null && other.getWSODIssue() == null) || (WSODIssue != null && WSODIssue.equals(other.getWSODIssue()))) && ((volume == null && other.getVolume() == null) || (volume != null && volume.equals(other.getVolume()))) && ((openInterest == null && other.getOpenInterest() == null) || (openInterest != null && openInterest.equals(other.getOpenInterest()))) && ((last == null && other.getLast() == null) || (last != null && last.equals(other.getLast()))) && ((change == null && other.getChange() == null) || (change != null && change.equals(other.getChange())));
		// Cleared so the next put does a full field comparison again.
		__equalsCalc = null;
		return _equals;
	}

	public String getAsk()
	{
		return ask;
	}

	public String getBid()
	{
		return bid;
	}

	public String getChange()
	{
		return change;
	}

	public Calendar getExpirationDate()
	{
		return expirationDate;
	}

	public String getLast()
	{
		return last;
	}

	public String getOpenInterest()
	{
		return openInterest;
	}

	public String getStrikePrice()
	{
		return strikePrice;
	}

	public String getVolume()
	{
		return volume;
	}

	public String getWSODIssue()
	{
		return WSODIssue;
	}

	@Override
	public synchronized int hashCode()
	{
		if (__hashCodeCalc)
		{
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode;
		// Addition does not depend on order, so bid "2" with ask "3" and bid "3" with ask "2" get
		// the same hash but are not equal. Int overflow wraps without error.
		_hashCode = 1;
		if (getBid() != null)
		{
			_hashCode += getBid().hashCode();
		}
		if (getAsk() != null)
		{
			_hashCode += getAsk().hashCode();
		}
		if (getStrikePrice() != null)
		{
			_hashCode += getStrikePrice().hashCode();
		}
		if (getExpirationDate() != null)
		{
			_hashCode += getExpirationDate().hashCode();
		}
		if (getWSODIssue() != null)
		{
			_hashCode += getWSODIssue().hashCode();
		}
		if (getVolume() != null)
		{
			_hashCode += getVolume().hashCode();
		}
		if (getOpenInterest() != null)
		{
			_hashCode += getOpenInterest().hashCode();
		}
		if (getLast() != null)
		{
			_hashCode += getLast().hashCode();
		}
		if (getChange() != null)
		{
			_hashCode += getChange().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}
}
