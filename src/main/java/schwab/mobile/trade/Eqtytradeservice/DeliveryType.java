/*
 * Type-safe enumeration of five delivery methods, each a single shared instance registered under
 * its string value in a static map when the class loads. fromValue and fromString turn a string
 * back into that instance, and equals compares by identity. readResolve swaps a deserialized copy
 * for the registered instance, so identity comparison keeps working after serialization.
 */
package schwab.mobile.trade.Eqtytradeservice;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class DeliveryType implements Serializable
{
	private String _value_;
	/**
	 * Must come before the constants because static initializers run in source order, so the map
	 * exists when each constructor registers itself.
	 */
	private static HashMap _table_ = new HashMap();
	public static final DeliveryType WillDeposit = new DeliveryType("WillDeposit");
	public static final DeliveryType WillJournal = new DeliveryType("WillJournal");
	public static final DeliveryType WillTransfer = new DeliveryType("WillTransfer");
	public static final DeliveryType CorporateAction = new DeliveryType("CorporateAction");
	public static final DeliveryType Exercise = new DeliveryType("Exercise");
	public static final String _WillDeposit = "WillDeposit";
	public static final String _WillJournal = "WillJournal";
	public static final String _WillTransfer = "WillTransfer";
	public static final String _CorporateAction = "CorporateAction";
	public static final String _Exercise = "Exercise";

	protected DeliveryType(String value)
	{
		_value_ = value;
		_table_.put(_value_, this);
	}

	/**
	 * Lookup is exact and case-sensitive: "WillJournal" returns WillJournal, while an unknown
	 * string or null throws IllegalArgumentException with no message.
	 */
	public static DeliveryType fromValue(String value) throws IllegalArgumentException
	{
		DeliveryType enumeration = (DeliveryType) _table_.get(value);
		if (enumeration == null)
			throw new IllegalArgumentException();
		return enumeration;
	}

	public static DeliveryType fromString(String value) throws IllegalArgumentException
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

	public Object readResolve() throws ObjectStreamException
	{
		return fromValue(_value_);
	}
}
