/*
 * Defines three fixed QuoteStatusType instances, SymbolNotFound, Ok and Error, registered by value
 * in a shared map that fromValue reads.
 */
package schwab.mobile.marketdata.quoteservice;

/**
 * Axis-style enumeration. On the wire it travels as its index in
 * JsonQuoteStatusTypeSerializer.enumValues.
 */
public class QuoteStatusType implements java.io.Serializable {
  public static final String _SymbolNotFound = "SymbolNotFound";
  public static final String _Ok = "Ok";
  public static final String _Error = "Error";

  /**
   * Declared before the constants, whose constructors put themselves here during class
   * initialization.
   */
  private static java.util.HashMap _table_ = new java.util.HashMap();

  public static final QuoteStatusType SymbolNotFound = new QuoteStatusType(_SymbolNotFound);
  public static final QuoteStatusType Ok = new QuoteStatusType(_Ok);
  public static final QuoteStatusType Error = new QuoteStatusType(_Error);

  private String _value_;

  protected QuoteStatusType(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

  /**
   * Exact match only: "Ok" returns Ok, while "OK" or null throws IllegalArgumentException.
   */
  public static QuoteStatusType fromValue(String value) throws IllegalArgumentException {
    QuoteStatusType enumeration = (QuoteStatusType) _table_.get(value);
    if (enumeration == null) {
      throw new IllegalArgumentException();
    }
    return enumeration;
  }

  public String getValue() {
    return _value_;
  }

  /**
   * Returns the shared constant for a deserialized copy, so identity comparisons keep working.
   */
  public Object readResolve() throws java.io.ObjectStreamException {
    return fromValue(_value_);
  }

  public String toString() {
    return _value_;
  }
}
