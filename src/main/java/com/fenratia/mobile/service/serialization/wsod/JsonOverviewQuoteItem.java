/*
 * Builds an overview QuoteItem by reading the whole element as a MostActivesQuoteOutput, so each
 * item carries exactly one quote payload and no other fields.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.overview.MostActivesQuoteOutput;
import com.nortazo.schemas.v2.markets.overview.QuoteItem;

public class JsonOverviewQuoteItem implements com.google.gson.JsonDeserializer<QuoteItem>
{   	
	public QuoteItem deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		QuoteItem qteItem = new QuoteItem();
		// Reading the payload type, not QuoteItem, keeps the context from calling this
		// deserializer again for the same element.
		MostActivesQuoteOutput qteItemData = context.deserialize(json, MostActivesQuoteOutput.class);
		qteItem.setMostActivesQuoteOutput(qteItemData);
		
		return qteItem;
	}
}
