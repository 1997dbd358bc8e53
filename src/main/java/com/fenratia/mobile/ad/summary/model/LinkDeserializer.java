/*
 * Builds a PlanSection from a JSON object's lowercase rel and href keys, unlike the capitalised
 * keys AvailabilityDeserializer reads; deserialize just forwards to parseLink.
 */
package com.fenratia.mobile.ad.summary.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.fenratia.mobile.retirement.model.PlanSection;

import java.lang.reflect.Type;

/**
 * Custom deserializer for links.
 */
public class LinkDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return parseLink(json, typeOfT, context);
    }

    public PlanSection parseLink(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        PlanSection result = new PlanSection(null, null);
        JsonObject jobject = json.getAsJsonObject();
        if (null != jobject) {
            // If either key is missing, get returns null and getAsString throws
            // NullPointerException, so the empty PlanSection above is not returned in that case.
            result = new PlanSection(jobject.get("rel").getAsString(), jobject.get("href").getAsString());
        }


        return result;
    }
}
