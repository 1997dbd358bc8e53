/*
 * Holds one key and value string pair, the element type of a log-in reply's properties array.
 * Equality and hashing cover both strings and are guarded by this package's re-entry flags.
 */
package schwab.mobile.session.sessionmanagementservice;

import java.io.Serializable;

public class Property
  implements Serializable
{
  /**
   * Holds the property being compared while equals runs, so a nested call on this instance
   * compares by identity.
   */
  private Object __equalsCalc = null;
  private boolean __hashCodeCalc = false;
  private String key;
  private String value;
  
  public Property() {}
  
  public Property(String key, String value)
  {
    this.key = key;
    this.value = value;
  }
  
  public synchronized boolean equals(Object other)
  {
    boolean result = false;
    if ((other instanceof Property))
    {
      Property property = (Property)other;
      if (other == null) {
        return false;
      }
      if (this == other) {
        return true;
      }
      // guards against endless recursion through cyclic references
      if (this.__equalsCalc != null) {
        return this.__equalsCalc == other;
      }
      this.__equalsCalc = other;
      // Key and value must each be null on both sides or equal, so a property with both parts null
      // equals only another all-null property.
      result = (((this.key == null) && (property.getKey() == null)) || ((this.key != null) && (this.key.equals(property.getKey()))))
        && (((this.value == null) && (property.getValue() == null)) || ((this.value != null) && (this.value.equals(property.getValue()))));
      this.__equalsCalc = null;
    }
    return result;
  }
  
  public String getKey()
  {
    return this.key;
  }
  
  public String getValue()
  {
    return this.value;
  }
  
  public synchronized int hashCode()
  {
    // guards against endless recursion through cyclic references
    if (this.__hashCodeCalc) {
      return 0;
    }
    this.__hashCodeCalc = true;
    // Adds the two hashes to 1, and each null part adds nothing. Swapping key and value gives the
    // same hash: key a with value b hashes like key b with value a, yet equals tells them apart.
    int hash = 1;
    if (getKey() != null) {
      hash += getKey().hashCode();
    }
    if (getValue() != null) {
      hash += getValue().hashCode();
    }
    this.__hashCodeCalc = false;
    return hash;
  }
  
  public void setKey(String key)
  {
    this.key = key;
  }
  
  public void setValue(String value)
  {
    this.value = value;
  }
}
