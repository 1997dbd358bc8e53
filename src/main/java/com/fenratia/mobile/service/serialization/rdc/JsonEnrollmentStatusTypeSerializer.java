/*
 * Writes EnrollmentStatusType as the index of its value in a seven-name table and reads an index
 * back through fromValue, returning null for codes outside the table.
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

import schwab.mobile.remotedeposit.remotedepositservice.EnrollmentStatusType;

public class JsonEnrollmentStatusTypeSerializer implements JsonSerializer<EnrollmentStatusType>, JsonDeserializer<EnrollmentStatusType> {

	/**
	 * Indexes run from 0 for NOT_ENROLLED to 6 for NOT_ELIGIBLE; ENROLLED, for example, travels as
	 * 4.
	 */
	public static final String[] enumValues = {"NOT_ENROLLED", "PENDING", "DECLINED", "DEACTIVED", "ENROLLED", "RESEARCH", "NOT_ELIGIBLE"};

	public EnrollmentStatusType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		// parseInt accepts only a plain integer literal, so a quoted or fractional element throws
		// NumberFormatException before the range check.
		int index = Integer.parseInt(json.toString());

		if(index >= 0 && index < enumValues.length) 
			return EnrollmentStatusType.fromValue(enumValues[index]);

		return null;
	}

	public JsonElement serialize(EnrollmentStatusType src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}

}
