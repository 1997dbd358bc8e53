/*
 * Enumerates five transfer media as shared instances, each placed in a static map under its string
 * value as the class initializes. fromValue, and fromString through it, look up a string and throw
 * IllegalArgumentException when nothing matches. Since equals tests identity, readResolve maps a
 * deserialized copy back onto the registered instance.
 */
package schwab.mobile.account.fundstransferstatusservice;

public class MediaType implements java.io.Serializable {
  public static final String _RTFT = "RTFT";

  public static final String _Journal = "Journal";

  public static final String _MoneyLink = "MoneyLink";

  public static final String _Wire = "Wire";

  public static final String _CheckRequest = "CheckRequest";

  // Must be initialized before the instances below, which register themselves here
  private static java.util.HashMap _table_ = new java.util.HashMap();

  public static final MediaType RTFT = new MediaType(_RTFT);

  public static final MediaType Journal = new MediaType(_Journal);

  public static final MediaType MoneyLink = new MediaType(_MoneyLink);

  public static final MediaType Wire = new MediaType(_Wire);

  public static final MediaType CheckRequest = new MediaType(_CheckRequest);

  private String _value_;

  // Constructor
  protected MediaType(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

  public static MediaType fromValue(String value)
      throws IllegalArgumentException {
    MediaType enumeration = (MediaType) _table_.get(value);
    if (enumeration == null) {
      throw new IllegalArgumentException();
    }
    return enumeration;
  }

  public static MediaType fromString(String value)
      throws IllegalArgumentException {
    return fromValue(value);
  }

  public String getValue() {
    return _value_;
  }

  public int hashCode() {
    // Hashes the string value, so MediaType.Wire hashes like "Wire". Equal instances are the same
    // object and so always share a hash.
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
