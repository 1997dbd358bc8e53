package com.fenratia.mobile.f.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.domainmodel.transactions.TransactionType;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

/**
 * {@code JsonDeserializer} that deserializes a JSON object in the format {@code "Category":index}.
 *
 */
public class TransactionCategoryAdapter implements JsonDeserializer, JsonSerializer {
    /**
     * Array order is the wire format: index 0 is "All" and 6 is "Other". Reordering or inserting
     * an entry changes what every stored index means.
     */
    public static final String[] categories = new String[] {
        "All",
        "AtmActivity",
        "Checks",
        "Transfers",
        "Wire",
        "VisaDebitCard",
        "Other"
    };

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return fromJsonIndex(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return toJsonIndex((TransactionType) src, typeOfSrc, context);
    }

    /**
     * @param src the {@code TransactionType} to serialize.
     * @param typeOfSrc
     * @param context
     * @return a JsonElement with its serialized {@code TransactionType}.
     */
    public JsonElement toJsonIndex(TransactionType src, Type typeOfSrc, JsonSerializationContext context) {
        // Uses the type's name; a name not in categories serializes as -1, and a null src throws
        // NullPointerException.
        return new JsonPrimitive(ArrayUtils.indexOf(categories, src.getName()));
    }

    /**
     * @param json the JsonElement to deserialize.
     * @param typeOfT
     * @param context
     * @return a new {@link TransactionType} object from the {@code JsonElement}.
     */
    public TransactionType fromJsonIndex(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Only an unquoted number parses; a quoted index keeps its quotes in toString and throws
        // NumberFormatException.
        int i = Integer.parseInt(json.toString());
        // Out-of-range values, including -1, return null instead of throwing.
        if (i >= 0 && i < categories.length) {
            return TransactionType.fromName(categories[i]);
        }
        return null;
    }
}
