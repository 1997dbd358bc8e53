/*
 * Holds two CurrencyHolder references, mnyDueSoon and mnyDueImmed, in a serializable bean that is
 * filled through the constructor or the setters. equals compares the two fields in a null-safe
 * way, and hashCode adds their hashes to a base of 1. Both methods are synchronized and use
 * per-instance guard fields, so a nested call back into the same object during a computation
 * returns at once.
 */
package schwab.mobile.account.brkrbalancesservice;

import java.io.Serializable;

public class MoneyDue  implements Serializable {

	private schwab.mobile.common.CurrencyHolder mnyDueSoon;

    private schwab.mobile.common.CurrencyHolder mnyDueImmed;

    public MoneyDue() {
    }

    public MoneyDue(
           schwab.mobile.common.CurrencyHolder mnyDueSoon,
           schwab.mobile.common.CurrencyHolder mnyDueImmed) {
           // Both references are kept as given, without copies, so a later change to either
           // CurrencyHolder is seen through this bean.
           this.mnyDueSoon = mnyDueSoon;
           this.mnyDueImmed = mnyDueImmed;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof MoneyDue)) return false;
        MoneyDue other = (MoneyDue) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call reached while this instance is comparing answers by identity with the
        // object under comparison instead of recursing.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field must match its counterpart by position, with null matching only null. Equal
        // amounts stored under swapped fields compare unequal.
        _equals = true && 
            ((this.mnyDueSoon==null && other.getMnyDueSoon()==null) || 
             (this.mnyDueSoon!=null &&
              this.mnyDueSoon.equals(other.getMnyDueSoon()))) &&
            ((this.mnyDueImmed==null && other.getMnyDueImmed()==null) || 
             (this.mnyDueImmed!=null &&
              this.mnyDueImmed.equals(other.getMnyDueImmed())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is 1 when both fields are null, and otherwise 1 plus the non-null field hashes.
        // Swapping the two values therefore leaves the hash unchanged.
        int _hashCode = 1;
        if (getMnyDueSoon() != null) {
            _hashCode += getMnyDueSoon().hashCode();
        }
        if (getMnyDueImmed() != null) {
            _hashCode += getMnyDueImmed().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Gets the mnyDueImmed value for this MoneyDue.
     * 
     * @return mnyDueImmed
     */
    public schwab.mobile.common.CurrencyHolder getMnyDueImmed() {
        return mnyDueImmed;
    }


    /**
     * Sets the mnyDueImmed value for this MoneyDue.
     * 
     * @param mnyDueImmed
     */
    public void setMnyDueImmed(schwab.mobile.common.CurrencyHolder mnyDueImmed) {
        this.mnyDueImmed = mnyDueImmed;
    }


    /**
     * Gets the mnyDueSoon value for this MoneyDue.
     * 
     * @return mnyDueSoon
     */
    public schwab.mobile.common.CurrencyHolder getMnyDueSoon() {
        return mnyDueSoon;
    }


    /**
     * Sets the mnyDueSoon value for this MoneyDue.
     * 
     * @param mnyDueSoon
     */
    public void setMnyDueSoon(schwab.mobile.common.CurrencyHolder mnyDueSoon) {
        this.mnyDueSoon = mnyDueSoon;
    }

}
