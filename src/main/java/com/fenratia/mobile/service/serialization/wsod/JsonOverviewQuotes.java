/*
 * Reads a JSON array into the overview Quotes holder, turning each element into a QuotesItem
 * before storing the array through the setter.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.overview.Quotes;
import com.nortazo.schemas.v2.markets.overview.QuotesItem;

public class JsonOverviewQuotes implements com.google.gson.JsonDeserializer<Quotes>
{   	
	public Quotes deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		Quotes qtes = new Quotes();
		
		// The input has to be a JSON array; anything else makes Gson throw during array reading.
		QuotesItem[] items = context.deserialize(json, QuotesItem[].class);
		
		qtes.setQuotesItem(items);
		
		return qtes;
	}
}
