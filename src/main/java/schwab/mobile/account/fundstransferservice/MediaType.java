/*
 * Transfer methods held as six shared instances, registered by their constructors in a
 * string-keyed table while the class loads. fromValue looks names up in that table. readResolve
 * routes deserialized copies through it so that each value stays a single object.
 */
package schwab.mobile.account.fundstransferservice;

/**
 * Axis-style enumeration. On the wire it travels as its index in
 * JsonMediaTypeSerializer.enumValues.
 */
public class MediaType implements java.io.Serializable {
  public static final String _RTFT = "RTFT";
  public static final String _Journal = "Journal";
  public static final String _MoneyLink = "MoneyLink";
  public static final String _Wire = "Wire";
  public static final String _CheckRequest = "CheckRequest";
  public static final String _IntraBank = "IntraBank";

  /**
   * This must stay above the constants, because static fields initialize in source order. A later
   * declaration would still be null when the constructors call put.
   */
  private static java.util.HashMap _table_ = new java.util.HashMap();

  public static final MediaType RTFT = new MediaType(_RTFT);
  public static final MediaType Journal = new MediaType(_Journal);
  public static final MediaType MoneyLink = new MediaType(_MoneyLink);
  public static final MediaType Wire = new MediaType(_Wire);
  public static final MediaType CheckRequest = new MediaType(_CheckRequest);
  public static final MediaType IntraBank = new MediaType(_IntraBank);

  private String _value_;

  protected MediaType(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

  /**
   * Matching is exact only: "RTFT" returns RTFT, while "rtft" or null throws
   * IllegalArgumentException.
   */
  public static MediaType fromValue(String value) throws IllegalArgumentException {
    MediaType enumeration = (MediaType) _table_.get(value);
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
