/*
 * Builds an etfsoptions Pairs wrapper from a bare JSON array: the array is read as PairsItem[], so
 * each element can pass through a registered PairsItem adapter, and the result is set on a new
 * Pairs.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.symbollookup.etfsoptions.Pairs;
import com.nortazo.schemas.v2.symbollookup.etfsoptions.PairsItem;

import java.lang.reflect.Type;

public class JsonSymbolLookupETFsPairs implements JsonDeserializer<Pairs>{

	@Override
	public Pairs deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
	    Pairs result = new Pairs();
	    // Just call the default json deserializer for the item array
        PairsItem[] stkItemData = context.deserialize(json, PairsItem[].class);
	    result.setPairsItem(stkItemData);
	    return result;
	}

}
