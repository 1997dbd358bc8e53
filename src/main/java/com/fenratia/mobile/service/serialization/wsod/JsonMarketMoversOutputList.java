/*
 * Builds the market movers output list from a JSON array by deserializing the array as output list
 * items through the Gson context and setting them on a new list.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.markets.movers.MarketMoversOutputList;
import com.nortazo.schemas.v2.markets.movers.MarketMoversOutputListItem;

import java.lang.reflect.Type;

public class JsonMarketMoversOutputList implements JsonDeserializer<MarketMoversOutputList>
{

	@Override
	public MarketMoversOutputList deserialize(JsonElement json,
			Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		final MarketMoversOutputList mmol = new MarketMoversOutputList();
		// The array class makes the context read each element as an item, so a registered item
		// adapter applies.
		final MarketMoversOutputListItem[] items = (MarketMoversOutputListItem[]) context.deserialize(json, MarketMoversOutputListItem[].class);
		mmol.setMarketMoversOutputListItem(items);
		return mmol;
	}

}
