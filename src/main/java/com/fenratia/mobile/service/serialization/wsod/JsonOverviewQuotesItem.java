/*
 * Wraps one overview quotes element in a QuotesItem by reading the entire element as a
 * MarketsOverviewQuoteOutput, without looking for any key that wraps it.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.overview.MarketsOverviewQuoteOutput;
import com.nortazo.schemas.v2.markets.overview.QuotesItem;

public class JsonOverviewQuotesItem implements com.google.gson.JsonDeserializer<QuotesItem>
{   	
	public QuotesItem deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		QuotesItem qteItem = new QuotesItem();
		// Requesting MarketsOverviewQuoteOutput instead of QuotesItem keeps the context from
		// calling this same deserializer again.
		MarketsOverviewQuoteOutput qteItemData = context.deserialize(json, MarketsOverviewQuoteOutput.class);
		qteItem.setMarketsOverviewQuoteOutput(qteItemData);
		
		return qteItem;
	}
}
