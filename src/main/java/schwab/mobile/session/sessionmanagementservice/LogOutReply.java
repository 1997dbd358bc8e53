/*
 * Represents a log-out reply that adds no fields to Reply. Its equals and hashCode wrap the Reply
 * versions in the same synchronized re-entry guards used by the other classes here.
 */
package schwab.mobile.session.sessionmanagementservice;

import java.io.Serializable;

import schwab.mobile.common.Reply;

public class LogOutReply
  extends Reply
  implements Serializable
{
  private Object __equalsCalc = null;
  private boolean __hashCodeCalc = false;
  
  public LogOutReply() {}
  
  /**
   * Only forwards the error to the Reply constructor.
   */
  public LogOutReply(schwab.mobile.common.Error e)
  {
    super(e);
  }
  
  public synchronized boolean equals(Object other)
  {
    boolean result = false;
    if ((other instanceof LogOutReply))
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
      // With no fields of its own, equality is decided wholly by Reply once the other object is
      // known to be a LogOutReply.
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
