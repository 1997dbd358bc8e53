/*
 * Sends the security type through Gson as the index of its string value in enumValues, and
 * rebuilds it from such an index by handing the string at that position to fromValue.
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

public class JsonSecurityTypeSerializer implements JsonSerializer<schwab.mobile.account.orderstatusservice.SecurityType>, JsonDeserializer<schwab.mobile.account.orderstatusservice.SecurityType> {

	/**
	 * Equity is 0 and FixedIncome 3, and MutualFunds sits at 1 here but at 2 in the security type
	 * filter's array, so the two numberings differ.
	 */
	public static final String[] enumValues = { "Equity", "MutualFunds", "Option", "FixedIncome"};
	@Override
	public JsonElement serialize(schwab.mobile.account.orderstatusservice.SecurityType src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(Integer.valueOf(ArrayUtils.indexOf(enumValues, src.getValue())));
	}

	@Override
	public schwab.mobile.account.orderstatusservice.SecurityType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		int idx = Integer.parseInt(json.toString());
		// Outside 0..3 the result is null.
		return idx >= 0 && idx < enumValues.length ? schwab.mobile.account.orderstatusservice.SecurityType.fromValue(enumValues[idx]) : null;
	}
}
