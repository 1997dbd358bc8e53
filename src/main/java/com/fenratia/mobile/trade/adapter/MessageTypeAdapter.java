/*
 * Converts MessageType objects to and from a JSON integer, using getName() and fromName rather
 * than a value accessor, with the integer being the name's position in an eight-entry array.
 */
package com.fenratia.mobile.trade.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.MessageType;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

public class MessageTypeAdapter implements JsonDeserializer, JsonSerializer {

	/**
	 * Indices 0..5 carry the same names as MessageCodeAdapter's array; the two extra entries sit
	 * at 6 and 7, so new names must go on the end to keep old numbers stable.
	 */
	public final static String[] values = new String[] {"ErrorEntry", "ErrorVerify", "Warning", "Important", "Informational", "CustomerAcknowledge", "AffirmDet", "EtfProspectus"};
	
	@Override
	public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		return fromJson(json, typeOfT, context);
	}

	@Override
	public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
		return toJson((MessageType)src, typeOfSrc, context);
	}
	
	public JsonElement toJson(MessageType src, Type typeOfSrc, JsonSerializationContext context) {
		// A name not in the array yields -1, which is written unchanged.
		int index = ArrayUtils.indexOf(values, src.getName());
		return new JsonPrimitive(index);
	}

	public MessageType fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		MessageType value = null;
		// For example 7 reads as fromName("EtfProspectus"), while 8 or -1 returns null;
		// non-integer text throws NumberFormatException.
		int index = Integer.parseInt(json.toString());
		
		if (index >= 0 && index < values.length) {
			value = MessageType.fromName(values[index]);
		}
		return value;
	}

}
