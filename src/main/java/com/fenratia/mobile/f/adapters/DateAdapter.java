package com.fenratia.mobile.f.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts between a Date object and the JSON format "/Date(1437023400000)/".
 *
 */
public class DateAdapter implements JsonDeserializer, JsonSerializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        return fromJson(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return toJson((Date) src, typeOfSrc, context);
    }

    /**
     * @param src the object to serialize.
     * @param typeOfSrc
     * @param context
     * @return a {@code JsonElement} containing the {@link Date} converted into a string.
     */
    public JsonElement toJson(Date src, Type typeOfSrc, JsonSerializationContext context) {

        // No offset is written; the milliseconds alone fix the instant.
        String jsonString = "/Date(" + src.getTime() + ")/";

        return new JsonPrimitive(jsonString);
    }

    /**
     * @param json the {@code JsonElement} to deserialize.
     * @param typeOfT
     * @param context
     * @return A {@link Date} object derived from the {@code JsonElement}.
     */
    public Date fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // Same pattern as CalendarAdapter. Any offset suffix is dropped, so
        // "/Date(1437023400000+0100)/" yields 1437023400000.
        String DATE_PATTERN = "\\/(Date\\((-?.*?)([\\+-].*)?\\))\\/";
        String DATE_VALUE_GROUP = "$2";
        Pattern pattern = Pattern.compile(DATE_PATTERN);
        String datetime = json.getAsJsonPrimitive().getAsString();
        Matcher matcher = pattern.matcher(datetime);
        datetime = matcher.replaceAll(DATE_VALUE_GROUP);

        // Input not in the /Date(...)/ form reaches this line unchanged and throws
        // NumberFormatException.
        Long longDate = new Long(datetime);
        return new Date(longDate);
    }

}
