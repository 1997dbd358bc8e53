package com.fenratia.mobile.f.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts between a Calendar object and the JSON format "/Date(1437023400000)/".
 * Deserialized calendars use the America/New_York time zone.
 *
 */
public class CalendarAdapter implements JsonDeserializer, JsonSerializer{

    /**
     * Group 2 is the millisecond value and group 3 an optional signed offset. For
     * "/Date(1437023400000-0500)/", group 2 is "1437023400000" and group 3 is "-0500".
     */
    protected static final String DATE_PATTERN =  "\\/(Date\\((-?.*?)([\\+-].*)?\\))\\/";
    protected static final String DATE_VALUE_GROUP = "$2";
    protected static final String DATE_OFFSET_GROUP = "$3";

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        return fromJson(json, typeOfT,context);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return toJson((Calendar) src, typeOfSrc, context);
    }

    /**
     *
     * @param src the object to serialize.
     * @param typeOfSrc
     * @param context
     * @return A {@code JsonElement} containing the {@code Calendar} converted into a string.
     */
   public JsonElement toJson(Calendar src, Type typeOfSrc, JsonSerializationContext context){

       // The raw offset ignores daylight saving, so New York in July is written as -0500, not
       // -0400.
       int timeZoneOffset =  src.getTimeZone().getRawOffset();


       DecimalFormat df = new DecimalFormat("00");

       // E.g. an offset of -18000000 ms gives hours -5 and minutes 0, which format as "-05" and
       // "00".
       int hours = timeZoneOffset / (1000 * 60 * 60);
       int minutes = Math.abs((timeZoneOffset / (1000 * 60 )) % 60);

       String hourStr = df.format(hours);

       // DecimalFormat adds only a minus sign, so positive offsets get an explicit plus, e.g.
       // "+01".
       if(!hourStr.startsWith("-") && !hourStr.startsWith("+")){
           hourStr = "+" + hourStr;
       }

       // E.g. 1437023400000 in a -0500 zone becomes "/Date(1437023400000-0500)/".
       String jsonString = "/Date(" + src.getTime().getTime() + hourStr + df.format(minutes) + ")/";

       return new JsonPrimitive(jsonString);
   }

    /**
     * @param json the {@code JsonElement} to deserialize.
     * @param typeOfT
     * @param context
     * @return A {@link java.util.Calendar} object derived from the {@code JsonElement}.
     */
   public Calendar fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context){

       Pattern pattern = Pattern.compile(DATE_PATTERN);
       String datetime = json.getAsJsonPrimitive().getAsString();
       Matcher matcher = pattern.matcher(datetime);
       // replaceAll leaves non-matching input unchanged, so new Long then throws
       // NumberFormatException.
       datetime = matcher.replaceAll(DATE_VALUE_GROUP);

       // The offset group is discarded. The instant comes from the milliseconds alone, and the
       // zone only sets the calendar's field values.
       TimeZone timeZone = TimeZone.getTimeZone("America/New_York");
       Long longDate = new Long(datetime);
       Date date = new Date(longDate);

       GregorianCalendar newDate = new GregorianCalendar(timeZone);

       newDate.setTime(date);

     return newDate;
   }

}
