/*
 * Type-safe enumeration of four order actions, each registered under its string value in a static
 * map. fromValue and readResolve return that single shared instance, so identity equality holds
 * even after deserialization.
 */
package schwab.mobile.trade.Eqtytradeservice;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class OrderAction implements Serializable
{
	private String _value_;
	private static HashMap _table_ = new HashMap();
	public static final OrderAction Buy = new OrderAction("Buy");
	public static final OrderAction Sell = new OrderAction("Sell");
	public static final OrderAction SellShort = new OrderAction("SellShort");
	public static final OrderAction SellShortExempt = new OrderAction("SellShortExempt");
	public static final String _Buy = "Buy";
	public static final String _Sell = "Sell";
	public static final String _SellShort = "SellShort";
	public static final String _SellShortExempt = "SellShortExempt";

	protected OrderAction(String value)
	{
		_value_ = value;
		// Registration happens in the constructor, so each constant can be found by fromValue as
		// soon as its static field is initialized.
		_table_.put(_value_, this);
	}

	public static OrderAction fromValue(String value) throws IllegalArgumentException
	{
		OrderAction enumeration = (OrderAction) _table_.get(value);
		if (enumeration == null)
			throw new IllegalArgumentException();
		return enumeration;
	}

	public static OrderAction fromString(String value) throws IllegalArgumentException
	{
		return fromValue(value);
	}

	public boolean equals(Object obj)
	{
		return (obj == this);
	}

	public int hashCode()
	{
		// Hashes the value string, so Buy hashes like "Buy"; this stays consistent with identity
		// equals because one instance exists per value.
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
