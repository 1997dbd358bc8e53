/*
 * Converts MessageSeverity values to and from JSON integers by their position in LEVEL_NAMES.
 * serialize writes the index of the value's getValue() text. deserialize reads an index and passes
 * the name stored there to MessageSeverity.fromValue.
 */
package com.fenratia.mobile.retail.json2;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.retail.billpay2.MessageSeverity;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

// Severities travel as their index in LEVEL_NAMES
public class AlertSeverityAdapter implements JsonSerializer, JsonDeserializer {
	/**
	 * Indices 0, 1 and 2 stand for Informational, Warning and Error. Changing this order changes
	 * the numbers on the wire.
	 */
	public static final String[] LEVEL_NAMES = {"Informational", "Warning", "Error"};
	
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return deserializeAlertSeverity(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return serializeAlertSeverity((MessageSeverity)src, typeOfSrc, context);
    }

    public JsonElement serializeAlertSeverity(MessageSeverity val, Type type, JsonSerializationContext context) {
        // A value whose text is not in LEVEL_NAMES is written as -1, since that is what
        // ArrayUtils.indexOf returns when nothing matches.
        return new JsonPrimitive(ArrayUtils.indexOf(LEVEL_NAMES, val.getValue()));
    }

    public MessageSeverity deserializeAlertSeverity(JsonElement json, Type type, JsonDeserializationContext context) {
    	// Only an unquoted integer parses here; quoted or non-numeric JSON throws
    	// NumberFormatException.
    	int idValue = Integer.parseInt(json.toString());
    	// A negative index, or one of 3 or more, returns null without calling fromValue.
    	if (idValue>=0 && idValue<LEVEL_NAMES.length) {
    		return MessageSeverity.fromValue(LEVEL_NAMES[idValue]);
    	}
        return null;
    }

}
