/*
 * Request bean naming the account and symbol whose position is asked for, compared and hashed
 * together with Request's own state.
 */
package schwab.mobile.trade.Eqtytradeservice;

import java.io.Serializable;

import schwab.mobile.common.Request;

public class GetAcctSymbolPositionRequest extends Request implements Serializable
{
	private String brkrAcctId;
	private String symbol;

	private Object __equalsCalc = null;
	private boolean __hashCodeCalc = false;

	public GetAcctSymbolPositionRequest()
	{
	}

	public GetAcctSymbolPositionRequest(String brkrAcctId, String symbol)
	{
		this.brkrAcctId = brkrAcctId;
		this.symbol = symbol;
	}

	public synchronized boolean equals(Object obj)
	{
		if (!(obj instanceof GetAcctSymbolPositionRequest))
			return false;
		GetAcctSymbolPositionRequest other = (GetAcctSymbolPositionRequest) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;

		// Answers a re-entrant comparison by identity with the object already being compared.
		if (__equalsCalc != null)
			return (__equalsCalc == obj);
		__equalsCalc = obj;

		boolean _equals;
		// Equal only if Request calls them equal and both brkrAcctId and symbol match, with two
		// nulls counting as a match; strings compare case-sensitively, so "abc" and "ABC" differ.
		_equals = ((super.equals(obj))
			&& (((brkrAcctId == null && other.getBrkrAcctId() == null)
				|| (brkrAcctId != null && brkrAcctId.equals(other.getBrkrAcctId())))
				&& ((symbol == null && other.getSymbol() == null)
					|| (symbol != null && symbol.equals(other.getSymbol())))));
		__equalsCalc = null;
		return _equals;
	}

	public String getBrkrAcctId()
	{
		return brkrAcctId;
	}

	public String getSymbol()
	{
		return symbol;
	}

	public synchronized int hashCode()
	{
		if (__hashCodeCalc)
			return 0;
		__hashCodeCalc = true;
		// Field hashes are added, so swapped values (account "A" with symbol "B" against account
		// "B" with symbol "A") give the same sum.
		int _hashCode = super.hashCode();
		if (getBrkrAcctId() != null)
			_hashCode += getBrkrAcctId().hashCode();
		if (getSymbol() != null)
			_hashCode += getSymbol().hashCode();
		__hashCodeCalc = false;
		return _hashCode;
	}

	public void setBrkrAcctId(String brkrAcctId)
	{
		this.brkrAcctId = brkrAcctId;
	}

	public void setSymbol(String symbol)
	{
		this.symbol = symbol;
	}
}
