package com.fenratia.mobile.retail.remotedeposit.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.retail.remotedeposit.model.EnrollmentStatusType;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

/**
 * Writes EnrollmentStatusType as its index in EnrollmentStatusType.EnumValues, e.g. NOT_ENROLLED
 * 0, ENROLLED 4, NOT_ELIGIBLE 6; the strings themselves never reach the JSON.
 */
public class EnrollmentStatusTypeAdapter implements JsonDeserializer, JsonSerializer {

    /**
     * Reads the json value
     * @param json The json element reference
     * @param typeOfT The type of the Object to convert to
     * @param context The context
     * @return An object of type T
     */
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return readEnrollmentStatusType(json, typeOfT, context);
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
        return writeEnrollmentStatusType((EnrollmentStatusType)src, typeOfSrc, context);
    }

    public EnrollmentStatusType readEnrollmentStatusType(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        EnrollmentStatusType enrollmentStatusType = null;

        // Only an unquoted integer parses; a string, a fraction or a value beyond int range throws
        // NumberFormatException.
        int idx = Integer.parseInt(json.toString());
        // Indexes outside 0..6 map to null.
        if (idx < 0 || idx >= EnrollmentStatusType.EnumValues.length) {
            enrollmentStatusType = null;

        } else {
            enrollmentStatusType = EnrollmentStatusType.fromValue(EnrollmentStatusType.EnumValues[idx]);
        }

        return enrollmentStatusType;
    }

    public JsonElement writeEnrollmentStatusType(EnrollmentStatusType src, Type typeOfSrc, JsonSerializationContext context) {
        // Yields -1 when the value is not in EnumValues.
        return new JsonPrimitive(ArrayUtils.indexOf(EnrollmentStatusType.EnumValues, src.getValue()));
    }

}
