/*
 * Reply bean for a position lookup that holds quantity, dividend-reinvest flag and margin
 * requirement; the full constructor hands the error to Reply. Equality and hashing combine Reply's
 * result with the three fields and are guarded by per-instance re-entry fields under
 * synchronization.
 */
package schwab.mobile.trade.Eqtytradeservice;

import java.io.Serializable;
import java.math.BigDecimal;

import schwab.mobile.common.Reply;

public class GetAcctSymbolPositionReply extends Reply implements Serializable
{
	private BigDecimal quantity;
	private Boolean divReinvestInd;
	private BigDecimal marginRequirement;

	/**
	 * Non-null only while equals runs, when it holds the object under comparison.
	 */
	private Object __equalsCalc = null;
	private boolean __hashCodeCalc = false;

	public GetAcctSymbolPositionReply()
	{
	}

	public GetAcctSymbolPositionReply(
		schwab.mobile.common.Error error,
		BigDecimal quantity,
		Boolean divReinvestInd,
		BigDecimal marginRequirement)
	{
		super(error);
		this.quantity = quantity;
		this.divReinvestInd = divReinvestInd;
		this.marginRequirement = marginRequirement;
	}

	public synchronized boolean equals(Object obj)
	{
		if (!(obj instanceof GetAcctSymbolPositionReply))
			return false;
		GetAcctSymbolPositionReply other = (GetAcctSymbolPositionReply) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;

		if (__equalsCalc != null)
			return (__equalsCalc == obj);
		__equalsCalc = obj;

		boolean _equals;
		// BigDecimal.equals also compares scale, so quantities 1.0 and 1.00 make two replies
		// unequal.
		_equals = ((super.equals(obj))
			&& (((quantity == null && other.getQuantity() == null)
				|| (quantity != null && quantity.equals(other.getQuantity())))
				&& ((divReinvestInd == null && other.getDivReinvestInd() == null)
					|| (divReinvestInd != null && divReinvestInd.equals(other.getDivReinvestInd())))
				&& ((marginRequirement == null && other.getMarginRequirement() == null)
					|| (marginRequirement != null && marginRequirement.equals(other.getMarginRequirement())))));
		__equalsCalc = null;
		return _equals;
	}

	public Boolean getDivReinvestInd()
	{
		return divReinvestInd;
	}

	public BigDecimal getMarginRequirement()
	{
		return marginRequirement;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public synchronized int hashCode()
	{
		// A nested call made during the sum returns 0, so a cycle ends.
		if (__hashCodeCalc)
			return 0;
		__hashCodeCalc = true;
		// Sum of the super hash and each non-null field's hash; BigDecimal hashes depend on scale
		// as well, which keeps hashing in line with equals.
		int _hashCode = super.hashCode();
		if (getQuantity() != null)
			_hashCode += getQuantity().hashCode();
		if (getDivReinvestInd() != null)
			_hashCode += getDivReinvestInd().hashCode();
		if (getMarginRequirement() != null)
			_hashCode += getMarginRequirement().hashCode();
		__hashCodeCalc = false;
		return _hashCode;
	}

	public void setDivReinvestInd(Boolean divReinvestInd)
	{
		this.divReinvestInd = divReinvestInd;
	}

	public void setMarginRequirement(BigDecimal marginRequirement)
	{
		this.marginRequirement = marginRequirement;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}
}
