/*
 * Reply of the deposit-status call: an optional last-deposit summary, an array of per-deposit
 * statuses and a timestamp kept as a plain String. Fields are set through the full constructor or
 * the setters and handed back as stored, so callers share the same array reference. equals and
 * hashCode combine the base reply's result with every field, comparing the array element by
 * element and summing its element hashes, under per-instance recursion guards.
 */
package schwab.mobile.remotedeposit.remotedepositservice;

public class RdcGetDepositStatusReply  extends schwab.mobile.common.Reply  implements java.io.Serializable {
    private schwab.mobile.remotedeposit.remotedepositservice.LastDepositStatus lastDeposit;
    /**
     * The getter and setter pass this array by reference, so changing an element through either
     * side changes this reply's equality and hash.
     */
    private schwab.mobile.remotedeposit.remotedepositservice.DepositStatus[] depositStatusCollection;
    /**
     * Kept as text and never parsed here, so equality is an exact string match; two spellings of
     * the same moment compare unequal.
     */
    private java.lang.String updateTimeStamp;

    public RdcGetDepositStatusReply() {
    }

    public RdcGetDepositStatusReply(
           schwab.mobile.common.Error error,
           schwab.mobile.remotedeposit.remotedepositservice.LastDepositStatus lastDeposit,
           schwab.mobile.remotedeposit.remotedepositservice.DepositStatus[] depositStatusCollection,
           java.lang.String updateTimeStamp) {
        super(
            error);
        this.lastDeposit = lastDeposit;
        this.depositStatusCollection = depositStatusCollection;
        this.updateTimeStamp = updateTimeStamp;
    }


    /**
     * Gets the lastDeposit value for this RdcGetDepositStatusReply.
     * 
     * @return lastDeposit
     */
    public schwab.mobile.remotedeposit.remotedepositservice.LastDepositStatus getLastDeposit() {
        return lastDeposit;
    }


    /**
     * Sets the lastDeposit value for this RdcGetDepositStatusReply.
     * 
     * @param lastDeposit
     */
    public void setLastDeposit(schwab.mobile.remotedeposit.remotedepositservice.LastDepositStatus lastDeposit) {
        this.lastDeposit = lastDeposit;
    }


    /**
     * Gets the depositStatusCollection value for this RdcGetDepositStatusReply.
     * 
     * @return depositStatusCollection
     */
    public schwab.mobile.remotedeposit.remotedepositservice.DepositStatus[] getDepositStatusCollection() {
        return depositStatusCollection;
    }


    /**
     * Sets the depositStatusCollection value for this RdcGetDepositStatusReply.
     * 
     * @param depositStatusCollection
     */
    public void setDepositStatusCollection(schwab.mobile.remotedeposit.remotedepositservice.DepositStatus[] depositStatusCollection) {
        this.depositStatusCollection = depositStatusCollection;
    }


    /**
     * Gets the updateTimeStamp value for this RdcGetDepositStatusReply.
     * 
     * @return updateTimeStamp
     */
    public java.lang.String getUpdateTimeStamp() {
        return updateTimeStamp;
    }


    /**
     * Sets the updateTimeStamp value for this RdcGetDepositStatusReply.
     * 
     * @param updateTimeStamp
     */
    public void setUpdateTimeStamp(java.lang.String updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof RdcGetDepositStatusReply)) return false;
        RdcGetDepositStatusReply other = (RdcGetDepositStatusReply) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The array goes through Arrays.equals, which checks length and then each pair of elements
        // with their equals; two arrays holding the same two statuses in swapped order compare
        // unequal.
        _equals = super.equals(obj) && 
            ((this.lastDeposit==null && other.getLastDeposit()==null) || 
             (this.lastDeposit!=null &&
              this.lastDeposit.equals(other.getLastDeposit()))) &&
            ((this.depositStatusCollection==null && other.getDepositStatusCollection()==null) || 
             (this.depositStatusCollection!=null &&
              java.util.Arrays.equals(this.depositStatusCollection, other.getDepositStatusCollection()))) &&
            ((this.updateTimeStamp==null && other.getUpdateTimeStamp()==null) || 
             (this.updateTimeStamp!=null &&
              this.updateTimeStamp.equals(other.getUpdateTimeStamp())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // Returns 0 when called again while this instance's hash is still being built, which ends
        // cycles through nested objects.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getLastDeposit() != null) {
            _hashCode += getLastDeposit().hashCode();
        }
        // Element hashes are added, skipping null elements and any element that is itself an
        // array; addition ignores order, so [a, b] and [b, a] hash alike, which still agrees with
        // equals.
        if (getDepositStatusCollection() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getDepositStatusCollection());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getDepositStatusCollection(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getUpdateTimeStamp() != null) {
            _hashCode += getUpdateTimeStamp().hashCode();
        }
        // Clearing the flag lets the next call compute a full hash again; nothing is cached
        // between calls.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
