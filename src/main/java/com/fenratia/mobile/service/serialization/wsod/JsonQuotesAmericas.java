package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.indices.QuotesAmericas;
import com.nortazo.schemas.v2.markets.indices.QuotesAmericasItem;

/**
 * The Americas index list arrives as a bare JSON array. Each element is deserialized as a
 * QuotesAmericasItem, keeping array order.
 */
public class JsonQuotesAmericas implements com.google.schwabgson.JsonDeserializer<QuotesAmericas>
{   	
	public QuotesAmericas deserialize(com.google.schwabgson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.schwabgson.JsonDeserializationContext context)
			throws com.google.schwabgson.JsonParseException {
			
		QuotesAmericas qa = new QuotesAmericas();
		
		QuotesAmericasItem[] items = context.deserialize(json, QuotesAmericasItem[].class);
		
		qa.setQuotesAmericasItem(items);
		
		return qa;
	}
}
