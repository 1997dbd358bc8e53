/*
 * Represents the funds-transfer list query, which declares no fields beyond what the base Request
 * holds. Its equals and hashCode defer entirely to the base class, wrapped in the same
 * synchronized re-entry guards the other beans use.
 */
package schwab.mobile.account.fundstransferstatusservice;

import schwab.mobile.common.Request;

public class GetFundsTransfersRequest
    extends Request implements
    java.io.Serializable {
  // Guards equals against endless recursion through cyclic references
  private java.lang.Object equalsCalc = null;

  // Guards hashCode against endless recursion through cyclic references
  private boolean hashCodeCalc = false;

  // Constructor
  public GetFundsTransfersRequest() {
  }

  public synchronized boolean equals(Object obj) {
    if (! (obj instanceof GetFundsTransfersRequest)) {
      return false;
    }
	GetFundsTransfersRequest other = (GetFundsTransfersRequest) obj;
    if (obj == null) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    if (equalsCalc != null) {
      return (equalsCalc == obj);
    }
    equalsCalc = obj;
    boolean _equals;
    // Equality rests wholly on the base class, since this class adds no state to compare.
    _equals = super.equals(obj);
    equalsCalc = null;
    return _equals;
  }

  public synchronized int hashCode() {
    if (hashCodeCalc) {
      return 0;
    }
    hashCodeCalc = true;
    int _hashCode = super.hashCode();
    hashCodeCalc = false;
    return _hashCode;
  }
}
