/*
 * Converts QuoteStatus to and from JSON as a number: the status's position in STATUS_NAMES. The
 * raw Gson interface methods forward to the typed serializeStatus and deserializeStatus.
 */
package com.fenratia.mobile.marketdata.quote.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.marketdata.quote.model.QuoteStatus;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

public class QuoteStatusAdapter implements JsonDeserializer, JsonSerializer {

    /**
     * The order defines the wire code, 0 SymbolNotFound, 1 Ok, 2 Error, and each name must be
     * registered in QuoteStatus or fromName throws IllegalArgumentException when decoding that
     * code.
     */
    public static final String[] STATUS_NAMES = {"SymbolNotFound", "Ok", "Error"};

    /* (non-Javadoc)
	 * @see com.google.gson.JsonDeserializer#deserialize(com.google.gson.JsonElement, java.lang.reflect.Type, com.google.gson.JsonDeserializationContext)
	 */
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        return deserializeStatus(element, type, context);
    }

    /* (non-Javadoc)
     * @see com.google.gson.JsonSerializer#serialize(java.lang.Object, java.lang.reflect.Type, com.google.gson.JsonSerializationContext)
     */
    public JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        return serializeStatus((QuoteStatus) obj, type, context);
    }

    public JsonElement serializeStatus(QuoteStatus status, Type type,
                                                 JsonSerializationContext context) {
        // indexOf returns -1 for a name not in the array, so such a status is written as -1;
        // QuoteStatus.OK is written as 1.
        return new JsonPrimitive(ArrayUtils.indexOf(STATUS_NAMES, status.getName()));
    }

    public QuoteStatus deserializeStatus(JsonElement element, Type type,
                                                     JsonDeserializationContext context) {
        // toString gives the JSON text, so the number 2 parses to 2 and maps to ERROR; a quoted
        // string or a decimal makes parseInt throw NumberFormatException, and codes outside 0 to 2
        // yield null.
        int index = Integer.parseInt(element.toString());
        if (index >= 0 && index < STATUS_NAMES.length) {
            return QuoteStatus.fromName(STATUS_NAMES[index]);
        }
        else {
            return null;
        }
    }

}
