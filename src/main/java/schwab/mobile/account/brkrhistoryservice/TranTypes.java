/*
 * Brokerage transaction categories held as eleven shared instances, each registered by its
 * constructor in a string-keyed table while the class loads. fromValue searches that table, and
 * readResolve sends deserialized copies back through it, so == works and FilterOptions can compare
 * filters by identity. This table and these instances are separate from the bank TransactionType
 * ones, even where the names repeat.
 */
package schwab.mobile.account.brkrhistoryservice;

/**
 * Axis-style enumeration. On the wire it travels as its index in
 * JsonTranTypesSerializer.enumValues.
 */
public class TranTypes implements java.io.Serializable {
  public static final String _ALL = "ALL";
  public static final String _DepositsWithdrawals = "DepositsWithdrawals";
  public static final String _Checks = "Checks";
  public static final String _Trades = "Trades";
  public static final String _DividendsInterest = "DividendsInterest";
  public static final String _SecurityTransfers = "SecurityTransfers";
  public static final String _AtmActivity = "AtmActivity";
  public static final String _ElectronicTransfers = "ElectronicTransfers";
  public static final String _BankSweepTransfers = "BankSweepTransfers";
  public static final String _VisaDebitCard = "VisaDebitCard";
  public static final String _Others = "Others";

  /**
   * This must stay declared above the constants, because static initializers run in source order.
   * A later declaration would leave it null when each constructor calls put.
   */
  private static java.util.HashMap _table_ = new java.util.HashMap();

  public static final TranTypes ALL = new TranTypes(_ALL);
  public static final TranTypes DepositsWithdrawals = new TranTypes(_DepositsWithdrawals);
  public static final TranTypes Checks = new TranTypes(_Checks);
  public static final TranTypes Trades = new TranTypes(_Trades);
  public static final TranTypes DividendsInterest = new TranTypes(_DividendsInterest);
  public static final TranTypes SecurityTransfers = new TranTypes(_SecurityTransfers);
  public static final TranTypes AtmActivity = new TranTypes(_AtmActivity);
  public static final TranTypes ElectronicTransfers = new TranTypes(_ElectronicTransfers);
  public static final TranTypes BankSweepTransfers = new TranTypes(_BankSweepTransfers);
  public static final TranTypes VisaDebitCard = new TranTypes(_VisaDebitCard);
  public static final TranTypes Others = new TranTypes(_Others);

  private String _value_;

  protected TranTypes(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

  /**
   * Matching is exact: "ALL" returns ALL, while the bank-style "All" throws, as do null and
   * "Other" without the s.
   */
  public static TranTypes fromValue(String value) throws IllegalArgumentException {
    TranTypes enumeration = (TranTypes) _table_.get(value);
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
