package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.stocks.optionschain.Pairs;
import com.nortazo.schemas.v2.stocks.optionschain.PairsItem;

/**
 * Put/call pairs arrive as a bare JSON array and are kept in order in the PairsItem array.
 */
public class JsonStockOptionsChainPairs implements com.google.schwabgson.JsonDeserializer<Pairs>
{   	
	public Pairs deserialize(com.google.schwabgson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.schwabgson.JsonDeserializationContext context)
			throws com.google.schwabgson.JsonParseException {
			
		Pairs pairs = new Pairs();
		
		PairsItem[] items = context.deserialize(json, PairsItem[].class);
		
		pairs.setPairsItem(items);
		
		return pairs;
	}
}
