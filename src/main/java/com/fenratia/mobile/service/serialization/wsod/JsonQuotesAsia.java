/*
 * Reads a JSON array of Asia index quotes into a QuotesAsia holder, building each element as a
 * QuotesAsiaItem.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.indices.QuotesAsia;
import com.nortazo.schemas.v2.markets.indices.QuotesAsiaItem;

public class JsonQuotesAsia implements com.google.gson.JsonDeserializer<QuotesAsia>
{   	
	public QuotesAsia deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		QuotesAsia qa = new QuotesAsia();
		
		// The input has to be a JSON array; typeOfT is not consulted and the element type is
		// fixed.
		QuotesAsiaItem[] items = context.deserialize(json, QuotesAsiaItem[].class);
		
		qa.setQuotesAsiaItem(items);
		
		return qa;
	}
}
