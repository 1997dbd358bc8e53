/*
 * Reads a JSON array of option-chain put/call pairs into a Pairs holder, with each element read as
 * a PairsItem.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.stocks.optionschain.Pairs;
import com.nortazo.schemas.v2.stocks.optionschain.PairsItem;

public class JsonStockOptionsChainPairs implements com.google.gson.JsonDeserializer<Pairs>
{   	
	public Pairs deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		Pairs pairs = new Pairs();
		
		// The element has to be a JSON array; Gson throws a parse exception if it is an object or
		// a primitive.
		PairsItem[] items = context.deserialize(json, PairsItem[].class);
		
		pairs.setPairsItem(items);
		
		return pairs;
	}
}
