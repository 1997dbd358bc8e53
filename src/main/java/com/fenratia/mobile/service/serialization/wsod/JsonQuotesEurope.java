/*
 * Reads a JSON array of Europe index quotes into a QuotesEurope holder, turning every element into
 * a QuotesEuropeItem.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.indices.QuotesEurope;
import com.nortazo.schemas.v2.markets.indices.QuotesEuropeItem;

public class JsonQuotesEurope implements com.google.gson.JsonDeserializer<QuotesEurope>
{   	
	public QuotesEurope deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		QuotesEurope qe = new QuotesEurope();
		
		// The element has to be a JSON array; Gson's array reading throws a parse exception on any
		// other shape.
		QuotesEuropeItem[] items = context.deserialize(json, QuotesEuropeItem[].class);
		
		qe.setQuotesEuropeItem(items);
		
		return qe;
	}
}
