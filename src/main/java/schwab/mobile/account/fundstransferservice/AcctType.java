/*
 * Account kinds for transfers, held as three shared instances that their constructors register in
 * a string-keyed table while the class loads. fromValue maps "Brokerage", "Bank" or "External"
 * back to those instances and throws IllegalArgumentException for anything else, null included.
 * readResolve keeps deserialized values identical to the constants, which TransferAcct.equals
 * relies on because this class compares by identity.
 */
package schwab.mobile.account.fundstransferservice;

/**
 * Axis-style enumeration. On the wire it travels as its index in
 * JsonAcctTypeSerializer.enumValues.
 */
public class AcctType implements java.io.Serializable {
  public static final String _Brokerage = "Brokerage";
  public static final String _Bank = "Bank";
  public static final String _External = "External";

  private static java.util.HashMap _table_ = new java.util.HashMap();

  public static final AcctType Brokerage = new AcctType(_Brokerage);
  public static final AcctType Bank = new AcctType(_Bank);
  public static final AcctType External = new AcctType(_External);

  private String _value_;

  protected AcctType(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

  public static AcctType fromValue(String value) throws IllegalArgumentException {
    AcctType enumeration = (AcctType) _table_.get(value);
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
