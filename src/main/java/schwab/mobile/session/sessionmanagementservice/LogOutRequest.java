/*
 * Represents a log-out request that adds no fields to Request and has only the implicit
 * no-argument constructor. Equality and hashing come from Request, behind this package's re-entry
 * guards.
 */
package schwab.mobile.session.sessionmanagementservice;

import java.io.Serializable;

import schwab.mobile.common.Request;

public class LogOutRequest
  extends Request
  implements Serializable
{
  private Object __equalsCalc = null;
  private boolean __hashCodeCalc = false;
  
  public synchronized boolean equals(Object other)
  {
    boolean result = false;
    if ((other instanceof LogOutRequest))
    {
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
      // Needs the other object to be a LogOutRequest, then rests entirely on Request.equals.
      result = super.equals(other);
      this.__equalsCalc = null;
    }
    return result;
  }
  
  public synchronized int hashCode()
  {
    // guards against endless recursion through cyclic references
    if (this.__hashCodeCalc) {
      return 0;
    }
    this.__hashCodeCalc = true;
    int hash = super.hashCode();
    this.__hashCodeCalc = false;
    return hash;
  }
}
