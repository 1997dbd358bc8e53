/*
 * Carries a list of expiration dates together with an error string. Its equals and hashCode look
 * at the array's contents rather than the array's identity.
 */
package com.nortazo.schemas.etfs.optionschain;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Calendar;

public class ExpirationDates implements Serializable
{
	private String error;
	/**
	 * The array reference is stored and returned as is, so callers share it with this object.
	 */
	private Calendar[] dates;

	private Object __equalsCalc = null;
	private boolean __hashCodeCalc = false;

	public ExpirationDates()
	{
	}

	public ExpirationDates(final String error, final Calendar[] dates)
	{
		this.error = error;
		this.dates = dates;
	}

	@Override
	public synchronized boolean equals(final Object o)
	{
		if (!(o instanceof ExpirationDates))
		{
			return false;
		}
		final ExpirationDates other = (ExpirationDates) o;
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
		// Arrays.equals compares element by element in order. The same dates in a different order
		// are unequal, and two null arrays are equal.
		_equals = ((error == null && other.getError() == null) || (error != null && error.equals(other.getError()))) && ((dates == null && other.getDates() == null) || (dates != null && Arrays.equals(dates, other.getDates())));
		__equalsCalc = null;
		return _equals;
	}

	public Calendar[] getDates()
	{
		return dates;
	}

	public String getError()
	{
		return error;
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
		if (getDates() != null)
		{
			// Sums the hashes of the non-null, non-array elements, so equal arrays give equal
			// sums. With error null and one date of hash h, the result is 1 + h.
			for (int i = 0; i < Array.getLength(getDates()); i++)
			{
				final Object obj = Array.get(getDates(), i);
				if (obj != null && !obj.getClass().isArray())
				{
					_hashCode += obj.hashCode();
				}
			}
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

	public void setDates(final Calendar[] dates)
	{
		this.dates = dates;
	}

	public void setError(final String error)
	{
		this.error = error;
	}
}
