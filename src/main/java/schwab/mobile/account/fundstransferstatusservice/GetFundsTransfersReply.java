/*
 * Carries the answer to a funds-transfer list query: an error passed to the base reply, a
 * timestamp and an array of transfers. Both equals and hashCode start from the base class result
 * and then add this class's two fields, so matching replies also need matching base state. Each
 * method is synchronized and guards against re-entry on the same instance.
 */
package schwab.mobile.account.fundstransferstatusservice;

public class GetFundsTransfersReply
    extends schwab.mobile.common.Reply implements
    java.io.Serializable {
  private java.util.Calendar updateTs;

  private FundsTransfer[] fundsTransfers;

  // Guards equals against endless recursion through cyclic references
  private java.lang.Object equalsCalc = null;

  // Guards hashCode against endless recursion through cyclic references
  private boolean hashCodeCalc = false;

  // Constructor
  public GetFundsTransfersReply() {
  }

  public GetFundsTransfersReply(schwab.mobile.common.Error error, java.util.Calendar updateTs,
      FundsTransfer[] fundsTransfers) {
    // The error goes to the base reply's constructor rather than into a field here.
    super(error);
    this.updateTs = updateTs;
    this.fundsTransfers = fundsTransfers;
  }

  public synchronized boolean equals(Object obj) {
    if (! (obj instanceof GetFundsTransfersReply)) {
      return false;
    }
    GetFundsTransfersReply other = (GetFundsTransfersReply) obj;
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
    // super.equals runs first, so a base mismatch ends the check. The timestamp uses
    // Calendar.equals, which also compares calendar settings such as time zone. The transfers
    // array is compared element by element through FundsTransfer.equals.
    _equals = super.equals(obj) &&
        ( (this.updateTs == null && other.getUpdateTs() == null) ||
         (this.updateTs != null &&
            this.updateTs.equals(other.getUpdateTs()))) &&
        ( (this.fundsTransfers == null && other.getFundsTransfers() == null) ||
         (this.fundsTransfers != null &&
          java.util.Arrays.equals(this.fundsTransfers, other.getFundsTransfers())));
    equalsCalc = null;
    return _equals;
  }

  public FundsTransfer[] getFundsTransfers() {
    return fundsTransfers;
  }

  public java.util.Calendar getUpdateTs() {
    return updateTs;
  }

  public synchronized int hashCode() {
    if (hashCodeCalc) {
      return 0;
    }
    hashCodeCalc = true;
    int _hashCode = super.hashCode();
    if (getUpdateTs() != null) {
      _hashCode += getUpdateTs().hashCode();
    }
    if (getFundsTransfers() != null) {
      for (int i = 0;
           i < java.lang.reflect.Array.getLength(getFundsTransfers());
           i++) {
        // Null entries add nothing, and the sum does not depend on element order.
        Object obj = java.lang.reflect.Array.get(getFundsTransfers(), i);
        if (obj != null &&
            !obj.getClass().isArray()) {
          _hashCode += obj.hashCode();
        }
      }
    }
    hashCodeCalc = false;
    return _hashCode;
  }

  public void setFundsTransfers(FundsTransfer[] fundsTransfers) {
    this.fundsTransfers = fundsTransfers;
  }

  public void setUpdateTs(java.util.Calendar updateTs) {
    this.updateTs = updateTs;
  }
}
