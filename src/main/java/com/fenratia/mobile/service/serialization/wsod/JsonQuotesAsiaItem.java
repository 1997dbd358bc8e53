/*
 * Builds one QuotesAsiaItem by reading the whole element as a MarketIndicesQuoteOutput, the
 * payload type the Americas and Europe items share.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.indices.MarketIndicesQuoteOutput;
import com.nortazo.schemas.v2.markets.indices.QuotesAsiaItem;

public class JsonQuotesAsiaItem implements com.google.gson.JsonDeserializer<QuotesAsiaItem>
{   	
	public QuotesAsiaItem deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		QuotesAsiaItem qai = new QuotesAsiaItem();
		// The requested type differs from QuotesAsiaItem, which keeps this deserializer from
		// running again on the same element.
		MarketIndicesQuoteOutput miqo = context.deserialize(json, MarketIndicesQuoteOutput.class);
		qai.setMarketIndicesQuoteOutput(miqo);
		
		return qai;
	}
}
