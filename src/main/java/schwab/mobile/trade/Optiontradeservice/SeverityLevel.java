/*
 * Fixed set of six severity levels for option messages, ErrorEntry, ErrorVerify, Warning,
 * Important, Informational and CustomerAcknowledge, each one shared instance keyed by its string
 * value.
 */
package schwab.mobile.trade.Optiontradeservice;

/**
 * Axis-style enumeration. On the wire it travels as its index in
 * JsonOptionSeverityLevelSerializer.enumValues.
 */
public class SeverityLevel implements java.io.Serializable {
  public static final String _ErrorEntry = "ErrorEntry";
  public static final String _ErrorVerify = "ErrorVerify";
  public static final String _Warning = "Warning";
  public static final String _Important = "Important";
  public static final String _Informational = "Informational";
  public static final String _CustomerAcknowledge = "CustomerAcknowledge";

  /**
   * Raw HashMap from value string to instance, filled as the constants below are built; it must
   * stay above them, since static fields start in textual order.
   */
  private static java.util.HashMap _table_ = new java.util.HashMap();

  public static final SeverityLevel ErrorEntry = new SeverityLevel(_ErrorEntry);
  public static final SeverityLevel ErrorVerify = new SeverityLevel(_ErrorVerify);
  public static final SeverityLevel Warning = new SeverityLevel(_Warning);
  public static final SeverityLevel Important = new SeverityLevel(_Important);
  public static final SeverityLevel Informational = new SeverityLevel(_Informational);
  public static final SeverityLevel CustomerAcknowledge = new SeverityLevel(_CustomerAcknowledge);

  private String _value_;

  protected SeverityLevel(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

  /**
   * Exact lookup: fromValue("Warning") returns Warning, while "warning", an unknown string or null
   * throw IllegalArgumentException.
   */
  public static SeverityLevel fromValue(String value) throws IllegalArgumentException {
    SeverityLevel enumeration = (SeverityLevel) _table_.get(value);
    if (enumeration == null) {
      throw new IllegalArgumentException();
    }
    return enumeration;
  }

  public String getValue() {
    return _value_;
  }

  /**
   * Replaces a deserialized copy with the registered constant, so == against SeverityLevel.Warning
   * still holds after a round trip.
   */
  public Object readResolve() throws java.io.ObjectStreamException {
    return fromValue(_value_);
  }

  public String toString() {
    return _value_;
  }
}
