/*
 * Wraps a Europe index element in a QuotesEuropeItem by reading the whole element as a
 * MarketIndicesQuoteOutput, the same payload the Americas and Asia items use.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.indices.MarketIndicesQuoteOutput;
import com.nortazo.schemas.v2.markets.indices.QuotesEuropeItem;

public class JsonQuotesEuropeItem implements com.google.gson.JsonDeserializer<QuotesEuropeItem>
{   	
	public QuotesEuropeItem deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		QuotesEuropeItem qai = new QuotesEuropeItem();
		// Requesting MarketIndicesQuoteOutput, not QuotesEuropeItem, keeps the context from
		// calling this deserializer again.
		MarketIndicesQuoteOutput miqo = context.deserialize(json, MarketIndicesQuoteOutput.class);
		qai.setMarketIndicesQuoteOutput(miqo);
		
		return qai;
	}
}
