/*
 * Fixed set of five option order types, Market, Limit, Stop, StopLimit and LimitOrBetter, each one
 * shared instance found by its string value through fromValue.
 */
package schwab.mobile.trade.Optiontradeservice;

/**
 * Axis-style enumeration. On the wire it travels as its index in
 * JsonOptionOrderTypeSerializer.enumValues.
 */
public class OrderType implements java.io.Serializable {
  public static final String _Market = "Market";
  public static final String _Limit = "Limit";
  public static final String _Stop = "Stop";
  public static final String _StopLimit = "StopLimit";
  public static final String _LimitOrBetter = "LimitOrBetter";

  /**
   * Must precede the constants: static fields start in textual order, so each constructor's put
   * needs this map already built.
   */
  private static java.util.HashMap _table_ = new java.util.HashMap();

  public static final OrderType Market = new OrderType(_Market);
  public static final OrderType Limit = new OrderType(_Limit);
  public static final OrderType Stop = new OrderType(_Stop);
  public static final OrderType StopLimit = new OrderType(_StopLimit);
  public static final OrderType LimitOrBetter = new OrderType(_LimitOrBetter);

  private String _value_;

  protected OrderType(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

  public static OrderType fromValue(String value) throws IllegalArgumentException {
    OrderType enumeration = (OrderType) _table_.get(value);
    if (enumeration == null) {
      throw new IllegalArgumentException();
    }
    return enumeration;
  }

  public String getValue() {
    return _value_;
  }

  /**
   * Returns the registered constant in place of a deserialized copy, keeping one instance per
   * value so == works.
   */
  public Object readResolve() throws java.io.ObjectStreamException {
    return fromValue(_value_);
  }

  public String toString() {
    return _value_;
  }
}
