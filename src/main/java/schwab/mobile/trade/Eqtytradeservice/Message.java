/*
 * Serializable message with a severity, a description and a reference number, compared field by
 * field with null-aware checks and hashed by summing field hashes onto a seed of 1. Unlike the
 * request and reply beans, it extends no shared base, so no superclass result takes part in equals
 * or hashCode.
 */
package schwab.mobile.trade.Eqtytradeservice;

import java.io.Serializable;

public class Message implements Serializable
{
	private SeverityLevel type;
	private String desc;
	private String refNum;

	private Object __equalsCalc = null;
	private boolean __hashCodeCalc = false;

	public Message()
	{
	}

	public Message(SeverityLevel type, String desc, String refNum)
	{
		this.type = type;
		this.desc = desc;
		this.refNum = refNum;
	}

	public synchronized boolean equals(Object obj)
	{
		if (!(obj instanceof Message))
			return false;
		Message other = (Message) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;

		if (__equalsCalc != null)
			return (__equalsCalc == obj);
		__equalsCalc = obj;

		boolean _equals;
		// All three fields must match, two nulls counting as a match, and no superclass equality
		// is consulted.
		_equals = (((type == null && other.getType() == null) || (type != null && type.equals(other.getType())))
			&& ((desc == null && other.getDesc() == null) || (desc != null && desc.equals(other.getDesc())))
			&& ((refNum == null && other.getRefNum() == null) || (refNum != null && refNum.equals(other.getRefNum()))));
		__equalsCalc = null;
		return _equals;
	}

	public String getDesc()
	{
		return desc;
	}

	public String getRefNum()
	{
		return refNum;
	}

	public SeverityLevel getType()
	{
		return type;
	}

	public synchronized int hashCode()
	{
		if (__hashCodeCalc)
			return 0;
		__hashCodeCalc = true;
		// The seed of 1 means a message with all three fields null hashes to 1.
		int _hashCode = 1;
		if (getType() != null)
			_hashCode += getType().hashCode();
		if (getDesc() != null)
			_hashCode += getDesc().hashCode();
		if (getRefNum() != null)
			_hashCode += getRefNum().hashCode();
		__hashCodeCalc = false;
		return _hashCode;
	}

	public void setDesc(String desc)
	{
		this.desc = desc;
	}

	public void setRefNum(String refNum)
	{
		this.refNum = refNum;
	}

	public void setType(SeverityLevel type)
	{
		this.type = type;
	}
}
