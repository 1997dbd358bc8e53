/*
 * Holds one BigDecimal total, a boolean flag and eight CurrencyHolder amounts in a serializable
 * bean. Callers fill it through the full constructor, or through the no-argument constructor and
 * then the setters, and read it back through the getters. equals and hashCode work on the values
 * of all ten fields. Each of the two keeps a per-instance guard field, so a nested call back into
 * this object during the same computation ends at once instead of recursing. Both methods are
 * synchronized on the instance, so one thread's guard state is not seen by another thread in the
 * middle of a call.
 */
package schwab.mobile.account.brkrbalancesservice;

import java.io.Serializable;

public class InvestmentBal  implements Serializable {

	/**
	 * This is the only BigDecimal field in the class. BigDecimal equality counts scale, so a
	 * mktValTot of 1.0 on one object and 1.00 on the other makes the two InvestmentBal objects
	 * unequal, and their hashCode values differ to match.
	 */
	private java.math.BigDecimal mktValTot;

    /**
     * The field is primitive, so it is false until set and is never null. equals compares it with
     * == and skips the null checks used for every other field.
     */
    private boolean shortExists;

    private schwab.mobile.common.CurrencyHolder nonMrgnMktValTot;

    private schwab.mobile.common.CurrencyHolder mrgnMktValTot;

    private schwab.mobile.common.CurrencyHolder mktValLongTot;

    private schwab.mobile.common.CurrencyHolder nonMrgnMktValLong;

    private schwab.mobile.common.CurrencyHolder mrgnMktValLong;

    private schwab.mobile.common.CurrencyHolder mktValShortTot;

    private schwab.mobile.common.CurrencyHolder nonMrgnMktValShort;

    private schwab.mobile.common.CurrencyHolder mrgnMktValShort;

    /**
     * Leaves every reference field null and shortExists false, so the object holds nothing until
     * the setters are called.
     */
    public InvestmentBal() {
    }

    /**
     * Stores each argument as given, with no null checks and no copies, so the caller's objects
     * become shared with this bean.
     */
    public InvestmentBal(
           java.math.BigDecimal mktValTot,
           boolean shortExists,
           schwab.mobile.common.CurrencyHolder nonMrgnMktValTot,
           schwab.mobile.common.CurrencyHolder mrgnMktValTot,
           schwab.mobile.common.CurrencyHolder mktValLongTot,
           schwab.mobile.common.CurrencyHolder nonMrgnMktValLong,
           schwab.mobile.common.CurrencyHolder mrgnMktValLong,
           schwab.mobile.common.CurrencyHolder mktValShortTot,
           schwab.mobile.common.CurrencyHolder nonMrgnMktValShort,
           schwab.mobile.common.CurrencyHolder mrgnMktValShort) {
           this.mktValTot = mktValTot;
           this.shortExists = shortExists;
           this.nonMrgnMktValTot = nonMrgnMktValTot;
           this.mrgnMktValTot = mrgnMktValTot;
           this.mktValLongTot = mktValLongTot;
           this.nonMrgnMktValLong = nonMrgnMktValLong;
           this.mrgnMktValLong = mrgnMktValLong;
           this.mktValShortTot = mktValShortTot;
           this.nonMrgnMktValShort = nonMrgnMktValShort;
           this.mrgnMktValShort = mrgnMktValShort;
    }

    /**
     * Points at the object being compared while equals runs, and is null at all other times. A
     * nested call reads it to detect that a comparison is already under way.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof InvestmentBal)) return false;
        InvestmentBal other = (InvestmentBal) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // This branch is reached only by a nested call during the same comparison, for example
        // when a field's equals calls back into this object. It answers by identity with the
        // object already under comparison instead of comparing the fields again, which stops the
        // recursion.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // The guard has to be set before any field is compared. Otherwise a call back into this
        // object would start a fresh comparison and recurse.
        __equalsCalc = obj;
        boolean _equals;
        // A field matches when both sides are null, or when this side is non-null and equals the
        // other object's getter value. Because && stops at the first mismatch, the fields after it
        // are never compared.
        _equals = true && 
            ((this.mktValTot==null && other.getMktValTot()==null) || 
             (this.mktValTot!=null &&
              this.mktValTot.equals(other.getMktValTot()))) &&
            this.shortExists == other.isShortExists() &&
            ((this.nonMrgnMktValTot==null && other.getNonMrgnMktValTot()==null) || 
             (this.nonMrgnMktValTot!=null &&
              this.nonMrgnMktValTot.equals(other.getNonMrgnMktValTot()))) &&
            ((this.mrgnMktValTot==null && other.getMrgnMktValTot()==null) || 
             (this.mrgnMktValTot!=null &&
              this.mrgnMktValTot.equals(other.getMrgnMktValTot()))) &&
            ((this.mktValLongTot==null && other.getMktValLongTot()==null) || 
             (this.mktValLongTot!=null &&
              this.mktValLongTot.equals(other.getMktValLongTot()))) &&
            ((this.nonMrgnMktValLong==null && other.getNonMrgnMktValLong()==null) || 
             (this.nonMrgnMktValLong!=null &&
              this.nonMrgnMktValLong.equals(other.getNonMrgnMktValLong()))) &&
            ((this.mrgnMktValLong==null && other.getMrgnMktValLong()==null) || 
             (this.mrgnMktValLong!=null &&
              this.mrgnMktValLong.equals(other.getMrgnMktValLong()))) &&
            ((this.mktValShortTot==null && other.getMktValShortTot()==null) || 
             (this.mktValShortTot!=null &&
              this.mktValShortTot.equals(other.getMktValShortTot()))) &&
            ((this.nonMrgnMktValShort==null && other.getNonMrgnMktValShort()==null) || 
             (this.nonMrgnMktValShort!=null &&
              this.nonMrgnMktValShort.equals(other.getNonMrgnMktValShort()))) &&
            ((this.mrgnMktValShort==null && other.getMrgnMktValShort()==null) || 
             (this.mrgnMktValShort!=null &&
              this.mrgnMktValShort.equals(other.getMrgnMktValShort())));
        // Clearing the guard makes the next, unrelated equals call do a full comparison instead of
        // taking the identity shortcut.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A nested call during the same hashCode computation contributes 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is 1 plus the sum of the hashes of the non-null fields, so it does not record
        // which field holds which value. Swapping the values of two CurrencyHolder fields leaves
        // the hash unchanged, even though equals then returns false.
        int _hashCode = 1;
        if (getMktValTot() != null) {
            _hashCode += getMktValTot().hashCode();
        }
        // Boolean.hashCode gives 1231 for true and 1237 for false. An object with every reference
        // field null therefore hashes to 1 + 1237 = 1238, or to 1232 when shortExists is true.
        _hashCode += (isShortExists() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getNonMrgnMktValTot() != null) {
            _hashCode += getNonMrgnMktValTot().hashCode();
        }
        if (getMrgnMktValTot() != null) {
            _hashCode += getMrgnMktValTot().hashCode();
        }
        if (getMktValLongTot() != null) {
            _hashCode += getMktValLongTot().hashCode();
        }
        if (getNonMrgnMktValLong() != null) {
            _hashCode += getNonMrgnMktValLong().hashCode();
        }
        if (getMrgnMktValLong() != null) {
            _hashCode += getMrgnMktValLong().hashCode();
        }
        if (getMktValShortTot() != null) {
            _hashCode += getMktValShortTot().hashCode();
        }
        if (getNonMrgnMktValShort() != null) {
            _hashCode += getNonMrgnMktValShort().hashCode();
        }
        if (getMrgnMktValShort() != null) {
            _hashCode += getMrgnMktValShort().hashCode();
        }
        // The result is not cached, so each call computes it again and it follows any change made
        // through a setter.
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Gets the mktValLongTot value for this InvestmentBal.
     * 
     * @return mktValLongTot
     */
    public schwab.mobile.common.CurrencyHolder getMktValLongTot() {
        // Returns the stored reference itself, so any change made to that object is also seen by
        // this bean's equals and hashCode.
        return mktValLongTot;
    }


    /**
     * Sets the mktValLongTot value for this InvestmentBal.
     * 
     * @param mktValLongTot
     */
    public void setMktValLongTot(schwab.mobile.common.CurrencyHolder mktValLongTot) {
        // Every setter here changes what equals and hashCode return. An instance should therefore
        // not be modified while it is a key in a hash-based collection.
        this.mktValLongTot = mktValLongTot;
    }


    /**
     * Gets the mktValShortTot value for this InvestmentBal.
     * 
     * @return mktValShortTot
     */
    public schwab.mobile.common.CurrencyHolder getMktValShortTot() {
        return mktValShortTot;
    }


    /**
     * Sets the mktValShortTot value for this InvestmentBal.
     * 
     * @param mktValShortTot
     */
    public void setMktValShortTot(schwab.mobile.common.CurrencyHolder mktValShortTot) {
        this.mktValShortTot = mktValShortTot;
    }


    /**
     * Gets the mktValTot value for this InvestmentBal.
     * 
     * @return mktValTot
     */
    public java.math.BigDecimal getMktValTot() {
        return mktValTot;
    }


    /**
     * Sets the mktValTot value for this InvestmentBal.
     * 
     * @param mktValTot
     */
    public void setMktValTot(java.math.BigDecimal mktValTot) {
        this.mktValTot = mktValTot;
    }


    /**
     * Gets the mrgnMktValLong value for this InvestmentBal.
     * 
     * @return mrgnMktValLong
     */
    public schwab.mobile.common.CurrencyHolder getMrgnMktValLong() {
        return mrgnMktValLong;
    }


    /**
     * Sets the mrgnMktValLong value for this InvestmentBal.
     * 
     * @param mrgnMktValLong
     */
    public void setMrgnMktValLong(schwab.mobile.common.CurrencyHolder mrgnMktValLong) {
        this.mrgnMktValLong = mrgnMktValLong;
    }


    /**
     * Gets the mrgnMktValShort value for this InvestmentBal.
     * 
     * @return mrgnMktValShort
     */
    public schwab.mobile.common.CurrencyHolder getMrgnMktValShort() {
        return mrgnMktValShort;
    }


    /**
     * Sets the mrgnMktValShort value for this InvestmentBal.
     * 
     * @param mrgnMktValShort
     */
    public void setMrgnMktValShort(schwab.mobile.common.CurrencyHolder mrgnMktValShort) {
        this.mrgnMktValShort = mrgnMktValShort;
    }


    /**
     * Gets the mrgnMktValTot value for this InvestmentBal.
     * 
     * @return mrgnMktValTot
     */
    public schwab.mobile.common.CurrencyHolder getMrgnMktValTot() {
        return mrgnMktValTot;
    }


    /**
     * Sets the mrgnMktValTot value for this InvestmentBal.
     * 
     * @param mrgnMktValTot
     */
    public void setMrgnMktValTot(schwab.mobile.common.CurrencyHolder mrgnMktValTot) {
        this.mrgnMktValTot = mrgnMktValTot;
    }


    /**
     * Gets the nonMrgnMktValLong value for this InvestmentBal.
     * 
     * @return nonMrgnMktValLong
     */
    public schwab.mobile.common.CurrencyHolder getNonMrgnMktValLong() {
        return nonMrgnMktValLong;
    }


    /**
     * Sets the nonMrgnMktValLong value for this InvestmentBal.
     * 
     * @param nonMrgnMktValLong
     */
    public void setNonMrgnMktValLong(schwab.mobile.common.CurrencyHolder nonMrgnMktValLong) {
        this.nonMrgnMktValLong = nonMrgnMktValLong;
    }


    /**
     * Gets the nonMrgnMktValShort value for this InvestmentBal.
     * 
     * @return nonMrgnMktValShort
     */
    public schwab.mobile.common.CurrencyHolder getNonMrgnMktValShort() {
        return nonMrgnMktValShort;
    }


    /**
     * Sets the nonMrgnMktValShort value for this InvestmentBal.
     * 
     * @param nonMrgnMktValShort
     */
    public void setNonMrgnMktValShort(schwab.mobile.common.CurrencyHolder nonMrgnMktValShort) {
        this.nonMrgnMktValShort = nonMrgnMktValShort;
    }


    /**
     * Gets the nonMrgnMktValTot value for this InvestmentBal.
     * 
     * @return nonMrgnMktValTot
     */
    public schwab.mobile.common.CurrencyHolder getNonMrgnMktValTot() {
        return nonMrgnMktValTot;
    }


    /**
     * Sets the nonMrgnMktValTot value for this InvestmentBal.
     * 
     * @param nonMrgnMktValTot
     */
    public void setNonMrgnMktValTot(schwab.mobile.common.CurrencyHolder nonMrgnMktValTot) {
        this.nonMrgnMktValTot = nonMrgnMktValTot;
    }


    /**
     * Gets the shortExists value for this InvestmentBal.
     * 
     * @return shortExists
     */
    public boolean isShortExists() {
        return shortExists;
    }


    /**
     * Sets the shortExists value for this InvestmentBal.
     * 
     * @param shortExists
     */
    public void setShortExists(boolean shortExists) {
        // shortExists feeds the hash through Boolean.hashCode, so flipping it moves the hash by 6
        // (1237 − 1231).
        this.shortExists = shortExists;
    }

}
