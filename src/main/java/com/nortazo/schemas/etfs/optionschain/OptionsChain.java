/*
 * Holds the rows of an options chain as an array of Pair objects plus an error string. equals
 * compares the array position by position through Pair.equals, so a comparison descends into every
 * Pair. hashCode adds up the element hashes, guarded against reentry like the rest of the package.
 */
package com.nortazo.schemas.etfs.optionschain;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

public class OptionsChain implements Serializable
{
	private String error;
	/**
	 * The array reference is stored and returned as is, so callers share it.
	 */
	private Pair[] pairs;

	private Object __equalsCalc = null;
	private boolean __hashCodeCalc = false;

	public OptionsChain()
	{
	}

	public OptionsChain(final String error, final Pair[] pairs)
	{
		this.error = error;
		this.pairs = pairs;
	}

	@Override
	public synchronized boolean equals(final Object o)
	{
		if (!(o instanceof OptionsChain))
		{
			return false;
		}
		final OptionsChain other = (OptionsChain) o;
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
		// Requires equal lengths and Pair.equals at each index. An empty array equals another
		// empty array but not null.
		_equals = ((error == null && other.getError() == null) || (error != null && error.equals(other.getError()))) && ((pairs == null && other.getPairs() == null) || (pairs != null && Arrays.equals(pairs, other.getPairs())));
		__equalsCalc = null;
		return _equals;
	}

	public String getError()
	{
		return error;
	}

	public Pair[] getPairs()
	{
		return pairs;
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
		_hashCode = 1;
		if (getError() != null)
		{
			_hashCode += getError().hashCode();
		}
		if (getPairs() != null)
		{
			// Null entries are skipped. With error null and two pairs hashing to 5 and 7, the
			// result is 1 + 5 + 7 = 13.
			for (int i = 0; i < Array.getLength(getPairs()); i++)
			{
				final Object obj = Array.get(getPairs(), i);
				if (obj != null && !obj.getClass().isArray())
				{
					_hashCode += obj.hashCode();
				}
			}
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

	public void setError(final String error)
	{
		this.error = error;
	}

	public void setPairs(final Pair[] pairs)
	{
		this.pairs = pairs;
	}
}
