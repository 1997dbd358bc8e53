/*
 * Holds a name, a BigDecimal value and an account id for one linked pcra entry, which
 * RetirementAcct keeps in an array. Equality compares all three fields with null matching only
 * null. Hashing sums their hashes from a base of 1, with the same recursion guards as the other
 * classes.
 */
package schwab.mobile.account.summaryservice;

import java.io.Serializable;
import java.math.BigDecimal;

public class LinkedPcraAcct implements Serializable {
	private String pcraName; // attribute

	/**
	 * Compared with BigDecimal.equals, so 5.0 and 5.00 count as different values.
	 */
	private BigDecimal value; // attribute

	private String pcraAcctId; // attribute

	public LinkedPcraAcct() {
	}

	public LinkedPcraAcct(String pcraName, BigDecimal value, String pcraAcctId) {
		this.pcraName = pcraName;
		this.value = value;
		this.pcraAcctId = pcraAcctId;
	}

	/**
	 * Return the pcraAcctId value.
	 */
	public String getPcraAcctId() {
		return pcraAcctId;
	}

	/**
	 * Set the pcraAcctId value.
	 */
	public void setPcraAcctId(String pcraAcctId) {
		this.pcraAcctId = pcraAcctId;
	}

	/**
	 * Return the pcraName value.
	 */
	public String getPcraName() {
		return pcraName;
	}

	/**
	 * Set the pcraName value.
	 */
	public void setPcraName(String pcraName) {
		this.pcraName = pcraName;
	}

	/**
	 * Return the value.
	 */
	public BigDecimal getValue() {
		return value;
	}

	/**
	 * Set the value.
	 */
	public void setValue(BigDecimal value) {
		this.value = value;
	}

	private Object __equalsCalc = null;

	private boolean __hashCodeCalc = false;

	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof LinkedPcraAcct))
			return false;
		LinkedPcraAcct other = (LinkedPcraAcct) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		// Fields are compared in declaration order and the chain stops at the first mismatch; a
		// null field equals only a null field on the other side.
		boolean _equals = ((this.pcraName == null && other.getPcraName() == null) || (this.pcraName != null && this.pcraName.equals(other.getPcraName()))) && ((this.value == null && other.getValue() == null) || (this.value != null && this.value.equals(other.getValue()))) && ((this.pcraAcctId == null && other.getPcraAcctId() == null) || (this.pcraAcctId != null && this.pcraAcctId.equals(other.getPcraAcctId())));
		__equalsCalc = null;
		return _equals;
	}

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Starting at 1 gives an entry with all fields null a hash of 1; an entry whose only set
		// field is a name with String hash 65 gets 66.
		int _hashCode = 1;
		if (getPcraName() != null) {
			_hashCode += getPcraName().hashCode();
		}
		if (getValue() != null) {
			_hashCode += getValue().hashCode();
		}
		if (getPcraAcctId() != null) {
			_hashCode += getPcraAcctId().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}
}
