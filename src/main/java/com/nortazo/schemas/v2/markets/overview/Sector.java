/*
 * Carries a sector's name and its performance over six periods, each as a display string and a raw
 * double. Every raw double is paired with a has-flag: its setter stores the value and raises the
 * flag, its delete method only lowers the flag, and the has method reports it. A double cannot be
 * null, so the flag is how a caller tells an unset raw value from a real 0.0.
 */
package com.nortazo.schemas.v2.markets.overview;

import java.io.Serializable;

public class Sector implements Serializable {

    private String name;
    private String performance1Day;
    /**
     * Reads 0.0 until set; the has-flag, not this value, tells whether one was given.
     */
    private double performance1DayRaw;
    /**
     * Starts false, is raised only by setPerformance1DayRaw and is lowered only by
     * deletePerformance1DayRaw.
     */
    private boolean hasperformance1DayRaw;
    private String performance1Month;
    private double performance1MonthRaw;
    private boolean hasperformance1MonthRaw;
    private String performance1Year;
    private double performance1YearRaw;
    private boolean hasperformance1YearRaw;
    private String performance3Month;
    private double performance3MonthRaw;
    private boolean hasperformance3MonthRaw;
    private String performance6Month;
    private double performance6MonthRaw;
    private boolean hasperformance6MonthRaw;
    private String performanceYTD;
    private double performanceYTDRaw;
    private boolean hasperformanceYTDRaw;

    /**
     * Lowers the flag but leaves the number, so after setPerformance1DayRaw(1.5) and this call,
     * hasPerformance1DayRaw returns false while the getter still returns 1.5.
     */
    public void deletePerformance1DayRaw() {
        hasperformance1DayRaw = false;
    }

    /**
     * Same rule as the one-day delete: only the flag for the one-month value changes.
     */
    public void deletePerformance1MonthRaw() {
        hasperformance1MonthRaw = false;
    }

    public void deletePerformance1YearRaw() {
        hasperformance1YearRaw = false;
    }

    public void deletePerformance3MonthRaw() {
        hasperformance3MonthRaw = false;
    }

    public void deletePerformance6MonthRaw() {
        hasperformance6MonthRaw = false;
    }

    public void deletePerformanceYTDRaw() {
        hasperformanceYTDRaw = false;
    }

    public String getName() {
        return name;
    }

    public String getPerformance1Day() {
        return performance1Day;
    }

    /**
     * Returns the stored number whatever the flag says, so check hasPerformance1DayRaw first.
     */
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

    public boolean hasPerformance1DayRaw() {
        return hasperformance1DayRaw;
    }

    public boolean hasPerformance1MonthRaw() {
        return hasperformance1MonthRaw;
    }

    public boolean hasPerformance1YearRaw() {
        return hasperformance1YearRaw;
    }

    public boolean hasPerformance3MonthRaw() {
        return hasperformance3MonthRaw;
    }

    public boolean hasPerformance6MonthRaw() {
        return hasperformance6MonthRaw;
    }

    public boolean hasPerformanceYTDRaw() {
        return hasperformanceYTDRaw;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets only the text and leaves the raw number and its flag untouched, so the two forms stay
     * in step only if the caller sets both.
     */
    public void setPerformance1Day(String performance1Day) {
        this.performance1Day = performance1Day;
    }

    /**
     * Any value, 0.0 included, marks the field present, and a second call simply overwrites it
     * without a delete in between.
     */
    public void setPerformance1DayRaw(double performance1DayRaw) {
        this.performance1DayRaw = performance1DayRaw;
        hasperformance1DayRaw = true;
    }

    public void setPerformance1Month(String performance1Month) {
        this.performance1Month = performance1Month;
    }

    public void setPerformance1MonthRaw(double performance1MonthRaw) {
        this.performance1MonthRaw = performance1MonthRaw;
        hasperformance1MonthRaw = true;
    }

    public void setPerformance1Year(String performance1Year) {
        this.performance1Year = performance1Year;
    }

    public void setPerformance1YearRaw(double performance1YearRaw) {
        this.performance1YearRaw = performance1YearRaw;
        hasperformance1YearRaw = true;
    }

    public void setPerformance3Month(String performance3Month) {
        this.performance3Month = performance3Month;
    }

    public void setPerformance3MonthRaw(double performance3MonthRaw) {
        this.performance3MonthRaw = performance3MonthRaw;
        hasperformance3MonthRaw = true;
    }

    public void setPerformance6Month(String performance6Month) {
        this.performance6Month = performance6Month;
    }

    public void setPerformance6MonthRaw(double performance6MonthRaw) {
        this.performance6MonthRaw = performance6MonthRaw;
        hasperformance6MonthRaw = true;
    }

    public void setPerformanceYTD(String performanceYTD) {
        this.performanceYTD = performanceYTD;
    }

    /**
     * Uses the same store-then-flag order as the other raw setters; a later
     * deletePerformanceYTDRaw hides the value without erasing it.
     */
    public void setPerformanceYTDRaw(double performanceYTDRaw) {
        this.performanceYTDRaw = performanceYTDRaw;
        hasperformanceYTDRaw = true;
    }

}
