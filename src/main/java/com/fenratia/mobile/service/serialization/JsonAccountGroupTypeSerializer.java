/*
 * Converts AccountGroupType to and from its position in enumValues, so the JSON holds an integer
 * instead of a name. serialize looks the value's string up in the array, and deserialize parses
 * the integer and uses it as an index.
 */
package com.fenratia.mobile.service.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

import schwab.mobile.common.AccountGroupType;

public class JsonAccountGroupTypeSerializer implements JsonSerializer<AccountGroupType>, JsonDeserializer<AccountGroupType>
{
	/**
	 * The order of this array is the wire format: moving an entry changes every number written or
	 * read. For example, Banking is written as 2.
	 */
	public static final String[] enumValues = new String[] {"Brokerage", "ThirdParty", "Banking", "Retirement"};

	@Override
	public JsonElement serialize(AccountGroupType src, Type typeOfSrc, JsonSerializationContext context)
	{
		// ArrayUtils.indexOf returns -1 for a string that is not in the array, and that -1 is
		// written out as is.
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}

	@Override
	public AccountGroupType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
	{
		AccountGroupType ret = null;
		String jsonString = json.toString();
		int index = Integer.parseInt(jsonString);
		// Indices outside 0 to 3 give null instead of throwing. Only a bare JSON number parses,
		// because a quoted value keeps its quotes in toString.
		if (index >= 0 && index < enumValues.length)
		{
			ret = AccountGroupType.fromValue(enumValues[index]);
		}
		
		return ret;
	}
}
