package schwab.mobile.account.brkrhistoryservice;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Wraps a single Calendar date and time, which may be null.
 */
public class DateTimeHolder  implements Serializable {
    private Calendar value;

    public DateTimeHolder() {
    }

    public DateTimeHolder(
           Calendar value) {
           this.value = value;
    }


    /**
     * Gets the value value for this DateTimeHolder.
     * 
     * @return value
     */
    public Calendar getValue() {
        return value;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof DateTimeHolder)) return false;
        DateTimeHolder other = (DateTimeHolder) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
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
        // Starts at 1, so a holder with a null value hashes to 1.
        int _hashCode = 1;
        if (getValue() != null) {
            _hashCode += getValue().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
}
