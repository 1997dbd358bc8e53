/*
 * Holds two Ira references, prevYr and currYr, in a serializable bean that is filled through the
 * constructor or the setters. equals and hashCode compare and combine both fields in a null-safe
 * way. They use the same synchronized re-entry guards as InvestmentBal, so a nested call back into
 * this object ends at once.
 */
package schwab.mobile.account.brkrbalancesservice;

import java.io.Serializable;

public class IraContributions  implements Serializable {

	private schwab.mobile.account.brkrbalancesservice.Ira prevYr;

    private schwab.mobile.account.brkrbalancesservice.Ira currYr;

    public IraContributions() {
    }

    public IraContributions(
           schwab.mobile.account.brkrbalancesservice.Ira prevYr,
           schwab.mobile.account.brkrbalancesservice.Ira currYr) {
           // Both references are stored as passed, and either one may be null.
           this.prevYr = prevYr;
           this.currYr = currYr;
    }


    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof IraContributions)) return false;
        IraContributions other = (IraContributions) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call during the same comparison answers by identity with the object under
        // comparison, which stops the recursion.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two objects are equal only when both prevYr values match and both currYr values match.
        // Null matches only null, and Ira's own equals decides the non-null case.
        _equals = true && 
            ((this.prevYr==null && other.getPrevYr()==null) || 
             (this.prevYr!=null &&
              this.prevYr.equals(other.getPrevYr()))) &&
            ((this.currYr==null && other.getCurrYr()==null) || 
             (this.currYr!=null &&
              this.currYr.equals(other.getCurrYr())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // With both fields null the hash is 1. Otherwise it is 1 plus the Ira hashes, so swapping
        // prevYr and currYr keeps the hash the same while equals becomes false.
        int _hashCode = 1;
        if (getPrevYr() != null) {
            _hashCode += getPrevYr().hashCode();
        }
        if (getCurrYr() != null) {
            _hashCode += getCurrYr().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Gets the currYr value for this IraContributions.
     * 
     * @return currYr
     */
    public schwab.mobile.account.brkrbalancesservice.Ira getCurrYr() {
        return currYr;
    }


    /**
     * Sets the currYr value for this IraContributions.
     * 
     * @param currYr
     */
    public void setCurrYr(schwab.mobile.account.brkrbalancesservice.Ira currYr) {
        this.currYr = currYr;
    }


    /**
     * Gets the prevYr value for this IraContributions.
     * 
     * @return prevYr
     */
    public schwab.mobile.account.brkrbalancesservice.Ira getPrevYr() {
        return prevYr;
    }


    /**
     * Sets the prevYr value for this IraContributions.
     * 
     * @param prevYr
     */
    public void setPrevYr(schwab.mobile.account.brkrbalancesservice.Ira prevYr) {
        this.prevYr = prevYr;
    }

}
