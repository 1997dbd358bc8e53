/*
 * Closed set of seven enrollment states, from NOT_ENROLLED through NOT_ELIGIBLE. Each state is one
 * shared instance keyed by its exact string in a static map. fromValue turns a string back into
 * that instance, and readResolve does the same after Java deserialization. Since equals is not
 * overridden, this keeps identity checks such as status == ENROLLED valid.
 */
package schwab.mobile.remotedeposit.remotedepositservice;

/**
 * Axis-style enumeration. On the wire it travels as its index in
 * JsonEnrollmentStatusTypeSerializer.enumValues.
 */
public class EnrollmentStatusType implements java.io.Serializable {
  public static final String _NOT_ENROLLED = "NOT_ENROLLED";
  public static final String _PENDING = "PENDING";
  public static final String _DECLINED = "DECLINED";
  public static final String _DEACTIVED = "DEACTIVED";
  public static final String _ENROLLED = "ENROLLED";
  public static final String _RESEARCH = "RESEARCH";
  public static final String _NOT_ELIGIBLE = "NOT_ELIGIBLE";

  /**
   * Must precede the constants, because static initializers run in source order and each
   * constructor call puts into this map; moved below, it would be null at that point.
   */
  private static java.util.HashMap _table_ = new java.util.HashMap();

  public static final EnrollmentStatusType NOT_ENROLLED = new EnrollmentStatusType(_NOT_ENROLLED);
  public static final EnrollmentStatusType PENDING = new EnrollmentStatusType(_PENDING);
  public static final EnrollmentStatusType DECLINED = new EnrollmentStatusType(_DECLINED);
  public static final EnrollmentStatusType DEACTIVED = new EnrollmentStatusType(_DEACTIVED);
  public static final EnrollmentStatusType ENROLLED = new EnrollmentStatusType(_ENROLLED);
  public static final EnrollmentStatusType RESEARCH = new EnrollmentStatusType(_RESEARCH);
  public static final EnrollmentStatusType NOT_ELIGIBLE = new EnrollmentStatusType(_NOT_ELIGIBLE);

  private String _value_;

  /**
   * Registers itself under its value; a second instance with the same value replaces the earlier
   * entry, and fromValue then returns the newer object.
   */
  protected EnrollmentStatusType(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

  /**
   * "ENROLLED" returns ENROLLED, but "enrolled", null or any other unregistered text throws
   * IllegalArgumentException with no message, so callers parsing input must catch it.
   */
  public static EnrollmentStatusType fromValue(String value) throws IllegalArgumentException {
    EnrollmentStatusType enumeration = (EnrollmentStatusType) _table_.get(value);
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
