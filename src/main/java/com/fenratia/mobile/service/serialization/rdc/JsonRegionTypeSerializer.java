/*
 * Maps RegionType to the integer 0 or 1 in JSON, the index of its value in enumValues, and maps
 * such integers back.
 */
package com.fenratia.mobile.service.serialization.rdc;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

import schwab.mobile.remotedeposit.remotedepositservice.RegionType;

public class JsonRegionTypeSerializer implements JsonSerializer<RegionType>, JsonDeserializer<RegionType>{
	
	/**
	 * East is 0 and West is 1; changing this order changes what both sides mean by each code.
	 */
	public static final String[] enumValues = {"East", "West"};
	
	public JsonElement serialize(RegionType src, Type typeOfSrc,
			JsonSerializationContext context) {
		// An unknown value gives -1, which deserialize turns into null.
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}
	
	public RegionType deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		int index = Integer.parseInt(json.toString());
		// Only 0 and 1 pass this check; any other integer returns null.
		if(index >= 0 && index < enumValues.length) {
			return RegionType.fromValue(enumValues[index]);
		}
		return null;
	}

}
