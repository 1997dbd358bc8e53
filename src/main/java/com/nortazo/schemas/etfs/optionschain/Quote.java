/*
 * Holds a quote for one symbol as text fields (error, identity, price and volume figures, and an
 * as-of date kept as a String) plus an FSI object. It has bean getters and setters and value-based
 * equals and hashCode. Like the other classes here, both methods are synchronized on this instance
 * and use per-instance guard fields, so a reentrant call on the same object stops instead of
 * recursing. Nothing is parsed, so every number and the date compare as written.
 */
package com.nortazo.schemas.etfs.optionschain;

import java.io.Serializable;

public class Quote implements Serializable
{
	private String error;
	private String symbol;
	private String name;
	private String exchange;
	private String lastPrice;
	private String change;
	private String changePercent;
	private String volume;
	private String volumePace;
	/**
	 * Stored as text, not a Calendar, so the same moment written in two formats makes two quotes
	 * unequal.
	 */
	private String asOfDate;
	/**
	 * The field shares its name with its type. In expressions such as FSI.equals(...), the name
	 * resolves to this field, since Java prefers a variable over a type when both are in scope.
	 */
	private FSI FSI;

	/**
	 * Object under comparison while equals runs, and null otherwise.
	 */
	private Object __equalsCalc = null;
	/**
	 * True only while hashCode is running on this instance.
	 */
	private boolean __hashCodeCalc = false;

	public Quote()
	{
	}

	public Quote(final String error, final String symbol, final String name, final String exchange, final String lastPrice, final String change, final String changePercent, final String volume, final String volumePace, final String asOfDate, final FSI FSI)
	{
		this.error = error;
		this.symbol = symbol;
		this.name = name;
		this.exchange = exchange;
		this.lastPrice = lastPrice;
		this.change = change;
		this.changePercent = changePercent;
		this.volume = volume;
		this.volumePace = volumePace;
		this.asOfDate = asOfDate;
		this.FSI = FSI;
	}

	@Override
	public synchronized boolean equals(final Object o)
	{
		if (!(o instanceof Quote))
		{
			return false;
		}
		final Quote other = (Quote) o;
		if (o == null)
		{
			return false;
		}
		if (this == o)
		{
			return true;
		}
		// A reentrant call on this instance is answered by identity with the object already being
		// compared, which ends a cycle.
		if (__equalsCalc != null)
		{
			return __equalsCalc == o;
		}
		__equalsCalc = o;
		boolean _equals;
		// Eleven fields are compared in declaration order, stopping at the first mismatch. The
		// error field counts too, so a quote carrying an error message differs from an otherwise
		// identical one without it.
		_equals = ((error == null && other.getError() == null) || (error != null && error.equals(other.getError()))) && ((symbol == null && other.getSymbol() == null) || (symbol != null && symbol.equals(other.getSymbol()))) && ((name == null && other.getName() == null) || (name != null && name.equals(other.getName()))) && ((exchange == null && other.getExchange() == null) || (exchange != null && exchange.equals(other.getExchange()))) && ((lastPrice == null && other.getLastPrice() == null) || (lastPrice != null && lastPrice.equals(other.getLastPrice()))) && ((change == null && other.getChange() == null) || (change != null && change.equals(other.getChange()))) && ((changePercent == null && other.getChangePercent() == null) || (changePercent != null && changePercent.equals(other.getChangePercent()))) && ((volume == null && other.getVolume() == null) || (volume != null && volume.equals(other.getVolume()))) && ((volumePace == null && other.getVolumePace() == null) || (volumePace != null && volumePace.equals(other.getVolumePace()))) && ((asOfDate == null && other.getAsOfDate() == null) || (asOfDate != null && asOfDate.equals(other.getAsOfDate()))) && ((FSI == null && other.getFSI() == null) || (FSI != null && FSI.equals(other.getFSI())));
		// Cleared so that the next, independent comparison runs in full.
		__equalsCalc = null;
		return _equals;
	}

	public String getAsOfDate()
	{
		return asOfDate;
	}

	public String getChange()
	{
		return change;
	}

	public String getChangePercent()
	{
		return changePercent;
	}

	public String getError()
	{
		return error;
	}

	public String getExchange()
	{
		return exchange;
	}

	public FSI getFSI()
	{
		return FSI;
	}

	public String getLastPrice()
	{
		return lastPrice;
	}

	public String getName()
	{
		return name;
	}

	public String getSymbol()
	{
		return symbol;
	}

	public String getVolume()
	{
		return volume;
	}

	public String getVolumePace()
	{
		return volumePace;
	}

	@Override
	public synchronized int hashCode()
	{
		if (__hashCodeCalc)
		{
			// Reached only by a reentrant call during an in-progress hash, which then contributes
			// nothing.
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode;
		// The result is 1 plus the hashes of the non-null fields. With only symbol "A" and name
		// "B" set, it is 1 + 65 + 66 = 132. The sum wraps on int overflow.
		_hashCode = 1;
		if (getError() != null)
		{
			_hashCode += getError().hashCode();
		}
		if (getSymbol() != null)
		{
			_hashCode += getSymbol().hashCode();
		}
		if (getName() != null)
		{
			_hashCode += getName().hashCode();
		}
		if (getExchange() != null)
		{
			_hashCode += getExchange().hashCode();
		}
		if (getLastPrice() != null)
		{
			_hashCode += getLastPrice().hashCode();
		}
		if (getChange() != null)
		{
			_hashCode += getChange().hashCode();
		}
		if (getChangePercent() != null)
		{
			_hashCode += getChangePercent().hashCode();
		}
		if (getVolume() != null)
		{
			_hashCode += getVolume().hashCode();
		}
		if (getVolumePace() != null)
		{
			_hashCode += getVolumePace().hashCode();
		}
		if (getAsOfDate() != null)
		{
			_hashCode += getAsOfDate().hashCode();
		}
		if (getFSI() != null)
		{
			_hashCode += getFSI().hashCode();
		}
		// Cleared before returning so the next call computes the full hash again.
		__hashCodeCalc = false;
		return _hashCode;
	}

	public void setAsOfDate(final String asOfDate)
	{
		this.asOfDate = asOfDate;
	}

	public void setChange(final String change)
	{
		this.change = change;
	}

	public void setChangePercent(final String changePercent)
	{
		this.changePercent = changePercent;
	}

	public void setError(final String error)
	{
		this.error = error;
	}

	public void setExchange(final String exchange)
	{
		this.exchange = exchange;
	}

	public void setFSI(final FSI FSI)
	{
		this.FSI = FSI;
	}

	public void setLastPrice(final String lastPrice)
	{
		this.lastPrice = lastPrice;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public void setSymbol(final String symbol)
	{
		this.symbol = symbol;
	}

	public void setVolume(final String volume)
	{
		this.volume = volume;
	}

	public void setVolumePace(final String volumePace)
	{
		this.volumePace = volumePace;
	}
}
