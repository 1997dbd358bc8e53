/*
 * Fixed set of four option order timings, DayOnly, GoodTillCancelled, ImmediateOrCancel and
 * FillOrKill, each one shared instance keyed by its string value.
 */
package schwab.mobile.trade.Optiontradeservice;

/**
 * Axis-style enumeration. On the wire it travels as its index in
 * JsonOptionOrderTimingSerializer.enumValues.
 */
public class OrderTiming implements java.io.Serializable {
  public static final String _DayOnly = "DayOnly";
  public static final String _GoodTillCancelled = "GoodTillCancelled";
  public static final String _ImmediateOrCancel = "ImmediateOrCancel";
  public static final String _FillOrKill = "FillOrKill";

  private static java.util.HashMap _table_ = new java.util.HashMap();

  public static final OrderTiming DayOnly = new OrderTiming(_DayOnly);
  public static final OrderTiming GoodTillCancelled = new OrderTiming(_GoodTillCancelled);
  public static final OrderTiming ImmediateOrCancel = new OrderTiming(_ImmediateOrCancel);
  public static final OrderTiming FillOrKill = new OrderTiming(_FillOrKill);

  private String _value_;

  /**
   * Each new value registers itself in _table_; a second value with the same string would replace
   * the first, and fromValue would then return only the later one.
   */
  protected OrderTiming(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

  /**
   * Exact, case-sensitive match: fromValue("DayOnly") gives DayOnly, while "dayonly" or null throw
   * IllegalArgumentException.
   */
  public static OrderTiming fromValue(String value) throws IllegalArgumentException {
    OrderTiming enumeration = (OrderTiming) _table_.get(value);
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
