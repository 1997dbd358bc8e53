/*
 * Holds an asset's name and symbol, with value-based equality and hashing over those two strings.
 * Both methods are guarded by the same synchronized re-entry flags as the other value classes in
 * this package.
 */
package schwab.mobile.session.sessionmanagementservice;

import java.io.Serializable;

public class CustomerAsset
  implements Serializable
{
  private String assetName;
  private String assetSymbol;
  private Object __equalsCalc = null;
  private boolean __hashCodeCalc = false;
  
  public CustomerAsset() {}
  
  public CustomerAsset(String assetName, String assetSymbol)
  {
    this.assetName = assetName;
    this.assetSymbol = assetSymbol;
  }
  
  public synchronized boolean equals(Object other)
  {
    boolean result = false;
    if ((other instanceof CustomerAsset))
    {
      CustomerAsset asset = (CustomerAsset)other;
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
      // Equal when name and symbol each match; two nulls count as a match, and a null against a
      // non-null value counts as a mismatch.
      result = (((this.assetName == null) && (asset.getAssetName() == null)) || ((this.assetName != null) && (this.assetName.equals(asset.getAssetName()))))
        && (((this.assetSymbol == null) && (asset.getAssetSymbol() == null)) || ((this.assetSymbol != null) && (this.assetSymbol.equals(asset.getAssetSymbol()))));
      this.__equalsCalc = null;
    }
    return result;
  }
  
  public String getAssetName()
  {
    return this.assetName;
  }
  
  public String getAssetSymbol()
  {
    return this.assetSymbol;
  }
  
  public synchronized int hashCode()
  {
    // guards against endless recursion through cyclic references
    if (this.__hashCodeCalc) {
      return 0;
    }
    this.__hashCodeCalc = true;
    // Sum of 1 and the hashes of the non-null strings; swapping the name and symbol values gives
    // the same hash, which equals still tells apart.
    int hash = 1;
    if (getAssetName() != null) {
      hash += getAssetName().hashCode();
    }
    if (getAssetSymbol() != null) {
      hash += getAssetSymbol().hashCode();
    }
    this.__hashCodeCalc = false;
    return hash;
  }
  
  public void setAssetName(String assetName)
  {
    this.assetName = assetName;
  }
  
  public void setAssetSymbol(String assetSymbol)
  {
    this.assetSymbol = assetSymbol;
  }
}
