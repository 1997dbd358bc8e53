/*
 * Maps SecurityCategory values to their index in securityTypeNames and back through
 * SecurityCategory.fromValue. The Gson serialize and deserialize methods only cast or delegate to
 * toJson and fromJson. The array order defines the numbers on the wire, so any change to it
 * changes what existing JSON decodes to.
 */
package com.fenratia.mobile.trade.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.trade.order2.SecurityCategory;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

public class SecurityTypeAdapter implements JsonSerializer, JsonDeserializer{
	/**
	 * Five entries give valid indexes 0 to 4, so a category whose value is "FixedIncome" is
	 * written as 3.
	 */
	public static final String[] securityTypeNames = {"StocksAndEtfs", "Options", "MutualFunds", "FixedIncome", "AllSecurities"};
	
	@Override
	/**
	 * Deserialize the security category from its index
	 */
	public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		return fromJson(json, typeOfT, context);
	}

	@Override
	/**
	 * Output the index of the security category
	 */
	public JsonElement serialize(Object src, Type typeOfSrc,
			JsonSerializationContext context) {
		return toJson((SecurityCategory)src, typeOfSrc, context);
	}
	
	/**
	 * Output the index of the security category
	 */
	public JsonElement toJson(SecurityCategory src, Type typeOfSrc, JsonSerializationContext context) {
		// A value missing from the array is written as -1.
		return new JsonPrimitive(ArrayUtils.indexOf(securityTypeNames, src.getValue()));
	}
	
	/**
	 * Deserialize the security category from its index
	 */
	public SecurityCategory fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		SecurityCategory category = null;
		// The raw JSON text must be a plain integer, or parseInt throws, and an index out of range
		// returns null.
		int val = Integer.parseInt(json.toString());
		if (val >= 0 && val < securityTypeNames.length) {
			category = SecurityCategory.fromValue(securityTypeNames[val]);
		}
		return category;
    }

}
