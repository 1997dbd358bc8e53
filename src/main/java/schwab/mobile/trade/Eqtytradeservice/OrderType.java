/*
 * Type-safe enumeration of five order types, each a shared instance kept in a static map by its
 * string value. Strings become constants through fromValue or fromString, equality is identity,
 * and readResolve keeps that identity across serialization.
 */
package schwab.mobile.trade.Eqtytradeservice;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class OrderType implements Serializable
{
	private String _value_;
	/**
	 * Must precede the constants so it is already created when each constructor stores itself
	 * here.
	 */
	private static HashMap _table_ = new HashMap();
	public static final OrderType Market = new OrderType("Market");
	public static final OrderType Limit = new OrderType("Limit");
	public static final OrderType Stop = new OrderType("Stop");
	public static final OrderType StopLimit = new OrderType("StopLimit");
	public static final OrderType LimitOrBetter = new OrderType("LimitOrBetter");
	public static final String _Market = "Market";
	public static final String _Limit = "Limit";
	public static final String _Stop = "Stop";
	public static final String _StopLimit = "StopLimit";
	public static final String _LimitOrBetter = "LimitOrBetter";

	protected OrderType(String value)
	{
		_value_ = value;
		_table_.put(_value_, this);
	}

	/**
	 * "StopLimit" returns StopLimit; any string not registered, including null, throws
	 * IllegalArgumentException.
	 */
	public static OrderType fromValue(String value) throws IllegalArgumentException
	{
		OrderType enumeration = (OrderType) _table_.get(value);
		if (enumeration == null)
			throw new IllegalArgumentException();
		return enumeration;
	}

	public static OrderType fromString(String value) throws IllegalArgumentException
	{
		return fromValue(value);
	}

	public boolean equals(Object obj)
	{
		// Identity only: a deserialized Limit equals OrderType.Limit only because readResolve
		// returned the registered instance.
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

	public Object readResolve() throws ObjectStreamException
	{
		return fromValue(_value_);
	}
}
