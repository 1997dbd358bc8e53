/*
 * Wraps a message returned by the equity, option or mutual fund trade service into one
 * serializable form with an integer type, a description and a reference number. A severity level
 * becomes that int through its position in the matching serializer's enumValues array. Mutual fund
 * reference numbers get the application code put in front. The static parseMessages methods
 * convert whole arrays, and compareTo orders messages by type so sorted lists have the lowest type
 * codes first.
 */
package com.fenratia.mobile.service.trade.domainmodel;

import com.fenratia.mobile.service.serialization.trade.JsonEquitySeverityLevelSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonMutualFundSeverityLevelSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOptionSeverityLevelSerializer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

import schwab.mobile.trade.Eqtytradeservice.Message;
import schwab.mobile.trade.Eqtytradeservice.SeverityLevel;
import schwab.mobile.trade.MFtradeservice.MFMessage;

/**
 * Stores important order messages.
 * 
 */
public class OrderMessage implements Serializable, Comparable<OrderMessage> {
	/**
	 * Argument 2 (applCd) comes before argument 1 (the reference number), so "AB" and "123" give
	 * "AB123".
	 */
	private static final String FORMAT_REFENCENUMBER_MUTUALFUND = "%2$s%1$s";

	/**
	 * Type codes compared by compareTo: an ascending sort puts entry errors (0) before verify
	 * errors, warnings and the rest, with customer acknowledgement (5) after informational (4).
	 */
	public static final int TYPE_CUSTOMERACKNOWLEDGE = 5;
	public static final int TYPE_ERROR_ENTRY = 0;
	public static final int TYPE_ERROR_VERIFY = 1;
	public static final int TYPE_WARNING = 2;
	public static final int TYPE_IMPORTANT = 3;
	public static final int TYPE_INFORMATIONAL = 4;
	public static final int TYPE_AFFIRMATIVEDETERMINATION = 6;
	public static final int TYPE_ETFPROSPECTUS = 7;

	private static final long serialVersionUID = -747360597013678583L;

	private int type;
	private String description;
	private String referenceNumber;

	public OrderMessage(
			int type,
			String description,
			String referenceNumber) {
		this.type = type;
		this.description = description;
		this.referenceNumber = referenceNumber;
	}

	/**
	 * The type is the index of the severity value in the equity serializer's enumValues, found by
	 * ArrayUtils.indexOf, which gives -1 when the value is absent; severityLevel must not be null.
	 */
	public OrderMessage(SeverityLevel severityLevel, String description,
			String referenceNumber) {
		this(
				ArrayUtils.indexOf(JsonEquitySeverityLevelSerializer.enumValues,
						severityLevel.getValue()), description, referenceNumber);
	}

	public OrderMessage(
			schwab.mobile.trade.Optiontradeservice.SeverityLevel severityLevel,
			String description, String referenceNumber) {
		this(
				ArrayUtils.indexOf(
						JsonOptionSeverityLevelSerializer.enumValues,
						severityLevel.getValue()), description, referenceNumber);
	}

	/**
	 * Same index lookup against the mutual fund serializer, with the reference number combined
	 * with applCd first.
	 */
	public OrderMessage(
			schwab.mobile.trade.MFtradeservice.SeverityLevel severityLevel,
			String description, String referenceNumber, String applCd) {
		this(
				ArrayUtils.indexOf(
						JsonMutualFundSeverityLevelSerializer.enumValues,
						severityLevel.getValue()), description, generateReferenceNumber(
								referenceNumber, applCd));
	}

	/**
	 * Overload resolution on the type returned by getType picks which constructor above does the
	 * conversion.
	 */
	public OrderMessage(Message message) {
		this(message.getType(), message.getDesc(), message.getRefNum());
	}

	public OrderMessage(
			schwab.mobile.trade.Optiontradeservice.Message message) {
		this(message.getType(), message.getDesc(), message.getRefNum());
	}

	/**
	 * Mutual fund messages use msgId as the reference number and pass applCd so it gets prefixed.
	 */
	public OrderMessage(MFMessage message) {
		this(message.getType(), message.getDesc(), message.getMsgId(), message.getApplCd());
	}

	private static String generateReferenceNumber(
			String referenceNumber, String applCd) {
		// A null applCd keeps the reference number unchanged; a null reference number stays null
		// rather than becoming applCd followed by "null".
		return applCd == null ? referenceNumber :
			(referenceNumber == null ? null : String.format(FORMAT_REFENCENUMBER_MUTUALFUND, referenceNumber, applCd));
	}

	/**
	 * Returns null, not an empty list, for a null or zero-length array, so callers must check for
	 * null; otherwise there is one OrderMessage per element, in array order.
	 */
	public static List<OrderMessage> parseMessages(
			Message[] messages) {
		List<OrderMessage> list = null;
		if (messages != null && messages.length > 0) {
			list = new ArrayList<OrderMessage>(messages.length);
			for (Message msg : messages) {
				list.add(new OrderMessage(msg));
			}
		}
		return list;
	}

	public static List<OrderMessage> parseMessages(
			schwab.mobile.trade.Optiontradeservice.Message[] messages) {
		List<OrderMessage> list = null;
		if (messages != null && messages.length > 0) {
			list = new ArrayList<OrderMessage>(messages.length);
			for (schwab.mobile.trade.Optiontradeservice.Message msg : messages) {
				list.add(new OrderMessage(msg));
			}
		}
		return list;
	}

	public static List<OrderMessage> parseMessages(
			MFMessage[] messages) {
		List<OrderMessage> list = null;
		if (messages != null && messages.length > 0) {
			list = new ArrayList<OrderMessage>(messages.length);
			for (MFMessage msg : messages) {
				list.add(new OrderMessage(msg));
			}
		}
		return list;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	/**
	 * Ascending by type; equal types compare as 0 and keep their relative order under a stable
	 * sort such as Collections.sort.
	 */
	@Override
	public int compareTo(OrderMessage arg) {
		return this.type - arg.type;
	}

}
