/*
 * Builds the JSON request body for an interactive chart: a date window, a bar period and interval,
 * and an ordered list of ChartElement entries for prices, previous closes and indicators. Callers
 * add elements through the add methods, and applyRange rewrites the window and period from a
 * ChartRange and a count of periods to step back. ChartFetcher serializes the whole object with
 * Gson. It also reads numberOfDays to decide how dates in the response are parsed.
 */
package com.fenratia.mobile.chart.model.request;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.time.DateUtils;

public class ChartParameters {
    /**
     * Source-only marker on applyRange's range argument; it is dropped at compile time and changes
     * no behavior.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChartRangeQualifier {
    }

    /**
     * Type names stored in a ChartElement's Type field; callers pass them as the indicator
     * argument of the addIndicator overloads.
     */
    public static final String MASS_INDEX = "massindex";
    public static final String STOCHASTICS = "stochastics";
    public static final String FAST_STOCHASTICS = "faststochastics";
    public static final String SLOW_STOCHASTICS = "slowstochastics";
    public static final String ULTIMATE_OSCILLATOR = "ultimateoscillator";
    public static final String WILLIAMS_PCTR = "williamspctr";
    public static final String MONEY_FLOW_INDEX = "moneyflowindex";
    public static final String MOMENTUM = "momentum";
    public static final String RSI = "rsi";
    public static final String CHALKINS = "chalkins";
    public static final String BOLLINGER = "bollinger";
    public static final String PRICE_CHANNEL = "pricechannel";
    public static final String SMA = "sma";
    public static final String WMA = "wma";
    public static final String LINEAR_REGRESSION = "linearregression";
    public static final String TSF = "tsf";
    public static final String PREVIOUS_CLOSE = "previousclose";
    public static final String MAE = "mae";
    public static final String EMA = "ema";
    public static final String PSAR = "psar";
    public static final String EARNINGS = "earnings";
    public static final String SPLITS = "splits";
    public static final String DIVIDENDS = "dividends";
    public static final String DMI = "dmi";
    public static final String PRICE = "price";
    public static final String DIVIDEND_YIELD = "dividendyield";
    public static final String MACD = "macd";
    public static final String VOLUME = "volume";
    public static final String REVENUES = "revenues";
    public static final String PE_RANGE = "perange";
    public static final String PE_RATIO = "peratio";
    public static final String ROLLING_EPS = "rollingeps";
    public static final String PROC = "proc";
    public static final String ADL = "adl";
    public static final String ON_BALANCE_VOLUME = "onbalancevolume";
    public static final String VROC = "vroc"; // volume rate of change

    /**
     * Multiplied by 1000 in the startDate initializer, this gives 86,400,000, which still fits in
     * an int.
     */
    private static final int SECONDS_PER_DAY = 86400;

    /**
     * These arrays are shared by reference by every element built from them, so writing into one
     * element's params changes all of them.
     */
    public static final String[] CLOSE_FIELDS = { "c" };
    public static final String[] OHLC_FIELDS = { "ohlc" };
    public static final String[] NO_PARAMS = {};

    /**
     * By default the window is the 24 hours ending at construction time; applyRange and the
     * setters replace both ends.
     */
    @SerializedName("StartDate")
    protected Date startDate = new Date(java.lang.System.currentTimeMillis() - SECONDS_PER_DAY * 1000);

    @SerializedName("EndDate")
    protected Date endDate = new Date(java.lang.System.currentTimeMillis());

    /**
     * Only the DAY, FIVE_DAY, FIVE_DAY_DAILY and default branches of applyRange reset this to 0;
     * the other ranges leave its current value.
     */
    @SerializedName("EndOffsetDays")
    protected int endOffsetDays = 0;

    /**
     * ChartFetcher treats the values 1 and 5 as intraday when choosing how to parse returned
     * dates.
     */
    @SerializedName("NumberOfDays")
    protected int numberOfDays = 1;

    @SerializedName("DataInterval")
    protected int dataInterval = 1;

    @SerializedName("ExtraPoints")
    protected int extraPoints;

    @SerializedName("Normalized")
    protected boolean normalized;

    /**
     * Elements appear in the JSON array in the order the add methods were called.
     */
    @SerializedName("Elements")
    protected List<ChartElement> elements = new ArrayList<ChartElement>();

    /**
     * applyRange sets this to one of Minute, Hour, Day, Week or Month, and reset sets it to an
     * empty string.
     */
    @SerializedName("DataPeriod")
    protected String dataPeriod = "Minute";

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public int getEndOffsetDays() {
        return endOffsetDays;
    }

    public void setEndOffsetDays(int endOffsetDays) {
        this.endOffsetDays = endOffsetDays;
    }

    public int getNumberOfDays() {
        return numberOfDays;
    }

    public void setNumberOfDays(int numberOfDays) {
        this.numberOfDays = numberOfDays;
    }

    /**
     * Returns the stored int widened to double.
     */
    public double getDataInterval() {
        return dataInterval;
    }

    public void setDataInterval(int dataInterval) {
        this.dataInterval = dataInterval;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public int getExtraPoints() {
        return extraPoints;
    }

    public void setExtraPoints(int extraPoints) {
        this.extraPoints = extraPoints;
    }

    public boolean getNormalized() {
        return normalized;
    }

    public void setNormalized(boolean bNormalized) {
        normalized = bNormalized;
    }

    public List<ChartElement> getElements() {
        return elements;
    }

    public void setElements(List<ChartElement> elements) {
        this.elements = elements;
    }

    public String getDataPeriod() {
        return dataPeriod;
    }

    /**
     * true selects the shared ohlc list and false the close-only list.
     */
    private String[] fieldsFor(boolean ohlc) {
        return ohlc ? OHLC_FIELDS : CLOSE_FIELDS;
    }

    public void setDataPeriod(String dataPeriod) {
        this.dataPeriod = dataPeriod;
    }

    public void addPrice(String id, String symbol, boolean ohlc) {
        elements.add(new ChartElement(id, PRICE, fieldsFor(ohlc), symbol));
    }

    /**
     * The element has a null ID, and Gson under its default settings leaves the ID key out of the
     * JSON.
     */
    public void addCurrentPrice(String symbol, boolean ohlc) {
        elements.add(new ChartElement(null, PRICE, fieldsFor(ohlc), symbol));
    }

    /**
     * Always requests only the close field, whatever price mode other elements use.
     */
    public void addPreviousClose(String id, String symbol) {
        elements.add(new ChartElement(id, PREVIOUS_CLOSE, CLOSE_FIELDS, symbol));
    }

    /**
     * The three values are sent in the order period, color, style.
     */
    public void addIndicator(String id, String symbol, String indicator, int period, int color, int style) {
        Integer[] params = new Integer[] { period, color, style };
        elements.add(new ChartElement(id, indicator, params, symbol));
    }

    public void addIndicator(String id, String symbol, String indicator, int period, int field, int subperiod,
            int pI1, int pI2, int pI3) {
        // Six boxed values sent in parameter order; the method does not check them against the
        // indicator type.
        Integer[] params = new Integer[] { period, field, subperiod, pI1, pI2, pI3 };
        elements.add(new ChartElement(id, indicator, params, symbol));
    }

    public void addBandIndicator(String id, String symbol, String indicator, int period, float stdev) {
        // stdev is read as a percentage. For example, period 20 with stdev 2 sends 20, about 0.98f
        // and about 1.02f.
        Object[] params = new Object[] { period, 1 - (.01f * stdev), 1 + (.01f * stdev) };
        elements.add(new ChartElement(id, indicator, params, symbol));
    }

    /**
     * Adds an indicator that has no arguments
     * 
     * @param id
     * @param symbol
     * @param indicator
     */
    public void addIndicator(String id, String symbol, String indicator) {
        // Sends an empty Params array, shared with every other element built without arguments.
        elements.add(new ChartElement(id, indicator, NO_PARAMS, symbol));
    }

    /**
     * Adds an indicator that takes 1 argument
     * 
     * @param id
     * @param symbol
     * @param indicator
     * @param numPeriod
     */
    public void addIndicator(String id, String symbol, String indicator, int numPeriod) {
        Integer[] params = new Integer[] { numPeriod };
        elements.add(new ChartElement(id, indicator, params, symbol));
    }

    /**
     * Adds an indicator that takes in varying arguments. Note this code does
     * not really check for a match between indicator and the parameters.
     * 
     * @param id
     * @param symbol
     * @param indicator
     * @param params
     */
    public void addIndicator(String id, String symbol, String indicator, Object[] params) {
        // Stores the caller's array reference as it is, so later changes to that array show up in
        // the request.
        elements.add(new ChartElement(id, indicator, params, symbol));
    }

    public void addIndicator(String id, String symbol, String indicator, int period, int subperiod) {
        // Values are sent in the order period, subperiod.
        Integer[] params = new Integer[] { period, subperiod };
        elements.add(new ChartElement(id, indicator, params, symbol));
    }

    public void clearElements() {
        elements.clear();
    }

    /**
     * Derives the window from one range length multiplied by iParams. The end date moves back
     * iParams lengths from now and the start date one length further. With iParams 0, the window
     * ends now and covers one range length.
     */
    public void applyRange(@ChartRangeQualifier ChartRange range, int iParams) {

        // determine the date range
        double dSecondsOffset = -SECONDS_PER_DAY;
        // Both values are zeroed first, so ranges that do not set them are sent with 0
        // numberOfDays and 0 dataInterval.
        dataInterval = 0;

        numberOfDays = 0;

        // Ranges without a case here (THREE_DAY, TEN_DAY, NINE_MONTH, YTD, TWO_YEAR, FOUR_YEAR)
        // fall to default and behave like DAY.
        switch (range) {
        // DAY keeps the one-day offset set above and uses a Minute period at interval 1.
        case DAY:
            dataPeriod = "Minute";
            numberOfDays = 1;
            endOffsetDays = 0;
            dataInterval = 1;
            break;
        case FIVE_DAY:
            // Five days at an Hour period; numberOfDays 5 makes ChartFetcher parse the response in
            // intraday mode.
            dSecondsOffset = -5 * SECONDS_PER_DAY;
            dataPeriod = "Hour";
            numberOfDays = 5;
            endOffsetDays = 0;
            dataInterval = 1;
            break;
        case FIVE_DAY_DAILY:
            // A seven-day window of daily data. numberOfDays 7 keeps ChartFetcher in daily date
            // mode, and dataInterval stays 0.
            dSecondsOffset = -7 * SECONDS_PER_DAY;
            dataPeriod = "Day";
            numberOfDays = 7;
            endOffsetDays = 0;
            break;
        case MONTH:
            // Months are counted as 30 days and years as 365. The cases from here down leave
            // numberOfDays and dataInterval at 0 and keep the previous endOffsetDays.
            dSecondsOffset = -30 * SECONDS_PER_DAY;
            dataPeriod = "Day";
            break;
        case THREE_MONTH:
            dSecondsOffset = -3 * 30 * SECONDS_PER_DAY;
            dataPeriod = "Day";
            break;
        case SIX_MONTH:
            dSecondsOffset = -6 * 30 * SECONDS_PER_DAY;
            dataPeriod = "Day";
            break;
        case YEAR:
            dSecondsOffset = -365 * SECONDS_PER_DAY;
            dataPeriod = "Day";
            break;
        case THREE_YEAR:
            dSecondsOffset = -3 * 365 * SECONDS_PER_DAY;
            dataPeriod = "Week";
            break;
        case FIVE_YEAR:
            dSecondsOffset = -5 * 365 * SECONDS_PER_DAY;
            dataPeriod = "Week";
            break;
        case TEN_YEAR:
            dSecondsOffset = -10 * 365 * SECONDS_PER_DAY;
            dataPeriod = "Month";
            break;
        case ALL_AVAILABLE:
            // The offset -50 × 365 × 86,400 = -1,576,800,000 seconds still fits in an int before
            // the cast to long.
            dSecondsOffset = -50 * 365 * SECONDS_PER_DAY;
            dataPeriod = "Month";
            break;
        // The default case matches DAY, including the one-day offset, which it never changes.
        default:
            dataPeriod = "Minute";
            numberOfDays = 1;
            endOffsetDays = 0;
            dataInterval = 1;
        }

        // The cast applies to dSecondsOffset before the multiply, so the product is long. For MONTH
        // with iParams 1: start is now − 5,184,000 s (60 days), and end is now − 2,592,000 s.
        startDate = new Date(new Date().getTime() + (long) dSecondsOffset * (iParams + 1) * 1000L);
        // With iParams 0 the product is 0, so the end date is the current time.
        endDate = new Date(new Date().getTime() + (long) dSecondsOffset * iParams * 1000L);
    }

    /**
     * Unlike applyRange, this clears the dates to null, so Gson under its default settings omits
     * StartDate and EndDate until they are set again. The element list is emptied in place.
     */
    public void reset() {
        normalized = false;
        startDate = null;
        endDate = null;
        endOffsetDays = 0;
        numberOfDays = 0;
        dataInterval = 1;
        dataPeriod = "";
        elements.clear();
    }

}
