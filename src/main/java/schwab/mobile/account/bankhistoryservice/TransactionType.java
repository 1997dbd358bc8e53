/*
 * Bank transaction categories held as a fixed set of shared instances. Each constant is built once
 * while the class loads, and its constructor registers it in a string-keyed table that fromValue
 * searches. readResolve sends deserialized copies back through that table, so == works between
 * instances, because equals is not overridden.
 */
package schwab.mobile.account.bankhistoryservice;

/**
 * Axis-style enumeration. On the wire it travels as its index in
 * JsonBankTransactionTypeSerializer.enumValues.
 */
public class TransactionType implements java.io.Serializable {
  public static final String _All = "All";
  public static final String _AtmActivity = "AtmActivity";
  public static final String _Checks = "Checks";
  public static final String _Transfers = "Transfers";
  public static final String _Wire = "Wire";
  public static final String _VisaDebitCard = "VisaDebitCard";
  public static final String _Other = "Other";

  /**
   * This must stay declared above the constants, because static fields initialize in source order.
   * If it were declared below them, it would still be null when the constructors call put.
   */
  private static java.util.HashMap _table_ = new java.util.HashMap();

  public static final TransactionType All = new TransactionType(_All);
  public static final TransactionType AtmActivity = new TransactionType(_AtmActivity);
  public static final TransactionType Checks = new TransactionType(_Checks);
  public static final TransactionType Transfers = new TransactionType(_Transfers);
  public static final TransactionType Wire = new TransactionType(_Wire);
  public static final TransactionType VisaDebitCard = new TransactionType(_VisaDebitCard);
  public static final TransactionType Other = new TransactionType(_Other);

  private String _value_;

  protected TransactionType(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

  /**
   * The lookup is exact and case-sensitive: "Wire" returns Wire, while "wire", null or any
   * unlisted text throws.
   */
  public static TransactionType fromValue(String value) throws IllegalArgumentException {
    TransactionType enumeration = (TransactionType) _table_.get(value);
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
