/*
 * Defines four fixed AccountGroupType instances keyed by their string values, with fromValue
 * mapping a string back to its instance and readResolve keeping one instance per value after
 * deserialization.
 */
package schwab.mobile.common;

/**
 * Axis-style enumeration. On the wire it travels as its index in
 * JsonAccountGroupTypeSerializer.enumValues.
 */
public class AccountGroupType implements java.io.Serializable {
  public static final String _Brokerage = "Brokerage";
  public static final String _ThirdParty = "ThirdParty";
  public static final String _Banking = "Banking";
  public static final String _Retirement = "Retirement";

  /**
   * Must be declared before the constants: each constructor puts itself here, and a later
   * declaration would leave it null during class initialization, failing with
   * NullPointerException.
   */
  private static java.util.HashMap _table_ = new java.util.HashMap();

  public static final AccountGroupType Brokerage = new AccountGroupType(_Brokerage);
  public static final AccountGroupType ThirdParty = new AccountGroupType(_ThirdParty);
  public static final AccountGroupType Banking = new AccountGroupType(_Banking);
  public static final AccountGroupType Retirement = new AccountGroupType(_Retirement);

  private String _value_;

  protected AccountGroupType(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

  /**
   * Lookup is exact and case-sensitive: "Banking" returns Banking, while "banking" or null throws
   * IllegalArgumentException.
   */
  public static AccountGroupType fromValue(String value) throws IllegalArgumentException {
    AccountGroupType enumeration = (AccountGroupType) _table_.get(value);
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
