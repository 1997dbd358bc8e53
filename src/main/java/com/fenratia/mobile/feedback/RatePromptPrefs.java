/*
 * Implements the rate-prompt policy on the default shared preferences. A prompt is allowed only in
 * a month named by a configured bucket, at most once per month and year, and never after reminders
 * are disabled. The last prompted month and year are cached in fields at construction.
 * markPrompted rewrites them in memory and in preferences. The don't-remind flag is reread on each
 * check. shouldPrompt reads the list that setBuckets fills.
 */
package com.fenratia.mobile.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenratia.mobile.event.bus.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RatePromptPrefs implements RatePromptPolicy {

    private final String dontRemindKey = "DONT_REMIND_KEY";
    private final String lastPromptedKey = "LAST_PROMPTED";
    private final String lastPromptedYearKey = "LAST_PROMPTED_YEAR";
    private SharedPreferences preferences;
    private List<Date> ratingBuckets;
    /**
     * This is a zero-based Calendar month, where January is 0, or -1 when nothing is stored yet.
     * Because -1 never equals a real month, the first check passes this condition.
     */
    private int lastPromptedMonth;
    private int lastPromptedYear;
    private Logger logger;

    public RatePromptPrefs(Context context, Logger _logger) {
        logger = _logger;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        lastPromptedMonth = getLastPromptedMonth();
        lastPromptedYear = preferences.getInt(lastPromptedYearKey, -1);
    }

    private int getLastPromptedMonth() {
        return preferences.getInt(lastPromptedKey, -1);
    }

    private boolean isRemindDisabled() {
        return preferences.getBoolean(dontRemindKey, false);
    }

    /**
     * Entries that fail to parse are logged and left out, so the result can be shorter than the
     * input or empty.
     */
    private List<Date> parseDates(String[] dates, String pattern) {
        List<Date> result = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat(pattern);

        for (int i = 0; i < dates.length; i++) {
            try {
                Date parsed = format.parse(dates[i]);
                result.add(parsed);
            } catch (ParseException e) {
                logger.error(this.getClass().getName(), e.getMessage());
            }
        }

        return result;
    }

    /**
     * Only each bucket's month is compared and the day is ignored, so "03/15" makes all of March
     * eligible. Returns the first matching bucket, or null if none matches.
     */
    private Date findDateForMonth(int month) {
        Calendar calendar = Calendar.getInstance();

        for(Date date: ratingBuckets) {
            calendar.setTime(date);

            if (calendar.get(Calendar.MONTH) == month) {
                return date;
            }
        }

        return null;
    }

    @Override
    public void markPrompted() {
        // The month and the year are stored under separate keys.
        Calendar now = Calendar.getInstance();
        lastPromptedMonth = now.get(Calendar.MONTH);
        lastPromptedYear = now.get(Calendar.YEAR);
        SharedPreferences.Editor editor = preferences.edit();
        // apply writes asynchronously. The fields were set first, so this instance's shouldPrompt
        // sees the new values at once.
        editor.putInt(lastPromptedKey, lastPromptedMonth);
        editor.putInt(lastPromptedYearKey, lastPromptedYear);
        editor.apply();
    }

    @Override
    public void disableReminders() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(dontRemindKey, true);
        editor.apply();
    }

    /**
     * Parses the given dates in "MM/dd" format into the rating buckets.
     * @param buckets An array of strings of dates in "MM/dd" format
     */
    @Override
    public void setBuckets(String[] buckets) {
        // A null array is only logged and leaves any earlier buckets in place.
        if (buckets != null) {
            ratingBuckets = parseDates(buckets, "MM/dd");
        } else {
            logger.error(this.getClass().getName(), "Cannot set app rater bucket to null");
        }
    }

    @Override
    public boolean shouldPrompt() {
        int month =  Calendar.getInstance().get(Calendar.MONTH);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Example: buckets {"03/15", "11/01"} give months 2 and 10. Today is March of year Y and
        // the last prompt is stored as month 2 of year Y-1. The month matches a bucket and the
        // year differs, so this returns true. After markPrompted stores month 2 and year Y, it
        // returns false until November or the next March.
        return !ratingBuckets.isEmpty()
                && !isRemindDisabled()
                && findDateForMonth(month) != null
                && (lastPromptedMonth != month || lastPromptedYear != year);
    }

}
