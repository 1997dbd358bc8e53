package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.movers.MarketMoversQuoteOutput;
import com.nortazo.schemas.v2.markets.movers.QuoteItem;

/**
 * The element is parsed as MarketMoversQuoteOutput and stored in the movers QuoteItem wrapper,
 * with no extra JSON nesting expected.
 */
public class JsonQuoteItem implements com.google.schwabgson.JsonDeserializer<QuoteItem>
{   	
	public QuoteItem deserialize(com.google.schwabgson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.schwabgson.JsonDeserializationContext context)
			throws com.google.schwabgson.JsonParseException {
			
		QuoteItem qteItem = new QuoteItem();
		MarketMoversQuoteOutput qteItemData = context.deserialize(json, MarketMoversQuoteOutput.class);
		qteItem.setMarketMoversQuoteOutput(qteItemData);
		
		return qteItem;
	}
}
