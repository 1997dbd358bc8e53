package schwab.mobile.account.bankbalancesservice;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Mutable holder of the amounts and dates in the oclDetails block. Nothing checks how the amounts
 * relate, for example that availCredit stays within creditLimit. Each value is stored as given,
 * and any of them may be null.
 */
public class OclDetails implements Serializable {
    private BigDecimal curBal;

    private BigDecimal availCredit;

    private BigDecimal creditLimit;

    /**
     * Kept as text, not parsed. Equality compares the exact characters, so one date written in two
     * formats counts as two values.
     */
    private String paymentDueDt;

    private BigDecimal paymentDueAmt;

    private BigDecimal lateCharges;

    private BigDecimal loanFees;

    private String lastPaymentDt;

    private BigDecimal lastPaymentAmt;

    private BigDecimal intPaidYtd;

    private BigDecimal payoffAmt;

    public OclDetails() {
    }

    /**
     * Eleven arguments in a fixed order, several of the same type. Swapping two BigDecimal
     * arguments compiles and is stored without notice.
     */
    public OclDetails(
           BigDecimal curBal,
           BigDecimal availCredit,
           BigDecimal creditLimit,
           String paymentDueDt,
           BigDecimal paymentDueAmt,
           BigDecimal lateCharges,
           BigDecimal loanFees,
           String lastPaymentDt,
           BigDecimal lastPaymentAmt,
           BigDecimal intPaidYtd,
           BigDecimal payoffAmt) {
           this.curBal = curBal;
           this.availCredit = availCredit;
           this.creditLimit = creditLimit;
           this.paymentDueDt = paymentDueDt;
           this.paymentDueAmt = paymentDueAmt;
           this.lateCharges = lateCharges;
           this.loanFees = loanFees;
           this.lastPaymentDt = lastPaymentDt;
           this.lastPaymentAmt = lastPaymentAmt;
           this.intPaidYtd = intPaidYtd;
           this.payoffAmt = payoffAmt;
    }

    /**
     * Gets the availCredit value for this OclDetails.
     * 
     * @return availCredit
     */
    public BigDecimal getAvailCredit() {
        return availCredit;
    }


    /**
     * Sets the availCredit value for this OclDetails.
     * 
     * @param availCredit
     */
    public void setAvailCredit(BigDecimal availCredit) {
        this.availCredit = availCredit;
    }


    /**
     * Gets the creditLimit value for this OclDetails.
     * 
     * @return creditLimit
     */
    public BigDecimal getCreditLimit() {
        return creditLimit;
    }


    /**
     * Sets the creditLimit value for this OclDetails.
     * 
     * @param creditLimit
     */
    public void setCreditLimit(BigDecimal creditLimit) {
        this.creditLimit = creditLimit;
    }


    /**
     * Gets the curBal value for this OclDetails.
     * 
     * @return curBal
     */
    public BigDecimal getCurBal() {
        return curBal;
    }


    /**
     * Sets the curBal value for this OclDetails.
     * 
     * @param curBal
     */
    public void setCurBal(BigDecimal curBal) {
        this.curBal = curBal;
    }


    /**
     * Gets the intPaidYtd value for this OclDetails.
     * 
     * @return intPaidYtd
     */
    public BigDecimal getIntPaidYtd() {
        return intPaidYtd;
    }


    /**
     * Sets the intPaidYtd value for this OclDetails.
     * 
     * @param intPaidYtd
     */
    public void setIntPaidYtd(BigDecimal intPaidYtd) {
        this.intPaidYtd = intPaidYtd;
    }


    /**
     * Gets the lastPaymentAmt value for this OclDetails.
     * 
     * @return lastPaymentAmt
     */
    public BigDecimal getLastPaymentAmt() {
        return lastPaymentAmt;
    }


    /**
     * Sets the lastPaymentAmt value for this OclDetails.
     * 
     * @param lastPaymentAmt
     */
    public void setLastPaymentAmt(BigDecimal lastPaymentAmt) {
        this.lastPaymentAmt = lastPaymentAmt;
    }


    /**
     * Gets the lastPaymentDt value for this OclDetails.
     * 
     * @return lastPaymentDt
     */
    public String getLastPaymentDt() {
        return lastPaymentDt;
    }


    /**
     * Sets the lastPaymentDt value for this OclDetails.
     * 
     * @param lastPaymentDt
     */
    public void setLastPaymentDt(String lastPaymentDt) {
        this.lastPaymentDt = lastPaymentDt;
    }


    /**
     * Gets the lateCharges value for this OclDetails.
     * 
     * @return lateCharges
     */
    public BigDecimal getLateCharges() {
        return lateCharges;
    }


    /**
     * Sets the lateCharges value for this OclDetails.
     * 
     * @param lateCharges
     */
    public void setLateCharges(BigDecimal lateCharges) {
        this.lateCharges = lateCharges;
    }


    /**
     * Gets the loanFees value for this OclDetails.
     * 
     * @return loanFees
     */
    public BigDecimal getLoanFees() {
        return loanFees;
    }


    /**
     * Sets the loanFees value for this OclDetails.
     * 
     * @param loanFees
     */
    public void setLoanFees(BigDecimal loanFees) {
        this.loanFees = loanFees;
    }


    /**
     * Gets the paymentDueAmt value for this OclDetails.
     * 
     * @return paymentDueAmt
     */
    public BigDecimal getPaymentDueAmt() {
        return paymentDueAmt;
    }


    /**
     * Sets the paymentDueAmt value for this OclDetails.
     * 
     * @param paymentDueAmt
     */
    public void setPaymentDueAmt(BigDecimal paymentDueAmt) {
        this.paymentDueAmt = paymentDueAmt;
    }


    /**
     * Gets the paymentDueDt value for this OclDetails.
     * 
     * @return paymentDueDt
     */
    public String getPaymentDueDt() {
        return paymentDueDt;
    }


    /**
     * Sets the paymentDueDt value for this OclDetails.
     * 
     * @param paymentDueDt
     */
    public void setPaymentDueDt(String paymentDueDt) {
        this.paymentDueDt = paymentDueDt;
    }


    /**
     * Gets the payoffAmt value for this OclDetails.
     * 
     * @return payoffAmt
     */
    public BigDecimal getPayoffAmt() {
        return payoffAmt;
    }


    /**
     * Sets the payoffAmt value for this OclDetails.
     * 
     * @param payoffAmt
     */
    public void setPayoffAmt(BigDecimal payoffAmt) {
        this.payoffAmt = payoffAmt;
    }

    /**
     * Holds the object under comparison only while equals runs on this instance, so a nested call
     * that returns here ends instead of recursing.
     */
    private Object __equalsCalc = null;
    /**
     * Synchronized so the guard field serves one call at a time.
     */
    public synchronized boolean equals(Object obj) {
        // Null fails instanceof and returns false.
        if (!(obj instanceof OclDetails)) return false;
        OclDetails other = (OclDetails) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // During a comparison, a reentrant call answers by identity alone.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Both null or equal by equals. BigDecimal equality includes scale, so payoffAmt 100.00
        // against 100.0 is unequal, though compareTo would call them the same. The two date
        // strings must match character for character.
        _equals = ((this.curBal==null && other.getCurBal()==null) || 
             (this.curBal!=null &&
              this.curBal.equals(other.getCurBal()))) &&
            ((this.availCredit==null && other.getAvailCredit()==null) || 
             (this.availCredit!=null &&
              this.availCredit.equals(other.getAvailCredit()))) &&
            ((this.creditLimit==null && other.getCreditLimit()==null) || 
             (this.creditLimit!=null &&
              this.creditLimit.equals(other.getCreditLimit()))) &&
            ((this.paymentDueDt==null && other.getPaymentDueDt()==null) || 
             (this.paymentDueDt!=null &&
              this.paymentDueDt.equals(other.getPaymentDueDt()))) &&
            ((this.paymentDueAmt==null && other.getPaymentDueAmt()==null) || 
             (this.paymentDueAmt!=null &&
              this.paymentDueAmt.equals(other.getPaymentDueAmt()))) &&
            ((this.lateCharges==null && other.getLateCharges()==null) || 
             (this.lateCharges!=null &&
              this.lateCharges.equals(other.getLateCharges()))) &&
            ((this.loanFees==null && other.getLoanFees()==null) || 
             (this.loanFees!=null &&
              this.loanFees.equals(other.getLoanFees()))) &&
            ((this.lastPaymentDt==null && other.getLastPaymentDt()==null) || 
             (this.lastPaymentDt!=null &&
              this.lastPaymentDt.equals(other.getLastPaymentDt()))) &&
            ((this.lastPaymentAmt==null && other.getLastPaymentAmt()==null) || 
             (this.lastPaymentAmt!=null &&
              this.lastPaymentAmt.equals(other.getLastPaymentAmt()))) &&
            ((this.intPaidYtd==null && other.getIntPaidYtd()==null) || 
             (this.intPaidYtd!=null &&
              this.intPaidYtd.equals(other.getIntPaidYtd()))) &&
            ((this.payoffAmt==null && other.getPayoffAmt()==null) || 
             (this.payoffAmt!=null &&
              this.payoffAmt.equals(other.getPayoffAmt())));
        // Cleared so later calls compare fields again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode runs on this instance.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            // A reentrant call contributes 0, ending any cycle.
            return 0;
        }
        __hashCodeCalc = true;
        // With all eleven fields null, the hash is 1.
        int _hashCode = 1;
        if (getCurBal() != null) {
            // The hash is a sum of field hashes, so order does not matter: curBal and availCredit
            // exchanging values leaves it unchanged. It stays consistent with equals, since
            // BigDecimal's hash also depends on scale.
            _hashCode += getCurBal().hashCode();
        }
        if (getAvailCredit() != null) {
            _hashCode += getAvailCredit().hashCode();
        }
        if (getCreditLimit() != null) {
            _hashCode += getCreditLimit().hashCode();
        }
        if (getPaymentDueDt() != null) {
            _hashCode += getPaymentDueDt().hashCode();
        }
        if (getPaymentDueAmt() != null) {
            _hashCode += getPaymentDueAmt().hashCode();
        }
        if (getLateCharges() != null) {
            _hashCode += getLateCharges().hashCode();
        }
        if (getLoanFees() != null) {
            _hashCode += getLoanFees().hashCode();
        }
        if (getLastPaymentDt() != null) {
            _hashCode += getLastPaymentDt().hashCode();
        }
        if (getLastPaymentAmt() != null) {
            _hashCode += getLastPaymentAmt().hashCode();
        }
        if (getIntPaidYtd() != null) {
            _hashCode += getIntPaidYtd().hashCode();
        }
        if (getPayoffAmt() != null) {
            _hashCode += getPayoffAmt().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
