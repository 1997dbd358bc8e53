/*
 * Holds one optional BigDecimal amount, with equals and hashCode synchronized and guarded by
 * per-instance flags against re-entrant calls.
 */
package schwab.mobile.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Wraps a single BigDecimal currency amount, which may be null.
 */
public class CurrencyHolder  implements Serializable {
    private BigDecimal value;

    public CurrencyHolder() {
    }

    public CurrencyHolder(
           BigDecimal value) {
           this.value = value;
    }


    /**
     * Gets the value value for this CurrencyHolder.
     * 
     * @return value
     */
    public BigDecimal getValue() {
        return value;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof CurrencyHolder)) return false;
        CurrencyHolder other = (CurrencyHolder) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // While this instance is already mid-comparison, a re-entrant call answers by identity
        // against the object being compared instead of recursing.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // BigDecimal.equals also compares scale, so 1.5 and 1.50 are unequal holders; their
        // hashCodes differ too, which keeps the pair consistent.
        _equals = 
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
        // A null value hashes to 1, and a value v gives 1 plus v.hashCode().
        int _hashCode = 1;
        if (getValue() != null) {
            _hashCode += getValue().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
}
