/*
 * Carries the result of a bank balances lookup: an error held by the Reply base, an update
 * timestamp, an account nickname and two nested detail objects. It is filled either by the
 * five-argument constructor or by the empty constructor followed by setters. equals and hashCode
 * combine the base class result with every field here, and each keeps a per-instance flag so a
 * cycle back to this object ends early instead of recursing.
 */
package schwab.mobile.account.bankbalancesservice;

import java.io.Serializable;
import java.util.Calendar;

import schwab.mobile.common.Reply;

public class GetBankBalancesReply  extends Reply  implements Serializable {
    private Calendar updateTs;

    private String acctNickNm;

    private DepositDetails depositDetails;

    private OclDetails oclDetails;

    /**
     * Leaves all four fields null so the object can be built empty and filled through the setters
     * afterward.
     */
    public GetBankBalancesReply() {
    	
    }

    public GetBankBalancesReply(
           schwab.mobile.common.Error error,
           Calendar updateTs,
           String acctNickNm,
           DepositDetails depositDetails,
           OclDetails oclDetails) {
        // The error goes to the Reply constructor, so the base class stores it and takes part in
        // equality through super.equals and super.hashCode.
        super(
            error);
        this.updateTs = updateTs;
        this.acctNickNm = acctNickNm;
        this.depositDetails = depositDetails;
        this.oclDetails = oclDetails;
    }

    /**
     * Gets the updateTs value for this GetBankBalancesReply.
     * 
     * @return updateTs
     */
    public Calendar getUpdateTs() {
        return updateTs;
    }

    /**
     * Sets the updateTs value for this GetBankBalancesReply.
     * 
     * @param updateTs
     */
    public void setUpdateTs(Calendar updateTs) {
        this.updateTs = updateTs;
    }

    /**
     * Gets the acctNickNm value for this GetBankBalancesReply.
     * 
     * @return acctNickNm
     */
    public String getAcctNickNm() {
        return acctNickNm;
    }

    /**
     * Sets the acctNickNm value for this GetBankBalancesReply.
     * 
     * @param acctNickNm
     */
    public void setAcctNickNm(String acctNickNm) {
        this.acctNickNm = acctNickNm;
    }

    /**
     * Gets the depositDetails value for this GetBankBalancesReply.
     * 
     * @return depositDetails
     */
    public DepositDetails getDepositDetails() {
        return depositDetails;
    }

    /**
     * Sets the depositDetails value for this GetBankBalancesReply.
     * 
     * @param depositDetails
     */
    public void setDepositDetails(DepositDetails depositDetails) {
        this.depositDetails = depositDetails;
    }

    /**
     * Gets the oclDetails value for this GetBankBalancesReply.
     * 
     * @return oclDetails
     */
    public OclDetails getOclDetails() {
        return oclDetails;
    }

    /**
     * Sets the oclDetails value for this GetBankBalancesReply.
     * 
     * @param oclDetails
     */
    public void setOclDetails(OclDetails oclDetails) {
        this.oclDetails = oclDetails;
    }

    /**
     * Holds the object under comparison while an equals call on this instance is running; null
     * means no comparison is in progress.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetBankBalancesReply)) return false;
        GetBankBalancesReply other = (GetBankBalancesReply) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A re-entrant call, reached when nested fields lead back here, answers by identity with
        // the object already being compared, which ends the recursion.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // True only when the base class agrees and each field is either null on both sides or
        // equal by its own equals; null on one side only gives false.
        _equals = super.equals(obj) && 
            ((this.updateTs==null && other.getUpdateTs()==null) || 
             (this.updateTs!=null &&
              this.updateTs.equals(other.getUpdateTs()))) &&
            ((this.acctNickNm==null && other.getAcctNickNm()==null) || 
             (this.acctNickNm!=null &&
              this.acctNickNm.equals(other.getAcctNickNm()))) &&
            ((this.depositDetails==null && other.getDepositDetails()==null) || 
             (this.depositDetails!=null &&
              this.depositDetails.equals(other.getDepositDetails()))) &&
            ((this.oclDetails==null && other.getOclDetails()==null) || 
             (this.oclDetails!=null &&
              this.oclDetails.equals(other.getOclDetails())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs on this instance so a cycle back here adds 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Adds each non-null field's hash to the base hash, so int overflow wraps; with only
        // acctNickNm set the result is super.hashCode() plus acctNickNm.hashCode().
        int _hashCode = super.hashCode();
        if (getUpdateTs() != null) {
            _hashCode += getUpdateTs().hashCode();
        }
        if (getAcctNickNm() != null) {
            _hashCode += getAcctNickNm().hashCode();
        }
        if (getDepositDetails() != null) {
            _hashCode += getDepositDetails().hashCode();
        }
        if (getOclDetails() != null) {
            _hashCode += getOclDetails().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
