/*
 * Converts MessageSeverity objects to and from a JSON integer that is the position of getValue()
 * in a six-entry array, looking values back up through MessageSeverity.lookup.
 */
package com.fenratia.mobile.trade.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.trade.order.model.MessageSeverity;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

public class MessageCodeAdapter implements JsonDeserializer, JsonSerializer {

	/**
	 * The first six entries match MessageTypeAdapter's array at the same positions; positions are
	 * the wire format, so reordering changes meaning.
	 */
	public final static String[] values = new String[] {"ErrorEntry", "ErrorVerify", "Warning", "Important", "Informational", "CustomerAcknowledge"};
	
	@Override
	public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		return fromJson(json, typeOfT, context);
	}

	@Override
	public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
		// A source that is not a MessageSeverity throws ClassCastException.
		return toJson((MessageSeverity)src, typeOfSrc, context);
	}
	
	public JsonElement toJson(MessageSeverity src, Type typeOfSrc, JsonSerializationContext context) {
		// For example "Warning" is written as 2, and an unknown value as -1.
		int index = ArrayUtils.indexOf(values, src.getValue());
		return new JsonPrimitive(index);
	}

	public MessageSeverity fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		MessageSeverity value = null;
		// The JSON text must parse as an int; an index outside 0..5 returns null instead of
		// throwing.
		int index = Integer.parseInt(json.toString());
		
		if (index >= 0 && index < values.length) {
			value = MessageSeverity.lookup(values[index]);
		}
		return value;
	}

}
