package com.fenratia.mobile.retail.remotedeposit.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.retail.remotedeposit.model.Coast;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

/**
 * Maps Coast to its index in Coast.NAMES, using the same numbering scheme as the other adapters in
 * this package.
 */
public class RegionTypeAdapter implements JsonDeserializer, JsonSerializer {
    /**
     * Reads the json value
     * @param json The json element reference
     * @param typeOfT The type of the Object to convert to
     * @param context The context
     * @return An object of type T
     */
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return readRegionType(json, typeOfT, context);
    }


    /**
     * Converts <code>value</code> into its JSON representation
     * @param src the object of the current field
     * @param typeOfSrc the type of the result
     * @param context for invoking future serializations
     * @return the JSON representation of {@code value}
     */

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return writeRegionType((Coast)src, typeOfSrc, context);
    }

    /**
     * Gives -1 when the name is absent from Coast.NAMES; reading -1 back returns null.
     */
    public JsonElement writeRegionType(Coast src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(ArrayUtils.indexOf(Coast.NAMES, src.getName()));
    }

    public Coast readRegionType(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Coast region = null;

        // The element must be a bare integer; quoted or fractional values throw
        // NumberFormatException.
        int idx = Integer.parseInt(json.toString());
        // An index outside Coast.NAMES maps to null.
        if (idx < 0 || idx >= Coast.NAMES.length) {
            region = null;

        } else {
            region = Coast.fromName(Coast.NAMES[idx]);
        }

        return region;
    }
}
