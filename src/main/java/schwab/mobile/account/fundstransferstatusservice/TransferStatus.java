/*
 * Lists five transfer states as shared instances registered by string value in a static map during
 * class initialization. fromValue turns a string into its instance and rejects unknown or null
 * input with IllegalArgumentException, and fromString just delegates. Equality is identity, so
 * readResolve returns the registered instance in place of a deserialized copy. hashCode uses the
 * string value's hash.
 */
package schwab.mobile.account.fundstransferstatusservice;

public class TransferStatus implements java.io.Serializable {
  public static final String _InProcess = "InProcess";

  public static final String _Completed = "Completed";

  public static final String _Pending = "Pending";

  public static final String _Failed = "Failed";

  public static final String _Voided = "Voided";

  // Must be initialized before the instances below, which register themselves here
  private static java.util.HashMap _table_ = new java.util.HashMap();

  public static final TransferStatus InProcess = new TransferStatus(_InProcess);

  public static final TransferStatus Completed = new TransferStatus(_Completed);

  public static final TransferStatus Pending = new TransferStatus(_Pending);

  public static final TransferStatus Failed = new TransferStatus(_Failed);

  public static final TransferStatus Voided = new TransferStatus(_Voided);

  private String _value_;

  // Constructor
  protected TransferStatus(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

  public static TransferStatus fromValue(String value)
      throws IllegalArgumentException {
    // Matching is exact and case-sensitive: "Completed" finds TransferStatus.Completed, while
    // "completed" throws below.
    TransferStatus enumeration = (TransferStatus) _table_.get(value);
    if (enumeration == null) {
      throw new IllegalArgumentException();
    }
    return enumeration;
  }

  public static TransferStatus fromString(String value)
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
