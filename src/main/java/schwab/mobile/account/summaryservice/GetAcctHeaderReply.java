/*
 * Carries the reply for an account header lookup: an inherited error plus the account's nickname,
 * value, day change and day change percentage. Equality requires the Reply part to match as well
 * as each field here, and the hash adds the Reply hash to the field hashes. Both methods are
 * synchronized and guard against re-entry with per-instance fields.
 */
package schwab.mobile.account.summaryservice;

import java.math.BigDecimal;

public class GetAcctHeaderReply extends schwab.mobile.common.Reply implements
		java.io.Serializable {
	private String nickName;
	private BigDecimal acctValue;
	private BigDecimal dayChg;
	private BigDecimal dayChgPct;

	private Object __equalsCalc = null;

	private boolean __hashCodeCalc = false;

	public GetAcctHeaderReply() {
		super();
	}

	public GetAcctHeaderReply(schwab.mobile.common.Error error, String nickName,
			BigDecimal acctValue, BigDecimal dayChg, BigDecimal dayChgPct) {
		// The error is handed to the Reply constructor, and the four other values are kept in this
		// class's own fields.
		super(error);
		this.nickName = nickName;
		this.acctValue = acctValue;
		this.dayChg = dayChg;
		this.dayChgPct = dayChgPct;
	}

	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof GetAcctHeaderReply))
			return false;
		GetAcctHeaderReply other = (GetAcctHeaderReply) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// super.equals runs first, so replies whose Reply parts differ are unequal whatever the
		// fields below hold. As with the other BigDecimal fields, 2.5 and 2.50 count as different
		// day changes.
		_equals = super.equals(obj)
				&& ((this.nickName == null && other.getNickName() == null) || (this.nickName != null && this.nickName
						.equals(other.getNickName())))
				&& ((this.acctValue == null && other.getAcctValue() == null) || (this.acctValue != null && this.acctValue
						.equals(other.getAcctValue())))
				&& ((this.dayChg == null && other.getDayChg() == null) || (this.dayChg != null && this.dayChg
						.equals(other.getDayChg())))
				&& ((this.dayChgPct == null && other.getDayChgPct() == null) || (this.dayChgPct != null && this.dayChgPct
						.equals(other.getDayChgPct())));
		__equalsCalc = null;
		return _equals;
	}

	public BigDecimal getAcctValue() {
		return acctValue;
	}

	public BigDecimal getDayChg() {
		return dayChg;
	}

	public BigDecimal getDayChgPct() {
		return dayChgPct;
	}

	public String getNickName() {
		return nickName;
	}

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Seeded with the Reply hash, then each non-null field's hash is added; a nested call
		// during this sum gets 0 from the guard.
		int _hashCode = super.hashCode();
		if (getNickName() != null) {
			_hashCode += getNickName().hashCode();
		}
		if (getAcctValue() != null) {
			_hashCode += getAcctValue().hashCode();
		}
		if (getDayChg() != null) {
			_hashCode += getDayChg().hashCode();
		}
		if (getDayChgPct() != null) {
			_hashCode += getDayChgPct().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

	public void setAcctValue(BigDecimal acctValue) {
		this.acctValue = acctValue;
	}

	public void setDayChg(BigDecimal dayChg) {
		this.dayChg = dayChg;
	}

	public void setDayChgPct(BigDecimal dayChgPct) {
		this.dayChgPct = dayChgPct;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
}
