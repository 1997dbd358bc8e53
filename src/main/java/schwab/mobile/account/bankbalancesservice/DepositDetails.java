package schwab.mobile.account.bankbalancesservice;

import java.io.Serializable;
import java.math.BigDecimal;

import schwab.mobile.common.CurrencyHolder;

/**
 * Mutable holder of deposit figures. Every field may be null, and the constructors and setters
 * store values as given without any check. Equality and hash cover all eight fields, so changing
 * one after the object is placed in a hash-based collection leaves it filed under the old hash.
 */
public class DepositDetails implements Serializable {
    private BigDecimal totBal;

    private BigDecimal availBal;

    private CurrencyHolder totPendTrans;

    private BigDecimal intEarnedThisPeriod;

    private BigDecimal intPaidYtd;

    private BigDecimal intPaidPrevYr;

    private BigDecimal intRt;

    private BigDecimal annPctYield;

    public DepositDetails() {
    }

    /**
     * Each argument goes to the field of the same name, and a null argument stays null.
     */
    public DepositDetails(
            BigDecimal totBal,
            BigDecimal availBal,
            CurrencyHolder totPendTrans,
            BigDecimal intEarnedThisPeriod,
            BigDecimal intPaidYtd,
            BigDecimal intPaidPrevYr,
            BigDecimal intRt,
            BigDecimal annPctYield) {
           this.totBal = totBal;
           this.availBal = availBal;
           this.totPendTrans = totPendTrans;
           this.intEarnedThisPeriod = intEarnedThisPeriod;
           this.intPaidYtd = intPaidYtd;
           this.intPaidPrevYr = intPaidPrevYr;
           this.intRt = intRt;
           this.annPctYield = annPctYield;
    }


    /**
     * Gets the annPctYield value for this DepositDetails.
     * 
     * @return annPctYield
     */
    public BigDecimal getAnnPctYield() {
        return annPctYield;
    }


    /**
     * Sets the annPctYield value for this DepositDetails.
     * 
     * @param annPctYield
     */
    public void setAnnPctYield(BigDecimal annPctYield) {
        this.annPctYield = annPctYield;
    }


    /**
     * Gets the availBal value for this DepositDetails.
     * 
     * @return availBal
     */
    public BigDecimal getAvailBal() {
        return availBal;
    }


    /**
     * Sets the availBal value for this DepositDetails.
     * 
     * @param availBal
     */
    public void setAvailBal(BigDecimal availBal) {
        this.availBal = availBal;
    }


    /**
     * Gets the intEarnedThisPeriod value for this DepositDetails.
     * 
     * @return intEarnedThisPeriod
     */
    public BigDecimal getIntEarnedThisPeriod() {
        return intEarnedThisPeriod;
    }


    /**
     * Sets the intEarnedThisPeriod value for this DepositDetails.
     * 
     * @param intEarnedThisPeriod
     */
    public void setIntEarnedThisPeriod(BigDecimal intEarnedThisPeriod) {
        this.intEarnedThisPeriod = intEarnedThisPeriod;
    }


    /**
     * Gets the intPaidPrevYr value for this DepositDetails.
     * 
     * @return intPaidPrevYr
     */
    public BigDecimal getIntPaidPrevYr() {
        return intPaidPrevYr;
    }


    /**
     * Sets the intPaidPrevYr value for this DepositDetails.
     * 
     * @param intPaidPrevYr
     */
    public void setIntPaidPrevYr(BigDecimal intPaidPrevYr) {
        this.intPaidPrevYr = intPaidPrevYr;
    }


    /**
     * Gets the intPaidYtd value for this DepositDetails.
     * 
     * @return intPaidYtd
     */
    public BigDecimal getIntPaidYtd() {
        return intPaidYtd;
    }


    /**
     * Sets the intPaidYtd value for this DepositDetails.
     * 
     * @param intPaidYtd
     */
    public void setIntPaidYtd(BigDecimal intPaidYtd) {
        this.intPaidYtd = intPaidYtd;
    }


    /**
     * Gets the intRt value for this DepositDetails.
     * 
     * @return intRt
     */
    public BigDecimal getIntRt() {
        return intRt;
    }


    /**
     * Sets the intRt value for this DepositDetails.
     * 
     * @param intRt
     */
    public void setIntRt(BigDecimal intRt) {
        this.intRt = intRt;
    }


    /**
     * Gets the totBal value for this DepositDetails.
     * 
     * @return totBal
     */
    public BigDecimal getTotBal() {
        return totBal;
    }


    /**
     * Sets the totBal value for this DepositDetails.
     * 
     * @param totBal
     */
    public void setTotBal(BigDecimal totBal) {
        this.totBal = totBal;
    }


    /**
     * Gets the totPendTrans value for this DepositDetails.
     * 
     * @return totPendTrans
     */
    public CurrencyHolder getTotPendTrans() {
        return totPendTrans;
    }


    /**
     * Sets the totPendTrans value for this DepositDetails.
     * 
     * @param totPendTrans
     */
    public void setTotPendTrans(CurrencyHolder totPendTrans) {
        this.totPendTrans = totPendTrans;
    }

    /**
     * This is non-null only while an equals call on this instance is running. It holds the object
     * under comparison, so a nested call that comes back here ends instead of recursing.
     */
    private Object __equalsCalc = null;
    /**
     * Synchronized because the guard field is per-instance state. Without the lock, two threads
     * comparing the same object could see each other's guard.
     */
    public synchronized boolean equals(Object obj) {
        // A null argument fails instanceof, so it returns false here.
        if (!(obj instanceof DepositDetails)) return false;
        DepositDetails other = (DepositDetails) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A reentrant call during a comparison answers by identity with the object already being
        // compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Fields count as equal when both are null or both match by equals. For BigDecimal that
        // includes scale, so 2.5 and 2.50 are not equal here.
        _equals = ((this.totBal==null && other.getTotBal()==null) || 
             (this.totBal!=null &&
              this.totBal.equals(other.getTotBal()))) &&
            ((this.availBal==null && other.getAvailBal()==null) || 
             (this.availBal!=null &&
              this.availBal.equals(other.getAvailBal()))) &&
            ((this.totPendTrans==null && other.getTotPendTrans()==null) || 
             (this.totPendTrans!=null &&
              this.totPendTrans.equals(other.getTotPendTrans()))) &&
            ((this.intEarnedThisPeriod==null && other.getIntEarnedThisPeriod()==null) || 
             (this.intEarnedThisPeriod!=null &&
              this.intEarnedThisPeriod.equals(other.getIntEarnedThisPeriod()))) &&
            ((this.intPaidYtd==null && other.getIntPaidYtd()==null) || 
             (this.intPaidYtd!=null &&
              this.intPaidYtd.equals(other.getIntPaidYtd()))) &&
            ((this.intPaidPrevYr==null && other.getIntPaidPrevYr()==null) || 
             (this.intPaidPrevYr!=null &&
              this.intPaidPrevYr.equals(other.getIntPaidPrevYr()))) &&
            ((this.intRt==null && other.getIntRt()==null) || 
             (this.intRt!=null &&
              this.intRt.equals(other.getIntRt()))) &&
            ((this.annPctYield==null && other.getAnnPctYield()==null) || 
             (this.annPctYield!=null &&
              this.annPctYield.equals(other.getAnnPctYield())));
        // Cleared so the next call compares fields again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode on this instance is running.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            // A reentrant call contributes 0, which keeps a cycle from recursing endlessly.
            return 0;
        }
        __hashCodeCalc = true;
        // With every field null the hash stays 1.
        int _hashCode = 1;
        if (getTotBal() != null) {
            // A plain sum ignores which field holds which value, so totBal 1 with availBal 2
            // hashes like totBal 2 with availBal 1. Overflow wraps silently, as int addition does.
            _hashCode += getTotBal().hashCode();
        }
        if (getAvailBal() != null) {
            _hashCode += getAvailBal().hashCode();
        }
        if (getTotPendTrans() != null) {
            _hashCode += getTotPendTrans().hashCode();
        }
        if (getIntEarnedThisPeriod() != null) {
            _hashCode += getIntEarnedThisPeriod().hashCode();
        }
        if (getIntPaidYtd() != null) {
            _hashCode += getIntPaidYtd().hashCode();
        }
        if (getIntPaidPrevYr() != null) {
            _hashCode += getIntPaidPrevYr().hashCode();
        }
        if (getIntRt() != null) {
            _hashCode += getIntRt().hashCode();
        }
        if (getAnnPctYield() != null) {
            _hashCode += getAnnPctYield().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
