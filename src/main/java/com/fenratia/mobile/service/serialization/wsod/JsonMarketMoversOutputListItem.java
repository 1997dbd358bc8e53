/*
 * Turns one JSON element into a market movers output list item by deserializing the whole element
 * as movers output via the Gson context and wrapping it.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.markets.movers.MarketMoversOutput;
import com.nortazo.schemas.v2.markets.movers.MarketMoversOutputListItem;

import java.lang.reflect.Type;

public class JsonMarketMoversOutputListItem implements JsonDeserializer<MarketMoversOutputListItem>
{

	@Override
	public MarketMoversOutputListItem deserialize(JsonElement json,
			Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		
		final MarketMoversOutputListItem mmoli = new MarketMoversOutputListItem();
		// The same element is reused, so the item adds no JSON nesting level.
		final MarketMoversOutput mmolio = (MarketMoversOutput)context.deserialize(json, MarketMoversOutput.class);
		mmoli.setMarketMoversOutput(mmolio);
		return mmoli;
		
	}

}
