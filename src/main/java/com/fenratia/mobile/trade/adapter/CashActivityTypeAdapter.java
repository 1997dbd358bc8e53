/*
 * Converts DeliveryMethod objects to and from a bare JSON integer for Gson, using the position of
 * the object's string value in a fixed array; deserialize and serialize only forward to fromJson
 * and toJson.
 */
package com.fenratia.mobile.trade.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.trade.order.dto.DeliveryMethod;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

// Values are written as their index in the values array
public class CashActivityTypeAdapter implements JsonDeserializer, JsonSerializer {

	/**
	 * The mapping is positional, so reordering or inserting entries changes what existing numbers
	 * mean, while appending keeps them valid; for example "WillTransfer" maps to 2.
	 */
	public final static String[] values = new String[] {"WillDeposit", "WillJournal", "WillTransfer", "CorporateAction", "Exercise"};

	@Override
	public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		return fromJson(json, typeOfT, context);
	}

	@Override
	public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
		// The raw interface passes Object, so a source that is not a DeliveryMethod throws
		// ClassCastException here.
		return toJson((DeliveryMethod)src, typeOfSrc, context);
	}
	
	public JsonElement toJson(DeliveryMethod src, Type typeOfSrc, JsonSerializationContext context) {
		// indexOf gives -1 for a value not in the array, and that -1 is written unchanged.
		int index = ArrayUtils.indexOf(values, src.getValue());
		return new JsonPrimitive(index);
	}

	public DeliveryMethod fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		DeliveryMethod value = null;
		// The element's JSON text must be a bare integer or parseInt throws NumberFormatException;
		// an index outside 0..4 returns null.
		int index = Integer.parseInt(json.toString());
		
		if (index >= 0 && index < values.length) {
			value = DeliveryMethod.fromValue(values[index]);
		}
		return value;
	}


}
