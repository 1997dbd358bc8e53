/*
 * Models a closed set of account kinds as three shared instances, each registered in a static map
 * under its string value as it is built. fromValue and fromString turn a string back into its
 * instance. Because equality is identity, readResolve swaps any deserialized copy for the
 * registered one.
 */
package schwab.mobile.account.fundstransferstatusservice;

public class AcctType implements java.io.Serializable {
  public static final String _Brokerage = "Brokerage";

  public static final String _Bank = "Bank";

  public static final String _External = "External";

  // Must be initialized before the instances below, which register themselves here
  private static java.util.HashMap _table_ = new java.util.HashMap();

  public static final AcctType Brokerage = new AcctType(_Brokerage);

  public static final AcctType Bank = new AcctType(_Bank);

  public static final AcctType External = new AcctType(_External);

  private String _value_;

  // Constructor
  protected AcctType(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

  public static AcctType fromValue(String value)
      throws IllegalArgumentException {
    // A string that no instance registered, including null, finds nothing here and is rejected
    // below. The lookup is case-sensitive, so "bank" fails.
    AcctType enumeration = (AcctType) _table_.get(value);
    if (enumeration == null) {
      throw new IllegalArgumentException();
    }
    return enumeration;
  }

  public static AcctType fromString(String value)
      throws IllegalArgumentException {
    return fromValue(value);
  }

  public String getValue() {
    return _value_;
  }

  public int hashCode() {
    return toString().hashCode();
  }

  public Object readResolve() throws java.io.ObjectStreamException {
    return fromValue(_value_);
  }

  public boolean equals(Object obj) {
    return obj == this;
  }

  public String toString() {
    return _value_;
  }
}
