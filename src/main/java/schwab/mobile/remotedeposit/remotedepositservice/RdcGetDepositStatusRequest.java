/*
 * Request for deposit status, naming a client by a String id and an AccountType. Both fields are
 * optional at construction and can be changed through setters. equals requires the base request to
 * match and each field to be both null or equal; hashCode adds the hashes of the non-null fields
 * to the base hash.
 */
package schwab.mobile.remotedeposit.remotedepositservice;

public class RdcGetDepositStatusRequest  extends schwab.mobile.common.Request  implements java.io.Serializable {
    /**
     * Compared with String.equals, so case and surrounding spaces make two ids differ.
     */
    private java.lang.String clientId;
    private schwab.mobile.remotedeposit.remotedepositservice.AccountType accountType;

    public RdcGetDepositStatusRequest() {
    }

    public RdcGetDepositStatusRequest(
           java.lang.String clientId,
           schwab.mobile.remotedeposit.remotedepositservice.AccountType accountType) {
        this.clientId = clientId;
        this.accountType = accountType;
    }


    /**
     * Gets the clientId value for this RdcGetDepositStatusRequest.
     * 
     * @return clientId
     */
    public java.lang.String getClientId() {
        return clientId;
    }


    /**
     * Sets the clientId value for this RdcGetDepositStatusRequest.
     * 
     * @param clientId
     */
    public void setClientId(java.lang.String clientId) {
        this.clientId = clientId;
    }


    /**
     * Gets the accountType value for this RdcGetDepositStatusRequest.
     * 
     * @return accountType
     */
    public schwab.mobile.remotedeposit.remotedepositservice.AccountType getAccountType() {
        return accountType;
    }


    /**
     * Sets the accountType value for this RdcGetDepositStatusRequest.
     * 
     * @param accountType
     */
    public void setAccountType(schwab.mobile.remotedeposit.remotedepositservice.AccountType accountType) {
        this.accountType = accountType;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof RdcGetDepositStatusRequest)) return false;
        RdcGetDepositStatusRequest other = (RdcGetDepositStatusRequest) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Guard for cyclic graphs: if equals re-enters on this instance mid-comparison, it reports
        // true only for the same argument object rather than looping.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = super.equals(obj) && 
            ((this.clientId==null && other.getClientId()==null) || 
             (this.clientId!=null &&
              this.clientId.equals(other.getClientId()))) &&
            ((this.accountType==null && other.getAccountType()==null) || 
             (this.accountType!=null &&
              this.accountType.equals(other.getAccountType())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starting from the base hash mirrors equals, which also begins with super.equals, so
        // objects equal there also share this part of the hash.
        int _hashCode = super.hashCode();
        if (getClientId() != null) {
            _hashCode += getClientId().hashCode();
        }
        // Null fields contribute nothing, so a null accountType and one whose hash is 0 give the
        // same total.
        if (getAccountType() != null) {
            _hashCode += getAccountType().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
