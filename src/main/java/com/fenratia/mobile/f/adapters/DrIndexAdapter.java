package com.fenratia.mobile.f.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.domainmodel.common.ProductType;
import com.fenratia.mobile.format.AppConstants;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

/**
 * Converts a {@link ProductType} to and from its zero based index in {@code AppConstants.accountTypes}.
 *
 */
public class DrIndexAdapter implements JsonDeserializer, JsonSerializer{

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        return fromJsonIndex(json, typeOfT, context);

    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return toJsonIndex((ProductType) src, typeOfSrc, context);
    }

    /**
     * @param src the object to serialize.
     * @param typeOfSrc
     * @param context
     * @return a JsonElement containing the serialized {@code ProductType}
     */
    public JsonElement toJsonIndex(ProductType src, Type typeOfSrc, JsonSerializationContext context){
        // A label missing from accountTypes serializes as -1, which fromJsonIndex maps back to
        // null. A null src throws NullPointerException.
        return new JsonPrimitive(ArrayUtils.indexOf(AppConstants.accountTypes, src.getLabel()));
    }

    /**
     * @param json
     * @param typeOfT
     * @param context
     * @return an {@link ProductType} derived from the {@code JsonElement} passed.
     */
    public ProductType fromJsonIndex(JsonElement json, Type typeOfT, JsonDeserializationContext context){
        // toString of a number gives its digits, but a quoted string such as "2" keeps its quotes,
        // so parseInt throws NumberFormatException.
        int i = Integer.parseInt(json.toString());
        // Out-of-range indexes, including -1, give null instead of throwing.
        if (i >= 0 && i < AppConstants.accountTypes.length) {
            return ProductType.fromLabel(AppConstants.accountTypes[i]);
        }
        return null;
    }
}
