/*
 * Request sent to the enroll operation, adding one nullable Integer field to the base request;
 * equality and hashing extend the base versions by that field, with per-instance guards that cut
 * off cycles.
 */
package schwab.mobile.remotedeposit.remotedepositservice;

public class RdcEnrollRequest  extends schwab.mobile.common.Request  implements java.io.Serializable {
    public RdcEnrollRequest() {
    }

    public RdcEnrollRequest(
           java.lang.Integer accountMask) {
        this.accountMask = accountMask;
    }


    private java.lang.Integer accountMask;

    /**
     * Gets the accountMask value for this RdcEnrollRequest.
     * 
     * @return accountMask
     */
    public java.lang.Integer getAccountMask() {
        return accountMask;
    }


    /**
     * Sets the accountMask value for this RdcEnrollRequest.
     * 
     * @param accountMask
     */
    public void setAccountMask(java.lang.Integer accountMask) {
        this.accountMask = accountMask;
    }

    /**
     * Holds the argument of the equals call in progress on this instance; because equals is
     * synchronized, another thread cannot see or change this marker mid-call.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof RdcEnrollRequest)) return false;
        RdcEnrollRequest other = (RdcEnrollRequest) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two null fields match; a null on one side only fails, because the second branch needs
        // this side set and Integer.equals returns false for a null argument.
        _equals = super.equals(obj) && 
            ((this.accountMask==null && other.getAccountMask()==null) || 
             (this.accountMask!=null &&
              this.accountMask.equals(other.getAccountMask())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entered call during the same computation yields 0 instead of recursing, so a cycle
        // adds nothing for the repeated object.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getAccountMask() != null) {
            _hashCode += getAccountMask().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
