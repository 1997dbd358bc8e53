/*
 * Writes AppCategory as its position in enumValues. No deserializer is registered here, so this
 * class only writes the value.
 */
package com.fenratia.mobile.service.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

import schwab.mobile.news.marketnewsbycatservice.AppCategory;

public class JsonAppCategorySerializer implements JsonSerializer<AppCategory>
{
	public static final String[] enumValues = new String[] { "SchwabMarketUpdate", "", "R_Asia" };
	@Override
	public JsonElement serialize(AppCategory src, Type typeOfSrc, JsonSerializationContext context)
	{
		// indexOf returns the first matching position, or -1 when nothing matches. For example,
		// R_Asia is written as 2.
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}
}
