package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A Json Serializer for WSOD
 * 
 * Basically deal with the GMT offsets appended to their dates.
 */
public class JsonWsodDateSerializer implements JsonDeserializer<Date> {
    private static final String WSOD_DATE_MATCH_PATTERN = "(.*)([\\+-].*)$";
    private static final String WSOD_DATE_MATCH_DATE_REPLACEMENT = "$1";
    private static final String WSOD_DATE_MATCH_TIMEZONE_REPLACEMENT = "$2";
    private static final String SIMPLE_DATE_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Override
    public Date deserialize(JsonElement jsonElement, Type type,
            JsonDeserializationContext jsonDeserializationContext)
            throws JsonParseException {

        // Created per call because SimpleDateFormat keeps parse state and must not be shared
        // between threads.
        SimpleDateFormat formatter = new SimpleDateFormat(SIMPLE_DATE_FORMAT_PATTERN);
        Pattern p = Pattern.compile(WSOD_DATE_MATCH_PATTERN); // splits off a trailing +/- offset at end of string
        Matcher m = p.matcher(jsonElement.getAsJsonPrimitive().getAsString());
        // The greedy first group splits at the last + or -, so "<date> 10:30:00-05:00" gives
        // "<date> 10:30:00" and "-05:00". The input must end in an offset.
        String simpleDateStr = m.replaceAll(WSOD_DATE_MATCH_DATE_REPLACEMENT);
        // replaceAll resets the matcher first, so reusing it here rescans the whole string.
        String tzGmtOffsetStr = m.replaceAll(WSOD_DATE_MATCH_TIMEZONE_REPLACEMENT);
        
        // An ID Java cannot parse yields plain GMT rather than an error.
        TimeZone fileTz = TimeZone.getTimeZone("GMT" + tzGmtOffsetStr); // get raw time zone with offset
        
        final int rawOffset = fileTz.getRawOffset();
        // A named zone found here may apply daylight time, so parsing uses the fixed offset zone
        // instead.
        String[] tzIDs = TimeZone.getAvailableIDs(rawOffset);
        
        TimeZone javaTz = null;
        if (tzIDs != null && tzIDs.length != 0) {
            // go with 1st zone having the same raw offset
            javaTz = TimeZone.getTimeZone(tzIDs[0]);
        }
        else {
            // fall back to the plain GMT offset time zone
            javaTz = fileTz;
        }
        try {
            formatter.setTimeZone(fileTz);              // with timezone removed we can use this
            return formatter.parse(simpleDateStr);
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }
}
