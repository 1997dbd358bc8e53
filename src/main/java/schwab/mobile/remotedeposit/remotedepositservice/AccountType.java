/*
 * Fixed set of two account kinds, Brokerage and Bank. Each is one shared instance, registered
 * under its string value in a static table that fromValue searches.
 */
package schwab.mobile.remotedeposit.remotedepositservice;

/**
 * Axis-style enumeration. On the wire it travels as its index in
 * JsonAccountTypeSerializer.enumValues.
 */
public class AccountType implements java.io.Serializable {
  public static final String _Brokerage = "Brokerage";
  public static final String _Bank = "Bank";

  /**
   * Has to stay above the constants: static fields initialize top to bottom, and each constant's
   * constructor writes into this map, which would still be null if declared later.
   */
  private static java.util.HashMap _table_ = new java.util.HashMap();

  public static final AccountType Brokerage = new AccountType(_Brokerage);
  public static final AccountType Bank = new AccountType(_Bank);

  private String _value_;

  protected AccountType(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

  /**
   * Lookup is exact and case-sensitive: "Bank" gives Bank, while "bank", null or unknown text
   * throws IllegalArgumentException with no message.
   */
  public static AccountType fromValue(String value) throws IllegalArgumentException {
    AccountType enumeration = (AccountType) _table_.get(value);
    if (enumeration == null) {
      throw new IllegalArgumentException();
    }
    return enumeration;
  }

  public String getValue() {
    return _value_;
  }

  /**
   * Swaps a deserialized copy for the shared constant, so == comparisons keep working.
   */
  public Object readResolve() throws java.io.ObjectStreamException {
    return fromValue(_value_);
  }

  public String toString() {
    return _value_;
  }
}
