/*
 * OrderAction is a fixed set of values in the type-safe enum style. Each constant registers itself
 * in a static map, keyed by its string, as it is built. fromValue looks a string up in that map.
 * readResolve swaps a Java-deserialized copy for the registered constant, so identity comparisons
 * still hold.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice.model;

public class OrderAction implements java.io.Serializable {
    public static final String _Buy = "Buy";
    public static final String _Sell = "Sell";
    public static final String _SellAll = "SellAll";
    public static final String _SellOneBuyAnother = "SellOneBuyAnother";
    /**
     * Must be declared above the constants: static initializers run in order, so the map has to
     * exist before the constructor puts entries into it.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();
    private String _value_;
    public static final OrderAction Buy = new OrderAction(_Buy);
    public static final OrderAction Sell = new OrderAction(_Sell);
    public static final OrderAction SellAll = new OrderAction(_SellAll);
    public static final OrderAction SellOneBuyAnother = new OrderAction(_SellOneBuyAnother);

    protected OrderAction(String value) {
        _value_ = value;
        // A second instance with the same value would replace the earlier entry in the map.
        _table_.put(_value_,this);
    }

    public String getValue() { return _value_;}
    public static OrderAction fromValue(String value) {
        OrderAction enumeration = (OrderAction)
            _table_.get(value);
        // An unknown string throws. So does null, because the map holds no null key.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static OrderAction fromString(String value) {
        return fromValue(value);
    }
    public String toString() { return _value_;}
    /**
     * Returns the canonical constant, so a deserialized Sell is the same object as
     * OrderAction.Sell.
     */
    public Object readResolve() { return fromValue(_value_);}
}
