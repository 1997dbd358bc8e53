/*
 * Mutable bean of chart parameters with plain getters and setters; no setter validates or
 * normalizes its input, so any range or format check happens, if at all, where the values are
 * read.
 */
package com.fenratia.mobile.service.wsod;

public class GetInteractiveChartRequest {
	
	/**
	 * Defaults to 1.0 rather than the 0.0 a double field would get, so a request that never sets
	 * it still carries a nonzero scale.
	 */
	private double scaleFactor = 1.0;
    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }
    public double getScaleFactor() {
        return scaleFactor;
    }
	/**
	 * String fields left unset read back as null, unlike the empty-string defaults of the market
	 * overview chart request.
	 */
	private String symbol;
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
    public String getSymbol() {
        return symbol;
    }
    private String comparison;
    public void setComparison(String comparison) {
        this.comparison = comparison;
    }
    public String getComparison() {
        return comparison;
    }
    private String style;
    public void setStyle(String style) {
        this.style = style;
    }
    public String getStyle() {
        return style;
    }
    private String upperIndicator;
    public void setUpperIndicator(String upperIndicator) {
        this.upperIndicator = upperIndicator;
    }
    public String getUpperIndicator() {
        return upperIndicator;
    }
    private String lowerIndicator;
    public void setLowerIndicator(String lowerIndicator) {
        this.lowerIndicator = lowerIndicator;
    }
    public String getLowerIndicator() {
        return lowerIndicator;
    }
    private String timeframe;
    public void setTimeframe(String timeframe) {
        this.timeframe = timeframe;
    }
    public String getTimeframe() {
        return timeframe;
    }
    /**
     * Both event toggles read false unless a setter changes them.
     */
    private boolean showEarnings;
    public void setShowEarnings(boolean showEarnings) {
        this.showEarnings = showEarnings;
    }
    public boolean isShowEarnings() {
        return showEarnings;
    }
    private boolean showDividends;
    public void setShowDividends(boolean showDividends) {
        this.showDividends = showDividends;
    }
    public boolean isShowDividends() {
        return showDividends;
    }
    /**
     * Start and end default to 0, the same value Java gives any long field, so an unset bound
     * cannot be told apart from an explicit 0.
     */
    private long msStartDate = 0;
    public void setMsStartDate(long msStartDate) {
        this.msStartDate = msStartDate;
    }
    public long getMsStartDate() {
        return msStartDate;
    }
    private long msEndDate = 0;
    public void setMsEndDate(long msEndDate) {
        this.msEndDate = msEndDate;
    }
    public long getMsEndDate() {
        return msEndDate;
    }
}
