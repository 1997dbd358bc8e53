/*
 * Carries the result of an e-prospectus status update: the error inherited from the common reply
 * plus a single return code string. Equality and hashing combine the base class result with the
 * return code, and two nulls count as equal.
 */
package schwab.mobile.trade.MFtradeservice;

/**
 * Reply from Mutual Fund Eprospectus Status update
 */
public class UpdateEProspStatusReply  extends schwab.mobile.common.Reply implements java.io.Serializable {
	private java.lang.String returnCd;
	
	private java.lang.Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;

	public UpdateEProspStatusReply() {
	}

	public UpdateEProspStatusReply(
			schwab.mobile.common.Error error,
			java.lang.String returnCd) {
		super(error);
		this.returnCd = returnCd;
	}



	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof UpdateEProspStatusReply)) return false;
		UpdateEProspStatusReply other = (UpdateEProspStatusReply) obj;
		if (obj == null) return false;
		if (this == obj) return true;
		// A non-null marker means this object is already part of a comparison, reached again
		// through a reference cycle, so it answers by identity instead of recursing forever.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		_equals = super.equals(obj) && 
		((this.returnCd==null && other.getReturnCd()==null) || 
		 (this.returnCd!=null &&
		  this.returnCd.equals(other.getReturnCd())));
		__equalsCalc = null;
		return _equals;
	}

	public synchronized int hashCode() {
		// Re-entry during the same hash computation adds 0 rather than looping.
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = super.hashCode();
		if (getReturnCd() != null) {
			_hashCode += getReturnCd().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

	public java.lang.String getReturnCd() {
		return returnCd;
	}

	public void setReturnCd(java.lang.String returnCd) {
		this.returnCd = returnCd;
	}



}
