/*
 * Holds two CurrencyHolder references, optionsLong and optionsShort, in a serializable bean that
 * is filled through the constructor or the setters. equals treats the two objects as equal field
 * by field, with null matching only null. hashCode adds the field hashes to a base of 1. Both
 * methods are synchronized and guarded against re-entry in the same way as the other beans in this
 * package.
 */
package schwab.mobile.account.brkrbalancesservice;

import java.io.Serializable;

public class MarginOptions  implements Serializable {

	private schwab.mobile.common.CurrencyHolder optionsLong;

    private schwab.mobile.common.CurrencyHolder optionsShort;

    public MarginOptions() {
    }

    public MarginOptions(
           schwab.mobile.common.CurrencyHolder optionsLong,
           schwab.mobile.common.CurrencyHolder optionsShort) {
           // Both arguments are stored without checks or copies, so the caller's CurrencyHolder
           // objects are shared with this bean.
           this.optionsLong = optionsLong;
           this.optionsShort = optionsShort;
    }


    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof MarginOptions)) return false;
        MarginOptions other = (MarginOptions) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // The guard is non-null only while a comparison on this instance is running. A nested call
        // therefore returns identity with the object under comparison instead of recursing.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each side must match in the same position: optionsLong with optionsLong and optionsShort
        // with optionsShort. Identical amounts stored under swapped fields compare unequal.
        _equals = true && 
            ((this.optionsLong==null && other.getOptionsLong()==null) || 
             (this.optionsLong!=null &&
              this.optionsLong.equals(other.getOptionsLong()))) &&
            ((this.optionsShort==null && other.getOptionsShort()==null) || 
             (this.optionsShort!=null &&
              this.optionsShort.equals(other.getOptionsShort())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is 1 plus each non-null field's hash. With both fields null it is 1, and
        // swapped values give the same sum.
        int _hashCode = 1;
        if (getOptionsLong() != null) {
            _hashCode += getOptionsLong().hashCode();
        }
        if (getOptionsShort() != null) {
            _hashCode += getOptionsShort().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Gets the optionsLong value for this MarginOptions.
     * 
     * @return optionsLong
     */
    public schwab.mobile.common.CurrencyHolder getOptionsLong() {
        return optionsLong;
    }


    /**
     * Sets the optionsLong value for this MarginOptions.
     * 
     * @param optionsLong
     */
    public void setOptionsLong(schwab.mobile.common.CurrencyHolder optionsLong) {
        this.optionsLong = optionsLong;
    }


    /**
     * Gets the optionsShort value for this MarginOptions.
     * 
     * @return optionsShort
     */
    public schwab.mobile.common.CurrencyHolder getOptionsShort() {
        return optionsShort;
    }


    /**
     * Sets the optionsShort value for this MarginOptions.
     * 
     * @param optionsShort
     */
    public void setOptionsShort(schwab.mobile.common.CurrencyHolder optionsShort) {
        this.optionsShort = optionsShort;
    }

}
