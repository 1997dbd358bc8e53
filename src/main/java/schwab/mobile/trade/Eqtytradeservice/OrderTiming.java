/*
 * Type-safe enumeration of four order timings, each a shared instance kept in a static map by its
 * string value. fromValue and fromString look strings up in the map, and equals is identity.
 * readResolve maps a deserialized copy back to the registered constant.
 */
package schwab.mobile.trade.Eqtytradeservice;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class OrderTiming implements Serializable
{
	private String _value_;
	/**
	 * Declared ahead of the constants so the map exists before their constructors register into
	 * it.
	 */
	private static HashMap _table_ = new HashMap();
	public static final OrderTiming DayOnly = new OrderTiming("DayOnly");
	public static final OrderTiming GoodTillCancelled = new OrderTiming("GoodTillCancelled");
	public static final OrderTiming ImmediateOrCancel = new OrderTiming("ImmediateOrCancel");
	public static final OrderTiming FillOrKill = new OrderTiming("FillOrKill");
	public static final String _DayOnly = "DayOnly";
	public static final String _GoodTillCancelled = "GoodTillCancelled";
	public static final String _ImmediateOrCancel = "ImmediateOrCancel";
	public static final String _FillOrKill = "FillOrKill";

	protected OrderTiming(String value)
	{
		_value_ = value;
		_table_.put(_value_, this);
	}

	/**
	 * Lookup is exact and case-sensitive: "DayOnly" yields DayOnly, while "dayonly" throws
	 * IllegalArgumentException.
	 */
	public static OrderTiming fromValue(String value) throws IllegalArgumentException
	{
		OrderTiming enumeration = (OrderTiming) _table_.get(value);
		if (enumeration == null)
			throw new IllegalArgumentException();
		return enumeration;
	}

	public static OrderTiming fromString(String value) throws IllegalArgumentException
	{
		return fromValue(value);
	}

	public boolean equals(Object obj)
	{
		return (obj == this);
	}

	public int hashCode()
	{
		return toString().hashCode();
	}

	public String getValue()
	{
		return _value_;
	}

	public String toString()
	{
		return _value_;
	}

	/**
	 * Java serialization calls this after reading an instance and swaps the fresh copy for the
	 * registered constant; a stream value with no matching constant makes fromValue throw
	 * IllegalArgumentException.
	 */
	public Object readResolve() throws ObjectStreamException
	{
		return fromValue(_value_);
	}
}
