/*
 * Wraps one JSON element in a market movers list item by reading the entire element as quote
 * output through the Gson context.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.symbollookup.MarketMoversListItem;
import com.nortazo.schemas.v2.symbollookup.MarketMoversQuoteOutput;

import java.lang.reflect.Type;

public class JsonMarketMoversListItem implements JsonDeserializer<MarketMoversListItem>
{

	@Override
	public MarketMoversListItem deserialize(JsonElement json,
			Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		
		final MarketMoversListItem mmoli = new MarketMoversListItem();
		// No child field is selected; the item's only JSON content is the quote itself, stored as
		// returned.
		final MarketMoversQuoteOutput mmolio = (MarketMoversQuoteOutput)context.deserialize(json, MarketMoversQuoteOutput.class);
		mmoli.setMarketMoversQuoteOutput(mmolio);
		return mmoli;
		
	}

}
