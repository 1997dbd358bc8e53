package com.fenratia.mobile.retail.remotedeposit.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.retail.remotedeposit.model.DepositStatus;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

/**
 * Writes DepositStatus as its index in DepositStatus.EnumValues: Success 0, Pending 1, Failed 2.
 * Reordering that array changes the numbers in the JSON.
 */
public class DepositStatusAdapter implements JsonDeserializer, JsonSerializer {

    /**
     * Reads the json value
     * @param json The json element reference
     * @param typeOfT The type of the Object to convert to
     * @param context The context
     * @return An object of type T
     */
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return readDepositStatus(json, typeOfT, context);
    }


    /**
     * Converts <code>value</code> into its JSON representation
     *
     * @param src the object of the current field
     * @param typeOfSrc the type of the result
     * @param context for invoking future serializations
     * @return the JSON representation of {@code value}
     */
    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return writeDepositStatus((DepositStatus)src, typeOfSrc, context);
    }

    public DepositStatus readDepositStatus(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        DepositStatus depositStatus = null;

        // json.toString() is the raw JSON text, so only an unquoted integer parses; anything else
        // throws NumberFormatException.
        int idx = Integer.parseInt(json.toString());
        // Negative or too-large indexes give null instead of failing.
        if (idx < 0 || idx >= DepositStatus.EnumValues.length) {
            depositStatus = null;

        } else {
            depositStatus = DepositStatus.fromValue(DepositStatus.EnumValues[idx]);
        }

        return depositStatus;
    }

    public JsonElement writeDepositStatus(DepositStatus src, Type typeOfSrc, JsonSerializationContext context) {
        // A value missing from EnumValues is written as -1.
        return new JsonPrimitive(ArrayUtils.indexOf(DepositStatus.EnumValues, src.getValue()));
    }

}
