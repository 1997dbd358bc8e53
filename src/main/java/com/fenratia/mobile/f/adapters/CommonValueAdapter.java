/*
 * Gson adapter that writes a MessagePriority as its getValue() result and reads it back through
 * MessagePriority.fromValue, ignoring the declared type and the context.
 */
package com.fenratia.mobile.f.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.domainmodel.common.MessagePriority;

import java.lang.reflect.Type;

public class CommonValueAdapter implements JsonDeserializer, JsonSerializer {


	@Override
	public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
		return deserializeIdentifier(jsonElement, type, context);
	}

	@Override
	public JsonElement serialize(Object source, Type type, JsonSerializationContext context) {
		// The cast fails with ClassCastException if the adapter is registered for a type other
		// than MessagePriority.
		return serializeIdentifier((MessagePriority)source, type, context);
	}
	
    public JsonElement serializeIdentifier(MessagePriority name, Type typeOfSrc, JsonSerializationContext context)
    {
    	return new JsonPrimitive(name.getValue());
    }

    public MessagePriority deserializeIdentifier(JsonElement messagePriority, Type typeOfT, JsonDeserializationContext context){
    	// toString gives the element's JSON text, so a string arrives with its quotes; removing
    	// every double quote turns "abc" into abc, while a number such as 3 passes through as 3.
    	String decodedPriority=messagePriority.toString().replaceAll("\"", "");    	
    	return MessagePriority.fromValue(decodedPriority);
    }
}
