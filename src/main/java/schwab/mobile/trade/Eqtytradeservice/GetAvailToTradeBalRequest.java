/*
 * Request bean holding the single account id for a balance lookup, with equality and hashing that
 * combine Request's result and that id.
 */
package schwab.mobile.trade.Eqtytradeservice;

import java.io.Serializable;

import schwab.mobile.common.Request;

public class GetAvailToTradeBalRequest extends Request implements Serializable
{
	private String brkrAcctId;

	private Object __equalsCalc = null;
	private boolean __hashCodeCalc = false;

	public GetAvailToTradeBalRequest()
	{
	}

	public GetAvailToTradeBalRequest(String brkrAcctId)
	{
		this.brkrAcctId = brkrAcctId;
	}

	public synchronized boolean equals(Object obj)
	{
		if (!(obj instanceof GetAvailToTradeBalRequest))
			return false;
		GetAvailToTradeBalRequest other = (GetAvailToTradeBalRequest) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;

		if (__equalsCalc != null)
			return (__equalsCalc == obj);
		__equalsCalc = obj;

		boolean _equals;
		// Null and null count as a match; a null and a non-null do not.
		_equals = ((super.equals(obj))
			&& ((brkrAcctId == null && other.getBrkrAcctId() == null)
				|| (brkrAcctId != null && brkrAcctId.equals(other.getBrkrAcctId()))));
		__equalsCalc = null;
		return _equals;
	}

	public String getBrkrAcctId()
	{
		return brkrAcctId;
	}

	public synchronized int hashCode()
	{
		// Returns 0 when entered again during the same computation.
		if (__hashCodeCalc)
			return 0;
		__hashCodeCalc = true;
		// With a null account id the hash is just super.hashCode().
		int _hashCode = super.hashCode();
		if (getBrkrAcctId() != null)
			_hashCode += getBrkrAcctId().hashCode();
		__hashCodeCalc = false;
		return _hashCode;
	}

	public void setBrkrAcctId(String brkrAcctId)
	{
		this.brkrAcctId = brkrAcctId;
	}
}
