/*
 * Carries the five values of an order-confirmation request (account id, order id, delivery method,
 * ETF flag and symbol) as a serializable bean built on Request. Values go in through the full
 * constructor or the setters and come out through the getters, which equals and hashCode also read
 * from the other object. Both methods fold in the superclass result and share per-instance
 * re-entry fields, so both are synchronized to keep one caller's in-progress state from reaching
 * another.
 */
package schwab.mobile.trade.Eqtytradeservice;

import java.io.Serializable;

import schwab.mobile.common.Request;

public class ConfirmEqtyOrderRequest extends Request implements Serializable
{
	private String brkrAcctId;
	private String orderId;
	private DeliveryType deliveryMethod;
	private Boolean isETFOrder;
	private String symbol;

	/**
	 * Holds the object being compared while equals runs and is null otherwise; a nested call that
	 * finds it set answers by identity instead of comparing again.
	 */
	private Object __equalsCalc = null;
	/**
	 * True only while hashCode is running, so a re-entrant call returns 0 instead of looping.
	 */
	private boolean __hashCodeCalc = false;

	public ConfirmEqtyOrderRequest()
	{
	}

	public ConfirmEqtyOrderRequest(
		String brkrAcctId,
		String orderId,
		DeliveryType deliveryMethod,
		Boolean isETFOrder,
		String symbol)
	{
		this.brkrAcctId = brkrAcctId;
		this.orderId = orderId;
		this.deliveryMethod = deliveryMethod;
		this.isETFOrder = isETFOrder;
		this.symbol = symbol;
	}

	public synchronized boolean equals(Object obj)
	{
		if (!(obj instanceof ConfirmEqtyOrderRequest))
			return false;
		ConfirmEqtyOrderRequest other = (ConfirmEqtyOrderRequest) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;

		// Re-entry during the comparison below is true only if the nested call compares against
		// the same object, which ends a cycle through super.equals or a field's equals.
		if (__equalsCalc != null)
			return (__equalsCalc == obj);
		__equalsCalc = obj;

		boolean _equals;
		// For each field two nulls count as a match, otherwise the field's own equals decides; the
		// first mismatch short-circuits the rest.
		_equals = ((super.equals(obj))
			&& (((brkrAcctId == null && other.getBrkrAcctId() == null)
				|| (brkrAcctId != null && brkrAcctId.equals(other.getBrkrAcctId())))
				&& ((orderId == null && other.getOrderId() == null)
					|| (orderId != null && orderId.equals(other.getOrderId())))
				&& ((deliveryMethod == null && other.getDeliveryMethod() == null)
					|| (deliveryMethod != null && deliveryMethod.equals(other.getDeliveryMethod())))
				&& ((isETFOrder == null && other.getIsETFOrder() == null)
					|| (isETFOrder != null && isETFOrder.equals(other.getIsETFOrder())))
					&& ((symbol == null && other.getSymbol() == null)
							|| (symbol != null && symbol.equals(other.getSymbol())))));
		// Cleared so later calls compare in full; if a field's equals throws above, this line is
		// not reached and the field stays set.
		__equalsCalc = null;
		return _equals;
	}

	public String getBrkrAcctId()
	{
		return brkrAcctId;
	}

	public DeliveryType getDeliveryMethod()
	{
		return deliveryMethod;
	}

	public Boolean getIsETFOrder()
	{
		return isETFOrder;
	}

	public String getOrderId()
	{
		return orderId;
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
		// Starts from the superclass hash and adds each non-null field's hash, with int addition
		// wrapping on overflow; with only symbol set the result is super.hashCode() +
		// symbol.hashCode().
		int _hashCode = super.hashCode();
		if (getBrkrAcctId() != null)
			_hashCode += getBrkrAcctId().hashCode();
		if (getOrderId() != null)
			_hashCode += getOrderId().hashCode();
		if (getDeliveryMethod() != null)
			_hashCode += getDeliveryMethod().hashCode();
		if (getIsETFOrder() != null)
			_hashCode += getIsETFOrder().hashCode();
		if (getSymbol() != null)
			_hashCode += getSymbol().hashCode();
		__hashCodeCalc = false;
		return _hashCode;
	}

	public void setBrkrAcctId(String brkrAcctId)
	{
		this.brkrAcctId = brkrAcctId;
	}

	public void setDeliveryMethod(DeliveryType deliveryMethod)
	{
		this.deliveryMethod = deliveryMethod;
	}

	public void setIsETFOrder(Boolean isETFOrder)
	{
		this.isETFOrder = isETFOrder;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

	public void setSymbol(String symbol)
	{
		this.symbol = symbol;
	}
}
