/*
 * Maps SeverityLevel to the index of its value in an eight-name table and back, so the JSON
 * carries the integer code.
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

import schwab.mobile.trade.Eqtytradeservice.SeverityLevel;

public class JsonEquitySeverityLevelSerializer implements JsonSerializer<SeverityLevel>, JsonDeserializer<SeverityLevel> {

	/**
	 * Codes run from 0 for ErrorEntry to 7 for EtfProspectus; Warning, for instance, is 2.
	 */
	public static final String[] enumValues = {"ErrorEntry", "ErrorVerify", "Warning", "Important", "Informational", "CustomerAcknowledge", "AffirmDet", "EtfProspectus"};
	
	public JsonElement serialize(SeverityLevel src, Type typeOfSrc,
			JsonSerializationContext context) {
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}
	
	public SeverityLevel deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		// The JSON text is parsed as it stands, so 2 works but "2" in quotes throws
		// NumberFormatException.
		int index = Integer.parseInt(json.toString());
		if(index >= 0 && index < enumValues.length) {
			// Valid codes 0 to 7 resolve by name through fromValue; any other code returns null.
			return SeverityLevel.fromValue(enumValues[index]);
		}
		return null;
	}

}
