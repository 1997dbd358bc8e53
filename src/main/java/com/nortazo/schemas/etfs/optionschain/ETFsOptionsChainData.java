/*
 * Aggregates a quote, its expiration dates and an options chain into one serializable object, the
 * root of the nested structure the classes in this package form. equals and hashCode delegate to
 * these three parts, so comparing two instances walks the whole structure. Guard fields stop
 * reentrant calls on the same instance.
 */
package com.nortazo.schemas.etfs.optionschain;

import java.io.Serializable;

public class ETFsOptionsChainData implements Serializable
{
	private Quote quote;
	private ExpirationDates expirationDates;
	private OptionsChain optionsChain;

	/**
	 * Object currently under comparison. It is non-null only while equals runs and answers a
	 * reentrant call by identity.
	 */
	private Object __equalsCalc = null;
	private boolean __hashCodeCalc = false;

	public ETFsOptionsChainData()
	{
	}

	public ETFsOptionsChainData(final Quote quote, final ExpirationDates expirationDates, final OptionsChain optionsChain)
	{
		this.quote = quote;
		this.expirationDates = expirationDates;
		this.optionsChain = optionsChain;
	}

	@Override
	public synchronized boolean equals(final Object o)
	{
		if (!(o instanceof ETFsOptionsChainData))
		{
			return false;
		}
		final ETFsOptionsChainData other = (ETFsOptionsChainData) o;
		if (o == null)
		{
			return false;
		}
		if (this == o)
		{
			return true;
		}
		if (__equalsCalc != null)
		{
			return __equalsCalc == o;
		}
		__equalsCalc = o;
		boolean _equals;
		// Instances are equal when each part is null on both sides or equal by that part's own
		// equals, which in turn compares its contents.
		_equals = ((quote == null && other.getQuote() == null) || (quote != null && quote.equals(other.getQuote()))) && ((expirationDates == null && other.getExpirationDates() == null) || (expirationDates != null && expirationDates.equals(other.getExpirationDates()))) && ((optionsChain == null && other.getOptionsChain() == null) || (optionsChain != null && optionsChain.equals(other.getOptionsChain())));
		__equalsCalc = null;
		return _equals;
	}

	public ExpirationDates getExpirationDates()
	{
		return expirationDates;
	}

	public OptionsChain getOptionsChain()
	{
		return optionsChain;
	}

	public Quote getQuote()
	{
		return quote;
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
		// The result is 1 plus the hashes of the non-null parts, so an empty instance hashes to 1.
		// A reentrant call gets 0 because of the guard set above.
		_hashCode = 1;
		if (getQuote() != null)
		{
			_hashCode += getQuote().hashCode();
		}
		if (getExpirationDates() != null)
		{
			_hashCode += getExpirationDates().hashCode();
		}
		if (getOptionsChain() != null)
		{
			_hashCode += getOptionsChain().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

	public void setExpirationDates(final ExpirationDates expirationDates)
	{
		this.expirationDates = expirationDates;
	}

	public void setOptionsChain(final OptionsChain optionsChain)
	{
		this.optionsChain = optionsChain;
	}

	public void setQuote(final Quote quote)
	{
		this.quote = quote;
	}
}
