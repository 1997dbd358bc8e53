package com.fenratia.mobile.chart.model.request;

/**
 * The first argument is the API range code, which differs from the declaration order. Use
 * getRange, not ordinal. Ranges without a case in applyRange fall to its one-day default.
 */
public enum ChartRange {
    YEAR(0, com.fenratia.mobile.resources.ChartConstants.ChartId.year),
    DAY(5, com.fenratia.mobile.resources.ChartConstants.ChartId.day),
    THREE_DAY(100, com.fenratia.mobile.resources.ChartConstants.ChartId.three_day),
    FIVE_DAY(1, com.fenratia.mobile.resources.ChartConstants.ChartId.five_day),
    FIVE_DAY_DAILY(101, com.fenratia.mobile.resources.ChartConstants.ChartId.five_day_daily),
    TEN_DAY(102, com.fenratia.mobile.resources.ChartConstants.ChartId.ten_day),
    MONTH(2, com.fenratia.mobile.resources.ChartConstants.ChartId.month),
    THREE_MONTH(3, com.fenratia.mobile.resources.ChartConstants.ChartId.three_month),
    SIX_MONTH(4, com.fenratia.mobile.resources.ChartConstants.ChartId.six_month),
    NINE_MONTH(103, com.fenratia.mobile.resources.ChartConstants.ChartId.nine_month),
    YTD(104, com.fenratia.mobile.resources.ChartConstants.ChartId.ytd),
    TWO_YEAR(105, com.fenratia.mobile.resources.ChartConstants.ChartId.two_year),
    THREE_YEAR(6, com.fenratia.mobile.resources.ChartConstants.ChartId.three_year),
    FOUR_YEAR(106, com.fenratia.mobile.resources.ChartConstants.ChartId.four_year),
    FIVE_YEAR(7, com.fenratia.mobile.resources.ChartConstants.ChartId.five_year),
    TEN_YEAR(8, com.fenratia.mobile.resources.ChartConstants.ChartId.ten_year),
    ALL_AVAILABLE(9, com.fenratia.mobile.resources.ChartConstants.ChartId.all_available);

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
