/*
 * Type-safe set of three fund order actions, Buy, Sell and SellAll, each a single shared instance
 * found by its string value.
 */
package schwab.mobile.trade.MFtradeservice;

/**
 * Axis-style enumeration. On the wire it travels as its index in
 * JsonMutualFundOrderActionSerializer.enumValues.
 */
public class OrderAction implements java.io.Serializable {
  public static final String _Buy = "Buy";
  public static final String _Sell = "Sell";
  public static final String _SellAll = "SellAll";

  /**
   * Must stay above the constants: static fields start in textual order, so a constant built first
   * would find this map null and throw.
   */
  private static java.util.HashMap _table_ = new java.util.HashMap();

  public static final OrderAction Buy = new OrderAction(_Buy);
  public static final OrderAction Sell = new OrderAction(_Sell);
  public static final OrderAction SellAll = new OrderAction(_SellAll);

  private String _value_;

  protected OrderAction(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

  /**
   * Case-sensitive: fromValue("Sell") gives Sell, while "sell" or null throw
   * IllegalArgumentException.
   */
  public static OrderAction fromValue(String value) throws IllegalArgumentException {
    OrderAction enumeration = (OrderAction) _table_.get(value);
    if (enumeration == null) {
      throw new IllegalArgumentException();
    }
    return enumeration;
  }

  public String getValue() {
    return _value_;
  }

  public Object readResolve() throws java.io.ObjectStreamException {
    return fromValue(_value_);
  }

  public String toString() {
    return _value_;
  }
}
