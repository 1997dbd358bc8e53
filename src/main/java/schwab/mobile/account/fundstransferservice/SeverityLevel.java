/*
 * Message severities held as three shared instances, Informational, Warning and Error, each put
 * into a string-keyed table by its constructor while the class loads. fromValue returns the
 * matching instance, or throws IllegalArgumentException for unknown text or null. readResolve
 * makes deserialization return these same objects, so a Message severity can be compared with ==.
 */
package schwab.mobile.account.fundstransferservice;

/**
 * Axis-style enumeration. On the wire it travels as its index in
 * JsonTransferSeverityLevelSerializer.enumValues.
 */
public class SeverityLevel implements java.io.Serializable {
  public static final String _Informational = "Informational";
  public static final String _Warning = "Warning";
  public static final String _Error = "Error";

  private static java.util.HashMap _table_ = new java.util.HashMap();

  public static final SeverityLevel Informational = new SeverityLevel(_Informational);
  public static final SeverityLevel Warning = new SeverityLevel(_Warning);
  public static final SeverityLevel Error = new SeverityLevel(_Error);

  private String _value_;

  protected SeverityLevel(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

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

  public Object readResolve() throws java.io.ObjectStreamException {
    return fromValue(_value_);
  }

  public String toString() {
    return _value_;
  }
}
