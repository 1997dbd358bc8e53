/*
 * Defines eleven fixed AccountType instances, one per string constant, registered in a shared map
 * so fromValue can turn a wire string back into the instance.
 */
package schwab.mobile.common;

/**
 * Axis-style enumeration. On the wire it travels as its index in
 * JsonAccountTypeSerializer.enumValues.
 */
public class AccountType implements java.io.Serializable {
  public static final String _InvestorChecking = "InvestorChecking";
  public static final String _InvestorSavings = "InvestorSavings";
  public static final String _OverdraftCreditLimit = "OverdraftCreditLimit";
  public static final String _HomeEqtyLineOfCredit = "HomeEqtyLineOfCredit";
  public static final String _CreditCard = "CreditCard";
  public static final String _Mortgage = "Mortgage";
  public static final String _Brokerage = "Brokerage";
  public static final String _Five29 = "Five29";
  public static final String _EmployerSponsoredAcct = "EmployerSponsoredAcct";
  public static final String _Alliance = "Alliance";
  public static final String _Other = "Other";

  /**
   * Must be declared before the constants, because each constructor adds itself here while the
   * class initializes; declared later, it would still be null and the put would throw
   * NullPointerException.
   */
  private static java.util.HashMap _table_ = new java.util.HashMap();

  public static final AccountType InvestorChecking = new AccountType(_InvestorChecking);
  public static final AccountType InvestorSavings = new AccountType(_InvestorSavings);
  public static final AccountType OverdraftCreditLimit = new AccountType(_OverdraftCreditLimit);
  public static final AccountType HomeEqtyLineOfCredit = new AccountType(_HomeEqtyLineOfCredit);
  public static final AccountType CreditCard = new AccountType(_CreditCard);
  public static final AccountType Mortgage = new AccountType(_Mortgage);
  public static final AccountType Brokerage = new AccountType(_Brokerage);
  public static final AccountType Five29 = new AccountType(_Five29);
  public static final AccountType EmployerSponsoredAcct = new AccountType(_EmployerSponsoredAcct);
  public static final AccountType Alliance = new AccountType(_Alliance);
  public static final AccountType Other = new AccountType(_Other);

  private String _value_;

  /**
   * Protected, so only this class and its subclasses create instances; a new one with an existing
   * value replaces that value's entry in the map.
   */
  protected AccountType(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

  /**
   * Example: fromValue("Five29") returns Five29; an unknown string, a different case or null finds
   * no entry and throws.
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
   * Without this, deserialization would build a second instance, and since equals is not
   * overridden, it would not equal the constant.
   */
  public Object readResolve() throws java.io.ObjectStreamException {
    return fromValue(_value_);
  }

  public String toString() {
    return _value_;
  }
}
