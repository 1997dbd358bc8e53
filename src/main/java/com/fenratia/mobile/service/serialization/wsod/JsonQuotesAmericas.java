/*
 * Reads a JSON array of Americas index quotes into a QuotesAmericas holder: each element becomes a
 * QuotesAmericasItem, and the array goes in through the holder's setter.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.indices.QuotesAmericas;
import com.nortazo.schemas.v2.markets.indices.QuotesAmericasItem;

public class JsonQuotesAmericas implements com.google.gson.JsonDeserializer<QuotesAmericas>
{   	
	public QuotesAmericas deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		QuotesAmericas qa = new QuotesAmericas();
		
		// The element has to be a JSON array; Gson's array reading throws on other shapes.
		QuotesAmericasItem[] items = context.deserialize(json, QuotesAmericasItem[].class);
		
		qa.setQuotesAmericasItem(items);
		
		return qa;
	}
}
