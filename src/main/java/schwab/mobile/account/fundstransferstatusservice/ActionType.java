/*
 * Represents four action kinds as shared instances, each stored in a static map by its string
 * value when constructed. Strings map back through fromValue, which fromString also uses. Since
 * equals tests identity, readResolve returns the registered instance after deserialization so
 * comparisons keep working.
 */
package schwab.mobile.account.fundstransferstatusservice;

public class ActionType implements java.io.Serializable {
  public static final String _Update = "Update";

  public static final String _Call = "Call";

  public static final String _None = "None";

  public static final String _CancelOnly = "CancelOnly";

  // Must be initialized before the instances below, which register themselves here
  private static java.util.HashMap _table_ = new java.util.HashMap();

  public static final ActionType Update = new ActionType(_Update);

  public static final ActionType Call = new ActionType(_Call);

  public static final ActionType None = new ActionType(_None);

  public static final ActionType CancelOnly = new ActionType(_CancelOnly);

  private String _value_;

  // Constructor
  protected ActionType(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

  public static ActionType fromValue(String value)
      throws IllegalArgumentException {
    ActionType enumeration = (ActionType) _table_.get(value);
    if (enumeration == null) {
      throw new IllegalArgumentException();
    }
    return enumeration;
  }

  public static ActionType fromString(String value)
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
    // Without this, a deserialized copy would be a separate object, and equals would report it
    // unequal to ActionType.Update even when it carries "Update".
    return fromValue(_value_);
  }

  public boolean equals(Object obj) {
    return obj == this;
  }

  public String toString() {
    return _value_;
  }
}
