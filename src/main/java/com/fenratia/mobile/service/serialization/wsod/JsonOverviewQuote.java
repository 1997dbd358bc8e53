/*
 * Converts a JSON array into the markets-overview Quote holder, reading its elements as overview
 * QuoteItem objects and storing them on the holder.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.overview.Quote;
import com.nortazo.schemas.v2.markets.overview.QuoteItem;

public class JsonOverviewQuote implements com.google.gson.JsonDeserializer<Quote>
{   	
	public Quote deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		Quote qte = new Quote();
		
		// Uses the overview QuoteItem type; the movers package has a separate QuoteItem that
		// JsonQuote reads.
		QuoteItem[] items = context.deserialize(json, QuoteItem[].class);
		
		qte.setQuoteItem(items);
		
		return qte;
	}
}
