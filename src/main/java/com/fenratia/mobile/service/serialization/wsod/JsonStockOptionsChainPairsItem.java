/*
 * Wraps one option-chain element in a PairsItem by reading the whole element as a
 * PutCallPairedOutput, so the JSON object has no wrapper key.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.stocks.optionschain.PairsItem;
import com.nortazo.schemas.v2.stocks.optionschain.PutCallPairedOutput;

public class JsonStockOptionsChainPairsItem implements com.google.gson.JsonDeserializer<PairsItem>
{   	
	public PairsItem deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		PairsItem pairsItem = new PairsItem();
		// Requesting PutCallPairedOutput rather than PairsItem keeps the context from calling this
		// deserializer again.
		PutCallPairedOutput itemData = context.deserialize(json, PutCallPairedOutput.class);
		pairsItem.setPutCallPairedOutput(itemData);
		
		return pairsItem;
	}
}
