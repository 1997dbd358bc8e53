/*
 * Holds fixed values for drawing stock charts: the chart width and bar ratio, time-axis labels for
 * the trading day, legend names for indicator series, threshold levels, the line width, range
 * labels and an RGB color palette. Each value is a public static final field, so callers read them
 * directly.
 */
package com.fenratia.mobile.format;

import android.graphics.Color;

public final class ChartConstants {
    // --- Dimensions ---
    public static final float CHART_WIDTH = 512.0F;
    /**
     * Fraction of each slot that a bar fills.
     */
    public static final float BAR_WIDTH_RATIO = 0.6F;
    public static final int VISIBLE_TICK_COUNT = 11;

    // --- Time axis labels ---
    public static final String MARKET_OPEN_LABEL = "9:30 AM";
    public static final String MIDDAY_LABEL = "12:30 PM";
    public static final String MARKET_CLOSE_LABEL = "4:00 PM";

    // --- Series legend names ---
    public static final String PERIOD_LABEL = "Period";
    public static final String SETUP_LINE_LABEL = "Setup Line";
    public static final String TRIGGER_LINE_LABEL = "Trigger Line";
    public static final String OVERBOUGHT_LABEL = "Overbought";
    public static final String OVERSOLD_LABEL = "Oversold";

    // --- Threshold levels ---
    public static final float OVERBOUGHT_LEVEL = 30.0F;
    public static final float MIDLINE_LEVEL = 53.0F;
    public static final float PRICE_MAX_LEVEL = 155.0F;
    public static final float BASELINE_LEVEL = 0.0F;

    // --- Default line width ---
    public static final float LINE_WIDTH = 1.5F;

    // --- Range labels ---
    public static final String[] RANGE_LABELS_SHORT = {"5-Day", "1-Month", "3-Month", "6-Month", "1-Year", "3-Year", "5-Year", "10-Year", "Max"};
    /**
     * Same as RANGE_LABELS_SHORT with "1-Day" prepended, so the same range sits one index higher
     * here than in the short array.
     */
    public static final String[] RANGE_LABELS_FULL = {"1-Day", "5-Day", "1-Month", "3-Month", "6-Month", "1-Year", "3-Year", "5-Year", "10-Year", "Max"};

    // --- Color palette ---
    public static final int COLOR_POSITIVE = Color.rgb(41, 116, 34);
    public static final int COLOR_NEGATIVE = Color.rgb(185, 0, 0);
    public static final int COLOR_LIGHT_BLUE = Color.rgb(148, 197, 219);
    public static final int COLOR_BLUE_DARK = Color.rgb(14, 105, 158);
    public static final int COLOR_ORANGE = Color.rgb(253, 166, 58);
    public static final int COLOR_BLUE_BRIGHT = Color.rgb(17, 141, 215);
    /**
     * Same RGB value as COLOR_BLUE_DARK.
     */
    public static final int COLOR_BLUE_MID = Color.rgb(14, 105, 158);
    public static final int COLOR_BLUE_ALT = Color.rgb(14, 107, 161);
    public static final int COLOR_AMBER = Color.rgb(233, 171, 89);
    public static final int COLOR_RED_BRIGHT = Color.rgb(231, 13, 24);
    public static final int COLOR_GREEN_DARK = Color.rgb(4, 106, 0);
    public static final int COLOR_BLUE_PURE = Color.rgb(0, 0, 255);
    public static final int COLOR_RED_PURE = Color.rgb(251, 0, 6);
    /**
     * Same RGB value as COLOR_ORANGE.
     */
    public static final int COLOR_ORANGE_ALT = Color.rgb(253, 166, 58);
}
