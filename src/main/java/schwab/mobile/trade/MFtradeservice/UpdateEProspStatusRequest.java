/*
 * Holds the input for an e-prospectus status update, which is a broker account id and one or more
 * order ids, on top of the common request base. Both fields are compared and hashed together with
 * the base class state, and two nulls count as equal.
 */
package schwab.mobile.trade.MFtradeservice;

public class UpdateEProspStatusRequest extends schwab.mobile.common.Request implements java.io.Serializable {
	//Broker Account Id
	private java.lang.String brkrAcctId;

	//Order id
	//The order id of the requested order.
	//If more than one orderId for the same account, separate by ';'.
	private java.lang.String orderId;
	
	private java.lang.Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;
    
    public UpdateEProspStatusRequest() {
		super();
	}
	
	public UpdateEProspStatusRequest(
			java.lang.String brkrAcctId,
		java.lang.String orderId) {
		super();
		this.brkrAcctId = brkrAcctId;
		this.orderId = orderId;
	}

	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof UpdateEProspStatusRequest)) return false;
		UpdateEProspStatusRequest other = (UpdateEProspStatusRequest) obj;
		if (obj == null) return false;
		if (this == obj) return true;
		// The marker is set only while a comparison is running, so a cycle back to this object is
		// compared by identity and stops.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// The orderId is compared as one whole string, so "A;B" and "B;A" are unequal even though
		// they list the same orders.
		_equals = super.equals(obj) && 
		((this.brkrAcctId==null && other.getBrkrAcctId()==null) || 
		 (this.brkrAcctId!=null &&
		  this.brkrAcctId.equals(other.getBrkrAcctId()))) &&
		((this.orderId==null && other.getOrderId()==null) || 
		 (this.orderId!=null &&
		  this.orderId.equals(other.getOrderId())));
		__equalsCalc = null;
		return _equals;
	}

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// The sum starts from the base request hash, and a null field adds nothing to it.
		int _hashCode = super.hashCode();
		if (getBrkrAcctId() != null) {
			_hashCode += getBrkrAcctId().hashCode();
		}
		if (getOrderId() != null) {
			_hashCode += getOrderId().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

	public java.lang.String getBrkrAcctId() {
		return brkrAcctId;
	}

	public void setBrkrAcctId(java.lang.String brkrAcctId) {
		this.brkrAcctId = brkrAcctId;
	}

	public java.lang.String getOrderId() {
		return orderId;
	}

	public void setOrderId(java.lang.String orderId) {
		this.orderId = orderId;
	}
}
