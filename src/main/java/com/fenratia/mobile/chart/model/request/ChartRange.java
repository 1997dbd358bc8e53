package com.fenratia.mobile.chart.model.request;

import com.fenratia.mobile.R;

/**
 * The first argument is the API range code, which differs from the declaration order. Use
 * getRange, not ordinal. Ranges without a case in applyRange fall to its one-day default.
 */
public enum ChartRange {
    YEAR(0, R.string.year),
    DAY(5, R.string.day),
    THREE_DAY(100, R.string.three_day),
    FIVE_DAY(1, R.string.five_day),
    FIVE_DAY_DAILY(101, R.string.five_day_daily),
    TEN_DAY(102, R.string.ten_day),
    MONTH(2, R.string.month),
    THREE_MONTH(3, R.string.three_month),
    SIX_MONTH(4, R.string.six_month),
    NINE_MONTH(103, R.string.nine_month),
    YTD(104, R.string.ytd),
    TWO_YEAR(105, R.string.two_year),
    THREE_YEAR(6, R.string.three_year),
    FOUR_YEAR(106, R.string.four_year),
    FIVE_YEAR(7, R.string.five_year),
    TEN_YEAR(8, R.string.ten_year),
    ALL_AVAILABLE(9, R.string.all_available);

    private final int range;
    /**
     * A resource id from ChartConstants.ChartId, used for the range's display label.
     */
    private final int translation;

    private ChartRange(int range, int translation) {
        this.range = range;
        this.translation = translation;
    }

    /**
     * Returns the range value for the chart api.
     * 
     * @return the range value
     */
    public int getRange() {
        return range;
    }

    /**
     * Returns the translated resource id for this chart range.
     * 
     * @return the resource id
     */
    public int getTranslation() {
        return translation;
    }
}
