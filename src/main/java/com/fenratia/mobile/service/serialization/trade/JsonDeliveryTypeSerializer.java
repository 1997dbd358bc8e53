/*
 * Converts DeliveryType to the position of its value in a five-name table and back again, so the
 * JSON carries numbers rather than names.
 */
package com.fenratia.mobile.service.serialization.trade;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

import schwab.mobile.trade.Eqtytradeservice.DeliveryType;

public class JsonDeliveryTypeSerializer implements JsonSerializer<DeliveryType>, JsonDeserializer<DeliveryType> {

	/**
	 * WillDeposit is 0 and Exercise is 4; CorporateAction, for example, is sent as 3.
	 */
	public static final String[] enumValues = {"WillDeposit", "WillJournal", "WillTransfer", "CorporateAction", "Exercise"};
	
	public JsonElement serialize(DeliveryType src, Type typeOfSrc,
			JsonSerializationContext context) {
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}
	
	public DeliveryType deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		// The element's text, such as 3, is parsed directly, so the element must be an unquoted
		// integer.
		int index = Integer.parseInt(json.toString());
		if(index >= 0 && index < enumValues.length) {
			return DeliveryType.fromValue(enumValues[index]);
		}
		// Codes below 0 or above 4 fall through to null.
		return null;
	}
}
