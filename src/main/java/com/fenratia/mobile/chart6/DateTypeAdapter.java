/*
 * Converts dates between Java and the chart service's JSON. Outgoing dates become UTC timestamp
 * strings, and incoming numbers are read as fractional day counts and shifted to Unix
 * milliseconds. The intraday flag chooses only the offset used when reading.
 */
package com.fenratia.mobile.chart6;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateTypeAdapter implements JsonDeserializer<Date>, JsonSerializer<Date> {
    private final int millisPerDay = 24 * 60 * 60 * 1000;
    private long epochOffset;

    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return parseDate(json, typeOfT, context);
    }

    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return formatDate(src, typeOfSrc, context);
    }

    public DateTypeAdapter(boolean intraday) {
        // day offset between the server's day-count dates and the Unix epoch
        if (intraday) {
            // The intraday offset is one day larger, so the same incoming number parses one day
            // earlier than in daily mode.
            epochOffset = 25569L * millisPerDay;
        }
        else {
            epochOffset = 25568L * millisPerDay;
        }
    }

    public Date parseDate(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // With the intraday offset, 25569.5 gives 2,209,204,800,000 minus 2,209,161,600,000, which
        // is 43,200,000 ms, twelve hours after the epoch. The cast truncates any fraction of a
        // millisecond.
        long unixTime = (long) (json.getAsDouble() * millisPerDay) - epochOffset;
        return new Date(unixTime);
    }

    public JsonElement formatDate(Date src, Type typeOfSrc, JsonSerializationContext context) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // In UTC the Z pattern gives +0000, so the trimmed string ends in +00.
        String dateString = dateFormat.format(src);

        // drop the last two digits of the zone offset
        dateString = dateString.substring(0, dateString.length() - 2);

        return new JsonPrimitive(dateString);
    }
}
