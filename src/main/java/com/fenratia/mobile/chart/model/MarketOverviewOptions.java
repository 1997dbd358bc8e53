/*
 * Mutable settings for the market-overview chart: callers set fields through the setters, then
 * toQueryMap turns every field into a string query parameter for ChartService.showMarketOverview.
 * Unlike the chart request classes, it sends every key every time, with empty strings included.
 */
package com.fenratia.mobile.chart.model;

import java.util.HashMap;
import java.util.Map;

public class MarketOverviewOptions {
    private final static String KEY_DURATION= "duration";
    private final static String KEY_SHOW_SP = "showSP";
    private final static String KEY_SHOW_DJ = "showDJ";
    private final static String KEY_SHOW_NASDAQ = "showNasdaq";
    private final static String KEY_SP_LABEL = "spLabel";
    private final static String KEY_DJ_LABEL = "djLabel";
    private final static String KEY_NASDAQ_LABEL = "nasdaqLabel";
    private final static String KEY_SHOW_CHART_CAPTION = "showChartCaption";
    private final static String KEY_LANDSCAPE_MODE = "landscapeMode";
    private final static String KEY_SCALE_FACTOR = "scaleFactor";

    /**
     * With these defaults the chart shows all three index series and the caption, is not in
     * landscape mode, has empty labels and duration, and uses scale factor "1.0".
     */
    private String duration = "";
    private boolean showSP = true;
    private boolean showDJ = true;
    private boolean showNasdaq = true;
    private String spLabel = "";
    private String djLabel = "";
    private String nasdaqLabel = "";
    private boolean showChartCaption = true;
    private boolean landscapeMode = false;
    /**
     * Kept as text and sent as given; nothing here checks that it parses as a number.
     */
    private String scaleFactor = "1.0";

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDuration() {
        return this.duration;
    }

    public void setShowSP(boolean showSP) {
        this.showSP = showSP;
    }

    public boolean getShowSP() {
        return this.showSP;
    }

    public void setShowDJ(boolean showDJ) {
        this.showDJ = showDJ;
    }

    public boolean getShowDJ() {
        return this.showDJ;
    }

    public void setShowNasdaq(boolean showNasdaq) {
        this.showNasdaq = showNasdaq;
    }

    public boolean getShowNasdaq() {
        return this.showNasdaq;
    }

    public void setSpLabel(String spLabel) {
        this.spLabel = spLabel;
    }

    public String getSpLabel() {
        return this.spLabel;
    }

    public void setDjLabel(String djLabel) {
        this.djLabel = djLabel;
    }

    public String getDjLabel() {
        return this.djLabel;
    }

    public void setNasdaqLabel(String nasdaqLabel) {
        this.nasdaqLabel = nasdaqLabel;
    }

    public String getNasdaqLabel() {
        return this.nasdaqLabel;
    }

    public void setShowChartCaption(boolean showChartCaption) {
        this.showChartCaption = showChartCaption;
    }

    public boolean getShowChartCaption() {
        return this.showChartCaption;
    }

    public void setLandscapeMode(boolean landscapeMode) {
        this.landscapeMode = landscapeMode;
    }

    public boolean getLandscapeMode() {
        return this.landscapeMode;
    }

    public void setScaleFactor(String scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public String getScaleFactor() {
        return this.scaleFactor;
    }

    /**
     * Booleans become "y" or "n". With the defaults the map holds duration="", showSP=y, showDJ=y,
     * showNasdaq=y, three empty labels, showChartCaption=y, landscapeMode=n and scaleFactor=1.0; a
     * null passed to a string setter is stored as a null map value.
     */
    public Map<String, String> toQueryMap() {
        Map<String, String> result = new HashMap<String, String>();

        // Values are read through the getters rather than the fields, so a subclass that overrides
        // a getter changes what is sent.
        result.put(KEY_DURATION, getDuration());
        result.put(KEY_SHOW_SP, getShowSP() ? "y" : "n");
        result.put(KEY_SHOW_DJ, getShowDJ() ? "y" : "n");
        result.put(KEY_SHOW_NASDAQ, getShowNasdaq() ? "y" : "n");
        result.put(KEY_SP_LABEL, getSpLabel());
        result.put(KEY_DJ_LABEL, getDjLabel());
        result.put(KEY_NASDAQ_LABEL, getNasdaqLabel());
        result.put(KEY_SHOW_CHART_CAPTION, getShowChartCaption() ? "y" : "n");
        result.put(KEY_LANDSCAPE_MODE, getLandscapeMode() ? "y" : "n");
        result.put(KEY_SCALE_FACTOR, getScaleFactor());

        return result;
    }
}
