/*
 * Maps the security type filter onto a JSON integer equal to its string value's position in
 * enumValues, and maps such an integer back by array lookup and fromValue.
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

public class JsonSecurityTypeFilterSerializer implements JsonSerializer<schwab.mobile.account.orderstatusservice.SecurityTypeFilter>, JsonDeserializer<schwab.mobile.account.orderstatusservice.SecurityTypeFilter> {

	/**
	 * StocksAndEtfs is 0, Options 1, MutualFunds 2, FixedIncome 3 and AllSecurities 4, and this
	 * order defines the numbers.
	 */
	public static final String[] enumValues = { "StocksAndEtfs", "Options", "MutualFunds", "FixedIncome", "AllSecurities"};
	@Override
	public JsonElement serialize(schwab.mobile.account.orderstatusservice.SecurityTypeFilter src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(Integer.valueOf(ArrayUtils.indexOf(enumValues, src.getValue())));
	}

	@Override
	public schwab.mobile.account.orderstatusservice.SecurityTypeFilter deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		// parseInt accepts only digits with an optional sign, so the element must be a bare JSON
		// integer.
		int idx = Integer.parseInt(json.toString());
		// An index of 5 or above yields null.
		return idx >= 0 && idx < enumValues.length ? schwab.mobile.account.orderstatusservice.SecurityTypeFilter.fromValue(enumValues[idx]) : null;
	}
}
