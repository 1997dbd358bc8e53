/*
 * Fixed set of four option order actions, BuyToOpen, SellToOpen, SellToClose and BuyToClose, each
 * one shared instance keyed by its string value.
 */
package schwab.mobile.trade.Optiontradeservice;

/**
 * Axis-style enumeration. On the wire it travels as its index in
 * JsonOptionOrderActionSerializer.enumValues.
 */
public class OrderAction implements java.io.Serializable {
  public static final String _BuyToOpen = "BuyToOpen";
  public static final String _SellToOpen = "SellToOpen";
  public static final String _SellToClose = "SellToClose";
  public static final String _BuyToClose = "BuyToClose";

  /**
   * Declared before the constants because static fields start in textual order; moved below them,
   * the map would be null when each constructor calls put.
   */
  private static java.util.HashMap _table_ = new java.util.HashMap();

  public static final OrderAction BuyToOpen = new OrderAction(_BuyToOpen);
  public static final OrderAction SellToOpen = new OrderAction(_SellToOpen);
  public static final OrderAction SellToClose = new OrderAction(_SellToClose);
  public static final OrderAction BuyToClose = new OrderAction(_BuyToClose);

  private String _value_;

  protected OrderAction(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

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

  /**
   * Serialization calls this to swap a freshly read copy for the shared constant, so ==
   * comparisons stay valid; an unknown value throws IllegalArgumentException.
   */
  public Object readResolve() throws java.io.ObjectStreamException {
    return fromValue(_value_);
  }

  public String toString() {
    return _value_;
  }
}
