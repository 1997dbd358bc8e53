/*
 * Defines a fixed set of message kinds as shared instances, each stored under its name in a static
 * registry. The constructor registers each instance as it is built. fromName and fromString look
 * an instance up by name. readResolve replaces a deserialized copy with the registered instance,
 * so == comparisons keep holding after serialization.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import java.io.Serializable;
import java.util.HashMap;

public class MessageType implements Serializable
{
	public static final String ERROR_ENTRY_NAME = "ErrorEntry";

	public static final String ERROR_VERIFY_NAME = "ErrorVerify";

	public static final String WARNING_NAME = "Warning";

	public static final String IMPORTANT_NAME = "Important";

	public static final String INFORMATIONAL_NAME = "Informational";

	public static final String CUSTOMER_ACKNOWLEDGE_NAME = "CustomerAcknowledge";

	public static final String AFFIRM_DET_NAME = "AffirmDet";

	public static final String ETF_PROSPECTUS_NAME = "EtfProspectus";

	/**
	 * This must be declared before the instances below. Static fields initialize in textual order,
	 * and each constructor writes into this map, so moving it lower would leave it null while they
	 * are built.
	 */
	private static HashMap registry = new HashMap();

	public static final MessageType ERROR_ENTRY = new MessageType("ErrorEntry");

	public static final MessageType ERROR_VERIFY = new MessageType("ErrorVerify");

	public static final MessageType WARNING = new MessageType("Warning");

	public static final MessageType IMPORTANT = new MessageType("Important");

	public static final MessageType INFORMATIONAL = new MessageType("Informational");

	public static final MessageType CUSTOMER_ACKNOWLEDGE = new MessageType("CustomerAcknowledge");

	public static final MessageType AFFIRM_DET = new MessageType("AffirmDet");

	public static final MessageType ETF_PROSPECTUS = new MessageType("EtfProspectus");

	private String name;

	protected MessageType(String name)
	{
		this.name = name;
		// A second instance with the same name replaces the earlier map entry, so later lookups
		// return the newer one.
		this.registry.put(this.name, this);
	}

	public String getName()
	{
		return this.name;
	}

	public static MessageType fromName(String name)
	{
		// An unknown name finds no entry; for example, fromName("Alert") gets null here and then
		// throws an IllegalArgumentException that has no message.
		MessageType messageType = (MessageType) registry.get(name);
		if (messageType == null)
		{
			throw new IllegalArgumentException();
		}
		else
		{
			return messageType;
		}
	}

	public static MessageType fromString(String name)
	{
		return fromName(name);
	}

	public String toString()
	{
		return this.name;
	}

	public Object resolve()
	{
		return fromName(this.name);
	}

	private Object readResolve()
	{
		return resolve();
	}

}
