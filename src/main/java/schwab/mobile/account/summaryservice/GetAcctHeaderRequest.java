/*
 * Asks for the header of one brokerage account by its id, adding that id to the inherited Request
 * state. Equality and hashing combine the Request result with the id, using the same re-entry
 * guards as the reply class.
 */
package schwab.mobile.account.summaryservice;

public class GetAcctHeaderRequest extends schwab.mobile.common.Request implements
		java.io.Serializable {
	private String brkrAcctId;

	private Object __equalsCalc = null;

	private boolean __hashCodeCalc = false;

	public GetAcctHeaderRequest() {
	}

	public GetAcctHeaderRequest(String brkrAcctId) {
		this.brkrAcctId = brkrAcctId;
	}

	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof GetAcctHeaderRequest))
			return false;
		GetAcctHeaderRequest other = (GetAcctHeaderRequest) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Two requests are equal only when their Request parts match and their ids are both null
		// or equal strings, which String.equals compares case-sensitively.
		_equals = super.equals(obj)
				&& ((this.brkrAcctId == null && other.getBrkrAcctId() == null) || (this.brkrAcctId != null && this.brkrAcctId
						.equals(other.getBrkrAcctId())));
		__equalsCalc = null;
		return _equals;
	}

	public String getBrkrAcctId() {
		return brkrAcctId;
	}

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Starts from the Request hash so that the hash stays consistent with equals, which also
		// checks the Request part.
		int _hashCode = super.hashCode();

		if (getBrkrAcctId() != null) {
			_hashCode += getBrkrAcctId().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

	public void setBrkrAcctId(String brkrAcctId) {
		this.brkrAcctId = brkrAcctId;
	}
}
