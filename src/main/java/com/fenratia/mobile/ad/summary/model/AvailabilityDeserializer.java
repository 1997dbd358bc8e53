/*
 * Turns a JSON object into PlanDetails from its Rel, Href and Available keys. deserialize only
 * forwards to parseAvailability, which can also be called directly.
 */
package com.fenratia.mobile.ad.summary.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.fenratia.mobile.domainmodel.accounts.PlanDetails;

import java.lang.reflect.Type;

/**
 * Custom deserializer for plan details.
 */
public class AvailabilityDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return parseAvailability(json, typeOfT, context);
    }

    public PlanDetails parseAvailability(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jobject = json.getAsJsonObject();
        PlanDetails result;

        if (null != jobject) {
            // The keys are case-sensitive and capitalised here. If one is missing, get returns
            // null and the chained getAs call throws NullPointerException.
            result = new PlanDetails(jobject.get("Rel").getAsString(), jobject.get("Href").getAsString(), jobject.get("Available").getAsBoolean());
        } else {
            result = new PlanDetails();
        }

        return result;
    }
}
