/*
 * Holds three BigDecimal amounts, equities, mutualFunds and shortSelling, in a serializable bean
 * that is filled through the constructor or the setters. equals compares the three fields in a
 * null-safe way, and hashCode sums their hashes onto a base of 1. Both methods are synchronized
 * and carry the same per-instance re-entry guards as the other beans here, so a call back into the
 * same object during a computation returns at once.
 */
package schwab.mobile.account.brkrbalancesservice;

import java.io.Serializable;

public class MarginSecurities  implements Serializable {

	/**
	 * BigDecimal equality and hashCode both count scale, so 5 and 5.00 in any of the three fields
	 * make two MarginSecurities objects unequal.
	 */
	private java.math.BigDecimal equities;

    private java.math.BigDecimal mutualFunds;

    private java.math.BigDecimal shortSelling;

    public MarginSecurities() {
    }

    public MarginSecurities(
           java.math.BigDecimal equities,
           java.math.BigDecimal mutualFunds,
           java.math.BigDecimal shortSelling) {
           // The values are stored exactly as passed, with no rounding or scale change. Nulls are
           // kept as null.
           this.equities = equities;
           this.mutualFunds = mutualFunds;
           this.shortSelling = shortSelling;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof MarginSecurities)) return false;
        MarginSecurities other = (MarginSecurities) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A re-entrant call during the same comparison answers by identity with the object under
        // comparison and does not compare the fields again.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The fields are compared in declaration order, and the comparison stops at the first
        // mismatch. A null field equals only a null field on the other side.
        _equals = true && 
            ((this.equities==null && other.getEquities()==null) || 
             (this.equities!=null &&
              this.equities.equals(other.getEquities()))) &&
            ((this.mutualFunds==null && other.getMutualFunds()==null) || 
             (this.mutualFunds!=null &&
              this.mutualFunds.equals(other.getMutualFunds()))) &&
            ((this.shortSelling==null && other.getShortSelling()==null) || 
             (this.shortSelling!=null &&
              this.shortSelling.equals(other.getShortSelling())));
        // Clearing the guard here lets the next call perform a full field comparison.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is 1 plus the hashes of the non-null fields. With all three fields null it is
        // 1, and the sum is the same whichever field holds a given value.
        int _hashCode = 1;
        if (getEquities() != null) {
            _hashCode += getEquities().hashCode();
        }
        if (getMutualFunds() != null) {
            _hashCode += getMutualFunds().hashCode();
        }
        if (getShortSelling() != null) {
            _hashCode += getShortSelling().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Gets the equities value for this MarginSecurities.
     * 
     * @return equities
     */
    public java.math.BigDecimal getEquities() {
        return equities;
    }


    /**
     * Sets the equities value for this MarginSecurities.
     * 
     * @param equities
     */
    public void setEquities(java.math.BigDecimal equities) {
        this.equities = equities;
    }


    /**
     * Gets the mutualFunds value for this MarginSecurities.
     * 
     * @return mutualFunds
     */
    public java.math.BigDecimal getMutualFunds() {
        return mutualFunds;
    }


    /**
     * Sets the mutualFunds value for this MarginSecurities.
     * 
     * @param mutualFunds
     */
    public void setMutualFunds(java.math.BigDecimal mutualFunds) {
        this.mutualFunds = mutualFunds;
    }


    /**
     * Gets the shortSelling value for this MarginSecurities.
     * 
     * @return shortSelling
     */
    public java.math.BigDecimal getShortSelling() {
        return shortSelling;
    }


    /**
     * Sets the shortSelling value for this MarginSecurities.
     * 
     * @param shortSelling
     */
    public void setShortSelling(java.math.BigDecimal shortSelling) {
        this.shortSelling = shortSelling;
    }

}
