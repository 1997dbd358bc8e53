/*
 * Encodes MessageType values as their index in messageTypeNames and decodes such an index back
 * through MessageType.fromLabel. The Gson entry points only cast or forward to toJson and
 * fromJson. Matching uses the type's label, so inserting or reordering names shifts every number
 * written and read.
 */
package com.fenratia.mobile.trade.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.trade.order.MessageType;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

public class MessageTypeAdapter2 implements JsonSerializer, JsonDeserializer{
	/**
	 * Nine labels give valid indexes 0 to 8, with ErrorEntry at 0 and CostBasisMethod at 8.
	 */
	public static final String[] messageTypeNames = {"ErrorEntry", "ErrorVerify", "Warning", 
		"Important", "Informational", "CustomerAcknowledge", "AffirmDet", "EtfProspectus", 
		"CostBasisMethod"};
	
	@Override
	/**
	 * Deserialize the message type from its index
	 */
	public Object deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) {
		return fromJson(json, typeOfT, context);
	}

	@Override
	/**
	 * Output the index of the message type
	 */
	public JsonElement serialize(Object src, Type typeOfSrc,
			JsonSerializationContext context) {
		return toJson((MessageType)src, typeOfSrc, context);
	}
	/**
	 * Output the index of the message type
	 */
	public JsonElement toJson(MessageType src, Type typeOfSrc, JsonSerializationContext context) {
		// A label that is not in the array is written as -1 by ArrayUtils.indexOf.
		return new JsonPrimitive(ArrayUtils.indexOf(messageTypeNames, src.getLabel()));
	}
	/**
	 * Deserialize the message type from its index
	 */
	public MessageType fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		MessageType messageType = null;
		// An index outside 0 to 8, such as 9 or -1, yields null, and text that is not a plain JSON
		// integer makes parseInt throw.
		int val = Integer.parseInt(json.toString());
		if (val >= 0 && val < messageTypeNames.length) {
			messageType = MessageType.fromLabel(messageTypeNames[val]);
		}
		return messageType;
    }

}
