/*
 * Writes SeverityLevel as the position of its value in an eight-name table and reads positions
 * back through SeverityLevel.fromValue.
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

import schwab.mobile.trade.MFtradeservice.SeverityLevel;

public class JsonMutualFundSeverityLevelSerializer implements JsonSerializer<SeverityLevel>, JsonDeserializer<SeverityLevel> {

	/**
	 * ErrorEntry is 0 and EtfProspectus is 7; CustomerAcknowledge, for example, is 5.
	 */
	public static final String[] enumValues = {"ErrorEntry", "ErrorVerify", "Warning", "Important", "Informational", "CustomerAcknowledge", "AffirmDet", "EtfProspectus"};
	
	public JsonElement serialize(SeverityLevel src, Type typeOfSrc,
			JsonSerializationContext context) {
		// indexOf returns -1 when getValue matches no entry, so -1 is written.
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}
	
	public SeverityLevel deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		// A quoted or fractional element throws NumberFormatException here rather than returning
		// null.
		int index = Integer.parseInt(json.toString());
		if(index >= 0 && index < enumValues.length) {
			return SeverityLevel.fromValue(enumValues[index]);
		}
		// Reached for any integer below 0 or above 7.
		return null;
	}

}
