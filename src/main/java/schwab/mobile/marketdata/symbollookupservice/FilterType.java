/*
 * Defines six fixed FilterType instances, one per string constant, kept in a shared map so
 * fromValue can map a string back to its instance; GetSymbolMatchesRequest carries an array of
 * them.
 */
package schwab.mobile.marketdata.symbollookupservice;

/**
 * Axis-style enumeration. On the wire it travels as its index in
 * JsonFilterTypeSerializer.enumValues.
 */
public class FilterType implements java.io.Serializable {
  public static final String _All = "All";
  public static final String _Bonds = "Bonds";
  public static final String _EquitiesEtfs = "EquitiesEtfs";
  public static final String _Options = "Options";
  public static final String _MutualFunds = "MutualFunds";
  public static final String _Equities = "Equities";

  /**
   * Must come before the constants, since each constructor adds itself here as the class
   * initializes.
   */
  private static java.util.HashMap _table_ = new java.util.HashMap();

  public static final FilterType All = new FilterType(_All);
  public static final FilterType Bonds = new FilterType(_Bonds);
  public static final FilterType EquitiesEtfs = new FilterType(_EquitiesEtfs);
  public static final FilterType Options = new FilterType(_Options);
  public static final FilterType MutualFunds = new FilterType(_MutualFunds);
  public static final FilterType Equities = new FilterType(_Equities);

  private String _value_;

  protected FilterType(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

  /**
   * Case-sensitive exact lookup: "EquitiesEtfs" returns EquitiesEtfs, "Equities" returns the
   * separate Equities instance, and null or an unknown name throws.
   */
  public static FilterType fromValue(String value) throws IllegalArgumentException {
    FilterType enumeration = (FilterType) _table_.get(value);
    if (enumeration == null) {
      throw new IllegalArgumentException();
    }
    return enumeration;
  }

  public String getValue() {
    return _value_;
  }

  /**
   * Keeps a deserialized value identical to its constant.
   */
  public Object readResolve() throws java.io.ObjectStreamException {
    return fromValue(_value_);
  }

  public String toString() {
    return _value_;
  }
}
