/*
 * Static helpers for intraday charts in US market time: they format times, dates and dollar
 * amounts in the EST5EDT zone, build the one-minute timeline of a trading session, and map an
 * indicator object to a numeric chart type. The timeline starts from getMarketOpenMillis, which
 * takes today's date at 9:30 in that zone. getMarketMinuteLabels, getMarketMinuteMillis and
 * findMinuteIndex each rebuild that timeline from the current clock on every call. Each
 * SimpleDateFormat is created inside the call that uses it.
 */
package com.fenratia.mobile.chart3;

import com.fenratia.mobile.indicator.AccumulationDistributionIndicator;
import com.fenratia.mobile.indicator.ChartIndicator;
import com.fenratia.mobile.indicator.ChaikinsVolatilityIndicator;
import com.fenratia.mobile.indicator.DMIIndicator;
import com.fenratia.mobile.indicator.DividendYieldIndicator;
import com.fenratia.mobile.indicator.FastStochasticsIndicator;
import com.fenratia.mobile.indicator.MACDHistogramIndicator;
import com.fenratia.mobile.indicator.MACDIndicator;
import com.fenratia.mobile.indicator.MarketOverviewIndicator;
import com.fenratia.mobile.indicator.MassIndexIndicator;
import com.fenratia.mobile.indicator.MomentumIndicator2;
import com.fenratia.mobile.indicator.MoneyFlowIndexIndicator;
import com.fenratia.mobile.indicator.ObvIndicator;
import com.fenratia.mobile.indicator.PERangeIndicator;
import com.fenratia.mobile.indicator.PERatioIndicator;
import com.fenratia.mobile.indicator.PriceIndicator;
import com.fenratia.mobile.indicator.ProcIndicator;
import com.fenratia.mobile.indicator.QuoteChartBuilder;
import com.fenratia.mobile.indicator.RelativeStrengthIndicator;
import com.fenratia.mobile.indicator.RevenuesIndicator;
import com.fenratia.mobile.indicator.RollingDividendIndicator;
import com.fenratia.mobile.indicator.RollingEpsIndicator;
import com.fenratia.mobile.indicator.SlowStochasticsIndicator;
import com.fenratia.mobile.indicator.UltimateOscillatorIndicator;
import com.fenratia.mobile.indicator.VolumeIndicator2;
import com.fenratia.mobile.indicator.VrocIndicator;
import com.fenratia.mobile.indicator.WilliamsPercentRIndicator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ChartUtils {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private ChartUtils() {
    }

    /**
     * US Eastern zone with daylight saving rules, used by the formatters and by the market open
     * time.
     */
    public static final String MARKET_TIME_ZONE = "EST5EDT";
    public static final String DECIMAL_FORMAT = "#.#";

    public static final String TIME_FORMAT = "h:mm a";

    /**
     * 9:30 AM through 4:00 PM inclusive is 390 minutes plus the closing minute, so index 0 is 9:30
     * AM and index 390 is 4:00 PM.
     */
    public static final int MINUTES_PER_SESSION = 391;
    public static final int MARKET_OPEN_HOUR = 9;
    public static final int MARKET_OPEN_MINUTE = 30;

    public static final long MILLIS_PER_SECOND = 1000;
    public static final long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;

    /**
     * Renders the clock time in Eastern time, for example 14:05 Eastern as "2:05 PM"; the AM/PM
     * text follows the default locale because no Locale is passed.
     */
    public static String formatTime(Date time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(TIME_FORMAT);
        dateFormat.setTimeZone(TimeZone.getTimeZone(MARKET_TIME_ZONE));
        return dateFormat.format(time);
    }

    /**
     * The caller supplies the pattern; an invalid pattern makes the SimpleDateFormat constructor
     * throw IllegalArgumentException.
     */
    public static String formatDate(Date date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        dateFormat.setTimeZone(TimeZone.getTimeZone(MARKET_TIME_ZONE));
        return dateFormat.format(date);
    }

    /**
     * The result has the same length and order as the input array.
     */
    public static String[] formatTimes(Date[] times) {
        String[] formattedTimes = new String[times.length];
        for (int i = 0; i < times.length; i++) {
            formattedTimes[i] = formatTime(times[i]);
        }
        return formattedTimes;
    }

    /**
     * Adds grouping and exactly two decimals, so 1234.5f gives "$1,234.50" in a US locale; only
     * the "$" is fixed, the separators follow the device locale.
     */
    public static String formatCurrency(float price) {
        return String.format(Locale.getDefault(), "$%,.2f", price);
    }

    /**
     * Only the hour and minute are set, so seconds and milliseconds keep the current clock values
     * and the result falls somewhere inside the 9:30 minute of today's Eastern date.
     */
    public static long getMarketOpenMillis() {
        Calendar marketOpenTime = Calendar.getInstance();
        marketOpenTime.setTimeZone(TimeZone.getTimeZone("EST5EDT"));
        marketOpenTime.set(Calendar.HOUR_OF_DAY, MARKET_OPEN_HOUR);
        marketOpenTime.set(Calendar.MINUTE, MARKET_OPEN_MINUTE);
        return marketOpenTime.getTime().getTime();
    }

    /**
     * Entry i labels the same minute as entry i of getMarketMinuteMillis, from "9:30 AM" to "4:00
     * PM".
     */
    public static String[] getMarketMinuteLabels() {
        Date marketOpenTime = new Date(getMarketOpenMillis());
        String[] labelsTimes = new String[ChartUtils.MINUTES_PER_SESSION];
        for (int i = 0; i < ChartUtils.MINUTES_PER_SESSION; i++) {
            Date minuteTime = new Date(marketOpenTime.getTime() + i * ChartUtils.MILLIS_PER_MINUTE);
            labelsTimes[i] = ChartUtils.formatTime(minuteTime);
        }
        return labelsTimes;
    }

    public static long[] getMarketMinuteMillis() {
        long[] minuteMillis = new long[ChartUtils.MINUTES_PER_SESSION];
        long marketOpenMillis = ChartUtils.getMarketOpenMillis();
        for (int i = 0; i < ChartUtils.MINUTES_PER_SESSION; i++) {
            // The int index is promoted to long before multiplying; i = 390 adds 23,400,000 ms,
            // which is 4:00 PM.
            long minuteTime = marketOpenMillis + i * ChartUtils.MILLIS_PER_MINUTE;
            minuteMillis[i] = minuteTime;
        }
        return minuteMillis;
    }

    /**
     * Uses the device's default time zone, unlike the formatters above, and always returns English
     * names because of Locale.US.
     */
    public static String getDayOfWeekName(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US);
    }

    // Maps a chart view model to its numeric chart type.
    public static int getChartType(ChartIndicator viewModel) {
        // If one listed class extends another, the first matching instanceof branch decides the
        // type.
        int chart_type = 0;
        if (viewModel instanceof AccumulationDistributionIndicator) {
            chart_type = 13;
        } else if (viewModel instanceof ChaikinsVolatilityIndicator) {
            chart_type = 19;
        } else if (viewModel instanceof DividendYieldIndicator) {
            chart_type = 3;
        } else if (viewModel instanceof DMIIndicator) {
            chart_type = 14;
        } else if (viewModel instanceof FastStochasticsIndicator) {
            chart_type = 17;
        } else if (viewModel instanceof MACDIndicator) {
            chart_type = 25;
        } else if (viewModel instanceof MACDHistogramIndicator) {
            chart_type = 15;
        } else if (viewModel instanceof MarketOverviewIndicator) {
            // Type 0 is also the initial value, but it is returned only after a match, because
            // unmatched models throw below.
            chart_type = 0;
        } else if (viewModel instanceof MassIndexIndicator) {
            chart_type = 16;
        } else if (viewModel instanceof MomentumIndicator2) {
            chart_type = 21;
        } else if (viewModel instanceof MoneyFlowIndexIndicator) {
            chart_type = 22;
        } else if (viewModel instanceof ObvIndicator) {
            chart_type = 12;
        } else if (viewModel instanceof PERangeIndicator) {
            chart_type = 5;
        } else if (viewModel instanceof PERatioIndicator) {
            chart_type = 6;
        } else if (viewModel instanceof ProcIndicator) {
            chart_type = 9;
        } else if (viewModel instanceof PriceIndicator) {
            chart_type = 1;
        } else if (viewModel instanceof QuoteChartBuilder) {
            chart_type = 2;
        } else if (viewModel instanceof RelativeStrengthIndicator) {
            chart_type = 20;
        } else if (viewModel instanceof RevenuesIndicator) {
            chart_type = 7;
        } else if (viewModel instanceof RollingDividendIndicator) {
            chart_type = 4;
        } else if (viewModel instanceof RollingEpsIndicator) {
            chart_type = 8;
        } else if (viewModel instanceof SlowStochasticsIndicator) {
            chart_type = 18;
        } else if (viewModel instanceof UltimateOscillatorIndicator) {
            chart_type = 24;
        } else if (viewModel instanceof VolumeIndicator2) {
            chart_type = 10;
        } else if (viewModel instanceof VrocIndicator) {
            chart_type = 11;
        } else if (viewModel instanceof WilliamsPercentRIndicator) {
            chart_type = 23;
        } else {
            // A null model also lands here, since instanceof is false for null.
            throw new RuntimeException("View Model not handled by getChartTypeBasedOnViewModel");
        }
        return chart_type;
    }

    public static float log2(float n) {
        // Change of base, so log2(8) is about 3; zero gives negative infinity and negative input
        // gives NaN.
        return (float) (Math.log(n) / Math.log(2));
    }

    // Searches the session minutes from nMinuteIndex for the one matching the date's hour and minute;
    // falls back to the last minute of the session.
    public static int findMinuteIndex(Date dateOriginal, int nMinuteIndex) {
        // The input and each session minute are read in the default time zone, so the two sides
        // compare consistently whatever zone the device uses.
        long[] minuteMillis = ChartUtils.getMarketMinuteMillis();
        Calendar dateToFind = Calendar.getInstance();
        Calendar heldCal = Calendar.getInstance();
        dateToFind.setTime(dateOriginal);

        // A start index of 391 or more goes straight to the fallback, and a negative one throws
        // ArrayIndexOutOfBoundsException.
        int nIndex = nMinuteIndex;
        while (nIndex < minuteMillis.length) {
            heldCal.setTimeInMillis(minuteMillis[nIndex]);
            // HOUR is the 12-hour field, so AM and PM are not told apart. Within the session the
            // hours 9, 10, 11, 0, 1, 2, 3 and 4 never collide, but a time of 9:45 PM would match
            // 9:45 AM.
            if (dateToFind.get(Calendar.HOUR) == heldCal.get(Calendar.HOUR) && dateToFind.get(Calendar.MINUTE) == heldCal.get(Calendar.MINUTE)) {
                return nIndex;
            }
            nIndex++;
        }

        // A time outside the session, or one earlier than the start index, returns 390; for
        // example 4:30 PM finds no match.
        return minuteMillis.length - 1;
    }
}
