/*
 * Reply bean for a balance lookup that carries four BigDecimal amounts and an update timestamp,
 * with the error handed to Reply by the full constructor. equals and hashCode fold Reply's result
 * in with these five fields. Both share per-instance re-entry fields and so are synchronized.
 */
package schwab.mobile.trade.Eqtytradeservice;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

import schwab.mobile.common.Reply;

public class GetAvailToTradeBalReply extends Reply implements Serializable
{
	private BigDecimal cash;
	private BigDecimal cashAndBorrow;
	private BigDecimal optionsMrgnBorrowing;
	private BigDecimal mutualFundMrgnBorrowing;
	/**
	 * The getter and setter pass the same mutable Calendar in and out, so a caller's later change
	 * to it shows up in this reply's equals and hashCode.
	 */
	private Calendar updateTs;

	private Object __equalsCalc = null;
	private boolean __hashCodeCalc = false;

	public GetAvailToTradeBalReply()
	{
	}

	public GetAvailToTradeBalReply(
		schwab.mobile.common.Error error,
		BigDecimal cash,
		BigDecimal cashAndBorrow,
		BigDecimal optionsMrgnBorrowing,
		BigDecimal mutualFundMrgnBorrowing,
		Calendar updateTs)
	{
		super(error);
		this.cash = cash;
		this.cashAndBorrow = cashAndBorrow;
		this.optionsMrgnBorrowing = optionsMrgnBorrowing;
		this.mutualFundMrgnBorrowing = mutualFundMrgnBorrowing;
		this.updateTs = updateTs;
	}

	public synchronized boolean equals(Object obj)
	{
		if (!(obj instanceof GetAvailToTradeBalReply))
			return false;
		GetAvailToTradeBalReply other = (GetAvailToTradeBalReply) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;

		if (__equalsCalc != null)
			return (__equalsCalc == obj);
		// Recorded before the field checks so that a nested equals reaching back here returns by
		// identity instead of recursing.
		__equalsCalc = obj;

		boolean _equals;
		// Calendar.equals compares both the instant and calendar settings such as time zone, so
		// two timestamps for the same moment in different zones make the replies unequal.
		_equals = ((super.equals(obj))
			&& (((cash == null && other.getCash() == null) || (cash != null && cash.equals(other.getCash())))
				&& ((cashAndBorrow == null && other.getCashAndBorrow() == null)
					|| (cashAndBorrow != null && cashAndBorrow.equals(other.getCashAndBorrow())))
				&& ((optionsMrgnBorrowing == null && other.getOptionsMrgnBorrowing() == null)
					|| (optionsMrgnBorrowing != null && optionsMrgnBorrowing.equals(other.getOptionsMrgnBorrowing())))
				&& ((mutualFundMrgnBorrowing == null && other.getMutualFundMrgnBorrowing() == null)
					|| (mutualFundMrgnBorrowing != null
						&& mutualFundMrgnBorrowing.equals(other.getMutualFundMrgnBorrowing())))
				&& ((updateTs == null && other.getUpdateTs() == null)
					|| (updateTs != null && updateTs.equals(other.getUpdateTs())))));
		// Reset so the next comparison runs in full.
		__equalsCalc = null;
		return _equals;
	}

	public BigDecimal getCash()
	{
		return cash;
	}

	public BigDecimal getCashAndBorrow()
	{
		return cashAndBorrow;
	}

	public BigDecimal getMutualFundMrgnBorrowing()
	{
		return mutualFundMrgnBorrowing;
	}

	public BigDecimal getOptionsMrgnBorrowing()
	{
		return optionsMrgnBorrowing;
	}

	public Calendar getUpdateTs()
	{
		return updateTs;
	}

	public synchronized int hashCode()
	{
		if (__hashCodeCalc)
			return 0;
		__hashCodeCalc = true;
		// Each of the five fields adds its hash only when non-null; with all five null the result
		// is just super.hashCode().
		int _hashCode = super.hashCode();
		if (getCash() != null)
			_hashCode += getCash().hashCode();
		if (getCashAndBorrow() != null)
			_hashCode += getCashAndBorrow().hashCode();
		if (getOptionsMrgnBorrowing() != null)
			_hashCode += getOptionsMrgnBorrowing().hashCode();
		if (getMutualFundMrgnBorrowing() != null)
			_hashCode += getMutualFundMrgnBorrowing().hashCode();
		if (getUpdateTs() != null)
			_hashCode += getUpdateTs().hashCode();
		__hashCodeCalc = false;
		return _hashCode;
	}

	public void setCash(BigDecimal cash)
	{
		this.cash = cash;
	}

	public void setCashAndBorrow(BigDecimal cashAndBorrow)
	{
		this.cashAndBorrow = cashAndBorrow;
	}

	public void setMutualFundMrgnBorrowing(BigDecimal mutualFundMrgnBorrowing)
	{
		this.mutualFundMrgnBorrowing = mutualFundMrgnBorrowing;
	}

	public void setOptionsMrgnBorrowing(BigDecimal optionsMrgnBorrowing)
	{
		this.optionsMrgnBorrowing = optionsMrgnBorrowing;
	}

	public void setUpdateTs(Calendar updateTs)
	{
		this.updateTs = updateTs;
	}
}
