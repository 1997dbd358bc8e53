/*
 * Represents order actions as a fixed set of shared instances, one per string value. Each instance
 * registers its value in a static lookup table when it is constructed, and fromValue and
 * fromString return that same instance for a given string. Equality is identity, and readResolve
 * replaces a deserialized copy with the registered instance so that identity comparison still
 * holds after serialization.
 */
package schwab.mobile.account.orderstatusservice;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class OrderAction implements Serializable {
    public static final String _Buy = "Buy";
    public static final String _Sell = "Sell";
    public static final String _SellShort = "SellShort";
    public static final String _BuyToOpen = "BuyToOpen";
    public static final String _BuyToClose = "BuyToClose";
    public static final String _SellToOpen = "SellToOpen";
    public static final String _SellToClose = "SellToClose";
    public static final String _BuyAtAuction = "BuyAtAuction";
    public static final String _SellShortExempt = "SellShortExempt";
    // Must be initialized before the instances below, whose constructors register in it
    private static HashMap _table_ = new HashMap();
    public static final OrderAction Buy = new OrderAction(_Buy);
    public static final OrderAction Sell = new OrderAction(_Sell);
    public static final OrderAction SellShort = new OrderAction(_SellShort);
    public static final OrderAction BuyToOpen = new OrderAction(_BuyToOpen);
    public static final OrderAction BuyToClose = new OrderAction(_BuyToClose);
    public static final OrderAction SellToOpen = new OrderAction(_SellToOpen);
    public static final OrderAction SellToClose = new OrderAction(_SellToClose);
    public static final OrderAction BuyAtAuction = new OrderAction(_BuyAtAuction);
    public static final OrderAction SellShortExempt = new OrderAction(_SellShortExempt);
    private String _value_;

    // Constructor
    protected OrderAction(String value) {
        _value_ = value;
        // Registration keys on the value, so a second instance built with an existing value would
        // replace the first in the lookup table.
        _table_.put(_value_,this);
    }

    public String getValue() { return _value_;}
    public static OrderAction fromValue(String value)
          throws IllegalArgumentException {
        OrderAction enumeration = (OrderAction)
            _table_.get(value);
        // The lookup is case-sensitive, so "buy" fails while "Buy" succeeds; null or any
        // unregistered string throws with no message.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static OrderAction fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity is enough only because every lookup and every deserialization yields the registered
     * instance.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Without this, deserializing would produce a new object that equals() rejects against the
     * constant.
     */
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}
   
}
