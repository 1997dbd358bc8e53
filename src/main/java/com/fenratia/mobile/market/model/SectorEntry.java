/*
 * One sector's performance over six periods, each sent twice: as display text and as a raw double,
 * with a flag saying whether the raw figure was present. Getters only return the parsed values.
 */
package com.fenratia.mobile.market.model;

import com.google.gson.annotations.SerializedName;

public class SectorEntry {
    @SerializedName("Name")
    private String name;
    /**
     * Text forms are kept exactly as received; any that the reply omits stay null.
     */
    @SerializedName("Performance1Day")
    private String performance1Day;
    @SerializedName("Performance1Month")
    private String performance1Month;
    @SerializedName("Performance3Month")
    private String performance3Month;
    @SerializedName("Performance6Month")
    private String performance6Month;
    @SerializedName("Performance1Year")
    private String performance1Year;
    @SerializedName("PerformanceYTD")
    private String performanceYTD;
    /**
     * Raw values stay 0.0 when missing from the reply, so 0.0 alone cannot tell "no change" from
     * "no data"; check the matching has flag first.
     */
    @SerializedName("Performance1DayRaw")
    private double performance1DayRaw;
    /**
     * JSON keys for the flags spell "Hasperformance" with a lower-case p, and Gson only fills a
     * field whose name matches exactly; an absent flag reads as false.
     */
    @SerializedName("Hasperformance1DayRaw")
    private boolean hasPerformance1DayRaw;
    @SerializedName("Performance1MonthRaw")
    private double performance1MonthRaw;
    @SerializedName("Hasperformance1MonthRaw")
    private boolean hasPerformance1MonthRaw;
    @SerializedName("Performance3MonthRaw")
    private double performance3MonthRaw;
    @SerializedName("Hasperformance3MonthRaw")
    private boolean hasPerformance3MonthRaw;
    @SerializedName("Performance6MonthRaw")
    private double performance6MonthRaw;
    @SerializedName("Hasperformance6MonthRaw")
    private boolean hasPerformance6MonthRaw;
    @SerializedName("Performance1YearRaw")
    private double performance1YearRaw;
    @SerializedName("Hasperformance1YearRaw")
    private boolean hasPerformance1YearRaw;
    @SerializedName("PerformanceYTDRaw")
    private double performanceYTDRaw;
    @SerializedName("HasperformanceYTDRaw")
    private boolean hasPerformanceYTDRaw;

    public String getName() {
        return name;
    }
    public String getPerformance1Day() {
        return performance1Day;
    }
    public double getPerformance1DayRaw() {
        return performance1DayRaw;
    }
    public String getPerformance1Month() {
        return performance1Month;
    }
    public double getPerformance1MonthRaw() {
        return performance1MonthRaw;
    }
    public String getPerformance1Year() {
        return performance1Year;
    }
    public double getPerformance1YearRaw() {
        return performance1YearRaw;
    }
    public String getPerformance3Month() {
        return performance3Month;
    }
    public double getPerformance3MonthRaw() {
        return performance3MonthRaw;
    }
    public String getPerformance6Month() {
        return performance6Month;
    }
    public double getPerformance6MonthRaw() {
        return performance6MonthRaw;
    }
    public String getPerformanceYTD() {
        return performanceYTD;
    }
    public double getPerformanceYTDRaw() {
        return performanceYTDRaw;
    }
    /**
     * Example: a reply with Performance1DayRaw 1.25 and Hasperformance1DayRaw true yields 1.25 and
     * true; if both keys are missing the pair reads 0.0 and false.
     */
    public boolean hasPerformance1DayRaw() {
        return hasPerformance1DayRaw;
    }
    public boolean hasPerformance1MonthRaw() {
        return hasPerformance1MonthRaw;
    }
    public boolean hasPerformance1YearRaw() {
        return hasPerformance1YearRaw;
    }
    public boolean hasPerformance3MonthRaw() {
        return hasPerformance3MonthRaw;
    }
    public boolean hasPerformance6MonthRaw() {
        return hasPerformance6MonthRaw;
    }
    public boolean hasPerformanceYTDRaw() {
        return hasPerformanceYTDRaw;
    }
}
