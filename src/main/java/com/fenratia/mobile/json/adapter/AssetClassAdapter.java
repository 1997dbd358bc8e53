/*
 * Converts between a SecurityFilter and a JSON integer, where the integer is the filter's name's
 * position in assetClassNames. Gson calls deserialize and serialize, which hand off to
 * fromJsonElement and toJsonElement; those two public methods can also be called directly. The
 * array order is therefore the wire format, and reordering it changes the meaning of every stored
 * or sent value.
 */
package com.fenratia.mobile.json.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.domainmodel.marketdata.symbollookup.SecurityFilter;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

/**
 * Adapter for handling the serialization and deserialization of the Asset Class attribute.
 */
public class AssetClassAdapter implements JsonDeserializer<SecurityFilter>, JsonSerializer<SecurityFilter> {
	
	/** Asset class names; the position in this array is the serialized value. */
	public static final String[] assetClassNames =
		{ "All", "Bonds", "EquitiesEtfs", "Options", "MutualFunds", "Equities" };

	/** {@inheritDoc} */
	@Override
	public SecurityFilter deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		// Passes everything unchanged to fromJsonElement, so Gson and direct callers get the same
		// result.
		return fromJsonElement(json, typeOfT, context);
	}

	/** {@inheritDoc} */
	@Override
	public JsonElement serialize(SecurityFilter src, Type typeOfSrc, JsonSerializationContext context) {
		// Passes everything unchanged to toJsonElement.
		return toJsonElement(src, typeOfSrc, context);
	}
	
	public JsonElement toJsonElement(SecurityFilter src, Type typeOfSrc, JsonSerializationContext context) {
		// Looks up the filter's name in the array, so "Options" becomes 3. A name not in the
		// array, such as a different spelling, becomes -1, and a later fromJsonElement call turns
		// -1 into null.
		return new JsonPrimitive(Integer.valueOf(ArrayUtils.indexOf(assetClassNames, src.getName())));
	}
	
	public SecurityFilter fromJsonElement(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		// Parses the element's JSON text, so a bare number 4 gives "4" and then 4. A quoted "4"
		// has quote characters in its text and makes parseInt throw NumberFormatException.
		int index = Integer.parseInt(json.toString());
		// Indexes 0 to 5 map to a name, for example 4 maps to "MutualFunds" and is passed to
		// SecurityFilter.forName. Any other index, including the -1 written for an unknown name,
		// returns null instead of throwing.
		return (index >= 0 && index < assetClassNames.length) ? SecurityFilter.forName(assetClassNames[index]) : null;
	}

}
