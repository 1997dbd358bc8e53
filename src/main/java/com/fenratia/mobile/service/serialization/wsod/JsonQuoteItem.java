/*
 * Builds a movers QuoteItem by reading the entire element as a MarketMoversQuoteOutput, so the
 * JSON object has no wrapper key.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.movers.MarketMoversQuoteOutput;
import com.nortazo.schemas.v2.markets.movers.QuoteItem;

public class JsonQuoteItem implements com.google.gson.JsonDeserializer<QuoteItem>
{   	
	public QuoteItem deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		QuoteItem qteItem = new QuoteItem();
		// Reading the payload type instead of QuoteItem keeps the context from calling this
		// deserializer again for the same element.
		MarketMoversQuoteOutput qteItemData = context.deserialize(json, MarketMoversQuoteOutput.class);
		qteItem.setMarketMoversQuoteOutput(qteItemData);
		
		return qteItem;
	}
}
