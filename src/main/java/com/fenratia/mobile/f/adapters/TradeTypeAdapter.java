/*
 * Gson adapter that sends a NameFormat as its enum ordinal and reads it back by indexing
 * NameFormat.values(), so the order of the enum constants is the wire format.
 */
package com.fenratia.mobile.f.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.trade.action.NameFormat;

import java.lang.reflect.Type;

public class TradeTypeAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        return deserializeTradeType(jsonElement, type, context);
    }

    @Override
    public JsonElement serialize(Object source, Type type, JsonSerializationContext context) {
        return serializeTradeType((NameFormat)source, type, context);
    }

    public JsonElement serializeTradeType(NameFormat name, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(name.ordinal());
    }

    public NameFormat deserializeTradeType(JsonElement ordinal, Type typeOfT, JsonDeserializationContext context) {
        // The JSON text is parsed directly. A bare number such as 1 maps to values()[1], while a
        // quoted "1" fails with NumberFormatException and an index past the last constant throws
        // ArrayIndexOutOfBoundsException.
        int index = Integer.parseInt(ordinal.toString());
        return NameFormat.values()[index];
    }
}
