/*
 * Pairs a String name, mmfNm, with a BigDecimal value in a serializable bean that is filled
 * through the constructor or the setters. equals matches both fields in a null-safe way, and
 * hashCode adds their hashes to 1. Both methods are synchronized and guarded against re-entrant
 * calls on the same instance.
 */
package schwab.mobile.account.brkrbalancesservice;

import java.io.Serializable;

public class MmfBalance  implements Serializable {

	private java.lang.String mmfNm;

    private java.math.BigDecimal value;

    public MmfBalance() {
    }

    public MmfBalance(
           java.lang.String mmfNm,
           java.math.BigDecimal value) {
           // Both values are stored as passed, and either may be null.
           this.mmfNm = mmfNm;
           this.value = value;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof MmfBalance)) return false;
        MmfBalance other = (MmfBalance) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // String equality is exact and case-sensitive, and BigDecimal equality counts scale. Names
        // differing only in letter case, or values of 2.5 and 2.50, therefore make two objects
        // unequal.
        _equals = true && 
            ((this.mmfNm==null && other.getMmfNm()==null) || 
             (this.mmfNm!=null &&
              this.mmfNm.equals(other.getMmfNm()))) &&
            ((this.value==null && other.getValue()==null) || 
             (this.value!=null &&
              this.value.equals(other.getValue())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // With both fields null the hash is 1. Otherwise it is 1 plus the String hash and the
        // BigDecimal hash of whichever fields are non-null.
        int _hashCode = 1;
        if (getMmfNm() != null) {
            _hashCode += getMmfNm().hashCode();
        }
        if (getValue() != null) {
            _hashCode += getValue().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Gets the mmfNm value for this MmfBalance.
     * 
     * @return mmfNm
     */
    public java.lang.String getMmfNm() {
        return mmfNm;
    }


    /**
     * Sets the mmfNm value for this MmfBalance.
     * 
     * @param mmfNm
     */
    public void setMmfNm(java.lang.String mmfNm) {
        this.mmfNm = mmfNm;
    }


    /**
     * Gets the value value for this MmfBalance.
     * 
     * @return value
     */
    public java.math.BigDecimal getValue() {
        return value;
    }


    /**
     * Sets the value value for this MmfBalance.
     * 
     * @param value
     */
    public void setValue(java.math.BigDecimal value) {
        this.value = value;
    }

}
