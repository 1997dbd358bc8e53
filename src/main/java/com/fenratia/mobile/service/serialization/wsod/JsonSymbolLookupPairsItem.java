/*
 * Wraps a JSON object holding a put/call summary in a stocks-options PairsItem; the element is
 * deserialized whole as PutCallSummaryPairedOutput, the same way as the ETF variant but with
 * stocksoptions types.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.symbollookup.stocksoptions.PairsItem;
import com.nortazo.schemas.v2.symbollookup.stocksoptions.PutCallSummaryPairedOutput;

import java.lang.reflect.Type;

public class JsonSymbolLookupPairsItem implements JsonDeserializer<PairsItem>{

	@Override
	public PairsItem deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
	    
		PairsItem result = new PairsItem();
        // Just call the default json deserializer for the wrapped summary
        PutCallSummaryPairedOutput itemData = context.deserialize(json, PutCallSummaryPairedOutput.class);
	    result.setPutCallSummaryPairedOutput(itemData);
	    return result;
	}

}
