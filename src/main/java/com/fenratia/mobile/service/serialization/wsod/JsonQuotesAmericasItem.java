/*
 * Wraps one Americas index element in a QuotesAmericasItem by reading the whole element as a
 * MarketIndicesQuoteOutput, the same payload type the Asia and Europe items read.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.indices.MarketIndicesQuoteOutput;
import com.nortazo.schemas.v2.markets.indices.QuotesAmericasItem;

public class JsonQuotesAmericasItem implements com.google.gson.JsonDeserializer<QuotesAmericasItem>
{   	
	public QuotesAmericasItem deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		QuotesAmericasItem qai = new QuotesAmericasItem();
		// Asking for the payload type instead of QuotesAmericasItem keeps the context from calling
		// this deserializer again.
		MarketIndicesQuoteOutput miqo = context.deserialize(json, MarketIndicesQuoteOutput.class);
		qai.setMarketIndicesQuoteOutput(miqo);
		
		return qai;
	}
}
