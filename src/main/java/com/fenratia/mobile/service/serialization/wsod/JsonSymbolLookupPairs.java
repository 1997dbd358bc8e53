/*
 * Mirrors the ETF Pairs deserializer for stocks options: a bare JSON array becomes PairsItem[]
 * through the context and is stored on a fresh Pairs, with no wrapper object expected in the JSON.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.symbollookup.stocksoptions.Pairs;
import com.nortazo.schemas.v2.symbollookup.stocksoptions.PairsItem;

import java.lang.reflect.Type;

public class JsonSymbolLookupPairs implements JsonDeserializer<Pairs>{

	@Override
	public Pairs deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
	    Pairs result = new Pairs();
	    // Just call the default json deserializer for the item array
        PairsItem[] stkItembData = context.deserialize(json, PairsItem[].class);
	    result.setPairsItem(stkItembData);
	    return result;
	}

}
