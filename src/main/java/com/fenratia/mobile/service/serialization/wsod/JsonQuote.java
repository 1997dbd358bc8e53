/*
 * Turns a JSON array into the market-movers Quote holder, reading each element as a movers
 * QuoteItem.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.movers.Quote;
import com.nortazo.schemas.v2.markets.movers.QuoteItem;

public class JsonQuote implements com.google.gson.JsonDeserializer<Quote>
{   	
	public Quote deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		Quote qte = new Quote();
		
		// The input has to be a JSON array; typeOfT is ignored and the array type is fixed here.
		QuoteItem[] items = context.deserialize(json, QuoteItem[].class);
		
		qte.setQuoteItem(items);
		
		return qte;
	}
}
