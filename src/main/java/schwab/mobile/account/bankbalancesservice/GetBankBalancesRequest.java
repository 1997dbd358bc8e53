/*
 * Carries the bank account identifier for a balances lookup on top of the Request base, with
 * equality and hashing that combine the base result with that identifier.
 */
package schwab.mobile.account.bankbalancesservice;

import java.io.Serializable;

import schwab.mobile.common.Request;

public class GetBankBalancesRequest  extends Request  implements Serializable {
    private String bankAcctId;

    public GetBankBalancesRequest() {
    	
    }

    /**
     * Only bankAcctId is set here; the base part comes from Request's no-argument constructor.
     */
    public GetBankBalancesRequest(
           String bankAcctId) {
           this.bankAcctId = bankAcctId;
    }


    /**
     * Gets the bankAcctId value for this GetBankBalancesRequest.
     * 
     * @return bankAcctId
     */
    public String getBankAcctId() {
        return bankAcctId;
    }


    /**
     * Sets the bankAcctId value for this GetBankBalancesRequest.
     * 
     * @param bankAcctId
     */
    public void setBankAcctId(String bankAcctId) {
        this.bankAcctId = bankAcctId;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetBankBalancesRequest)) return false;
        GetBankBalancesRequest other = (GetBankBalancesRequest) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A null bankAcctId matches only another null bankAcctId, and the base class must also
        // agree.
        _equals = super.equals(obj) && 
            ((this.bankAcctId==null && other.getBankAcctId()==null) || 
             (this.bankAcctId!=null &&
              this.bankAcctId.equals(other.getBankAcctId())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // Returns 0 for a call that re-enters while this instance's hash is already being
        // computed, which stops a cycle.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The result is the base hash plus the identifier's String hash, or the base hash alone
        // when bankAcctId is null.
        int _hashCode = super.hashCode();
        if (getBankAcctId() != null) {
            _hashCode += getBankAcctId().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
