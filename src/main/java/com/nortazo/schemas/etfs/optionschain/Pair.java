/*
 * Groups one put and one call entry of an options chain row. Equality and hash are built from the
 * two sides' own equals and hashCode, with the same reentrancy guard as the other classes here.
 */
package com.nortazo.schemas.etfs.optionschain;

import java.io.Serializable;

public class Pair implements Serializable
{
	private Put put;
	private Call call;

	/**
	 * Non-null only during equals, so a reentrant comparison on the same instance ends by
	 * identity.
	 */
	private Object __equalsCalc = null;
	private boolean __hashCodeCalc = false;

	public Pair()
	{
	}

	public Pair(final Put put, final Call call)
	{
		this.put = put;
		this.call = call;
	}

	@Override
	public synchronized boolean equals(final Object o)
	{
		if (!(o instanceof Pair))
		{
			return false;
		}
		final Pair other = (Pair) o;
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
		// The put is compared first. A put mismatch skips the call comparison, because &&
		// short-circuits.
		_equals = ((put == null && other.getPut() == null) || (put != null && put.equals(other.getPut()))) && ((call == null && other.getCall() == null) || (call != null && call.equals(other.getCall())));
		__equalsCalc = null;
		return _equals;
	}

	public Call getCall()
	{
		return call;
	}

	public Put getPut()
	{
		return put;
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
		// The result is 1 plus each non-null side's hash, so a Pair with both sides null hashes to
		// 1.
		_hashCode = 1;
		if (getPut() != null)
		{
			_hashCode += getPut().hashCode();
		}
		if (getCall() != null)
		{
			_hashCode += getCall().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

	public void setCall(final Call call)
	{
		this.call = call;
	}

	public void setPut(final Put put)
	{
		this.put = put;
	}
}
