/*
 * Converts SecurityType values to and from a JSON integer that is their position in
 * assetTypeNames. The Gson entry points only cast or forward to toJson and fromJson. toJson looks
 * up the type's value string in the array, and fromJson maps an index back through
 * SecurityType.fromValue, so the array order is the wire format for both directions.
 */
package com.fenratia.mobile.trade.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.trade.order2.SecurityType;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

public class AssetTypeAdapter implements JsonSerializer, JsonDeserializer{
	public static final String[] assetTypeNames = {"Equity", "MutualFunds", "Option", "FixedIncome"};
	
	@Override
	/**
	 * Deserialize the asset type from its index
	 */
	public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		return fromJson(json, typeOfT, context);
	}

	@Override
	/**
	 * Output the index of the asset type
	 */
	public JsonElement serialize(Object src, Type typeOfSrc,
			JsonSerializationContext context) {
		return toJson((SecurityType)src, typeOfSrc, context);
	}
	
	/**
	 * Output the index of the asset type
	 */
	public JsonElement toJson(SecurityType src, Type typeOfSrc, JsonSerializationContext context) {
		// ArrayUtils.indexOf returns -1 when the value is not in the array, so such a type is
		// written as -1, which fromJson reads back as null.
		return new JsonPrimitive(ArrayUtils.indexOf(assetTypeNames, src.getValue()));
	}
	
	/**
	 * Deserialize the asset type from its index
	 */
	public SecurityType fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		SecurityType assetType = null;
		// json.toString() yields the raw JSON text, so 3 parses, a quoted "3" makes parseInt
		// throw, and 7 falls outside the range and gives null.
		int val = Integer.parseInt(json.toString());
		if (val >= 0 && val < assetTypeNames.length) {
			assetType = SecurityType.fromValue(assetTypeNames[val]);
		}
		return assetType;
    }

}
