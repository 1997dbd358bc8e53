/*
 * Converts FilterType to and from the integer index of its value in a six-entry name table.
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

import schwab.mobile.marketdata.symbollookupservice.FilterType;

public class JsonFilterTypeSerializer implements JsonSerializer<FilterType>, JsonDeserializer<FilterType> {

	/**
	 * All is 0, Bonds 1, EquitiesEtfs 2, Options 3, MutualFunds 4 and Equities 5; this order is
	 * the encoding.
	 */
	public static final String[] enumValues = {"All", "Bonds", "EquitiesEtfs", "Options", "MutualFunds", "Equities"};
	
	public JsonElement serialize(FilterType src, Type typeOfSrc,
			JsonSerializationContext context) {
		// indexOf yields -1 for a value that is not listed, and that -1 is what gets written.
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}
	
	public FilterType deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		int index = Integer.parseInt(json.toString());
		// Reading 5 yields fromValue("Equities"); reading 6 or more, or a negative number, yields
		// null.
		if(index >= 0 && index < enumValues.length) {
			return FilterType.fromValue(enumValues[index]);
		}
		return null;
	}

}
