package schwab.mobile.account.brkrbalancesservice;

import java.io.Serializable;

/**
 * Five BigDecimal fields, all used by equals and hashCode. BigDecimal equality includes scale, so
 * an eqtyPct of 5 and one of 5.00 make the instances unequal even though the numbers match.
 */
public class MarginDetails  implements Serializable {

	private java.math.BigDecimal eqty;

    private java.math.BigDecimal eqtyPct;

    private java.math.BigDecimal trdDtBal;

    private java.math.BigDecimal balSubjInt;

    private java.math.BigDecimal mtdInt;

	/**
	 * Leaves all five fields null; equals treats two such instances as equal and hashCode gives 1.
	 */
	public MarginDetails() {
	}

	/**
	 * Assigns the arguments as given; no null checks and no rounding or scale changes.
	 */
	public MarginDetails(
			java.math.BigDecimal eqty,
			java.math.BigDecimal eqtyPct,
			java.math.BigDecimal trdDtBal,
			java.math.BigDecimal balSubjInt,
			java.math.BigDecimal mtdInt) {
		this.eqty = eqty;
		this.eqtyPct = eqtyPct;
		this.trdDtBal = trdDtBal;
		this.balSubjInt = balSubjInt;
		this.mtdInt = mtdInt;
	}

    /**
     * Set while equals runs so a reentrant call, which returns true only for the same argument,
     * cannot recurse; cleared before returning.
     */
    private Object __equalsCalc = null;
    /**
     * synchronized because the guard fields are per instance and would clash between threads.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof MarginDetails)) return false;
        MarginDetails other = (MarginDetails) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Nulls match only nulls; any non-null field is compared with BigDecimal.equals, which is
        // scale-sensitive.
        _equals = true && 
            ((this.eqty==null && other.getEqty()==null) || 
             (this.eqty!=null &&
              this.eqty.equals(other.getEqty()))) &&
            ((this.eqtyPct==null && other.getEqtyPct()==null) || 
             (this.eqtyPct!=null &&
              this.eqtyPct.equals(other.getEqtyPct()))) &&
            ((this.trdDtBal==null && other.getTrdDtBal()==null) || 
             (this.trdDtBal!=null &&
              this.trdDtBal.equals(other.getTrdDtBal()))) &&
            ((this.balSubjInt==null && other.getBalSubjInt()==null) || 
             (this.balSubjInt!=null &&
              this.balSubjInt.equals(other.getBalSubjInt()))) &&
            ((this.mtdInt==null && other.getMtdInt()==null) || 
             (this.mtdInt!=null &&
              this.mtdInt.equals(other.getMtdInt())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * A reentrant hashCode sees this flag and returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Sum of the field hashes starting at 1, with nulls adding nothing; int overflow wraps
        // silently.
        int _hashCode = 1;
        if (getEqty() != null) {
            _hashCode += getEqty().hashCode();
        }
        if (getEqtyPct() != null) {
            _hashCode += getEqtyPct().hashCode();
        }
        if (getTrdDtBal() != null) {
            _hashCode += getTrdDtBal().hashCode();
        }
        if (getBalSubjInt() != null) {
            _hashCode += getBalSubjInt().hashCode();
        }
        if (getMtdInt() != null) {
            _hashCode += getMtdInt().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Gets the balSubjInt value for this MarginDetails.
     * 
     * @return balSubjInt
     */
    public java.math.BigDecimal getBalSubjInt() {
        return balSubjInt;
    }


    /**
     * Sets the balSubjInt value for this MarginDetails.
     * 
     * @param balSubjInt
     */
    public void setBalSubjInt(java.math.BigDecimal balSubjInt) {
        this.balSubjInt = balSubjInt;
    }


    /**
     * Gets the eqty value for this MarginDetails.
     * 
     * @return eqty
     */
    public java.math.BigDecimal getEqty() {
        return eqty;
    }


    /**
     * Sets the eqty value for this MarginDetails.
     * 
     * @param eqty
     */
    public void setEqty(java.math.BigDecimal eqty) {
        this.eqty = eqty;
    }


    /**
     * Gets the eqtyPct value for this MarginDetails.
     * 
     * @return eqtyPct
     */
    public java.math.BigDecimal getEqtyPct() {
        return eqtyPct;
    }


    /**
     * Sets the eqtyPct value for this MarginDetails.
     * 
     * @param eqtyPct
     */
    public void setEqtyPct(java.math.BigDecimal eqtyPct) {
        this.eqtyPct = eqtyPct;
    }


    /**
     * Gets the mtdInt value for this MarginDetails.
     * 
     * @return mtdInt
     */
    public java.math.BigDecimal getMtdInt() {
        return mtdInt;
    }


    /**
     * Sets the mtdInt value for this MarginDetails.
     * 
     * @param mtdInt
     */
    public void setMtdInt(java.math.BigDecimal mtdInt) {
        this.mtdInt = mtdInt;
    }


    /**
     * Gets the trdDtBal value for this MarginDetails.
     * 
     * @return trdDtBal
     */
    public java.math.BigDecimal getTrdDtBal() {
        return trdDtBal;
    }


    /**
     * Sets the trdDtBal value for this MarginDetails.
     * 
     * @param trdDtBal
     */
    public void setTrdDtBal(java.math.BigDecimal trdDtBal) {
        this.trdDtBal = trdDtBal;
    }

}
