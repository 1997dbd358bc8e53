/*
 * Mutable bean of market-overview chart settings with plain getters and setters that store input
 * unchecked; unlike the interactive chart request, its text fields start as empty strings and its
 * scale is held as text.
 */
package com.fenratia.mobile.service.wsod;

public class GetMarketOverviewChartRequest {

    /**
     * Starts as an empty string, so an unset value reads back as "" rather than null; a setter
     * given null still stores null.
     */
    private String duration = "";
    public void setDuration(String duration) {
        this.duration = duration;
    }
    public String getDuration() {
        return duration;
    }
    /**
     * The three index toggles and the caption toggle all start true, so a fresh request has them
     * on until a setter clears them.
     */
    private boolean showSP = true;
    public void setShowSP(boolean showSP) {
        this.showSP = showSP;
    }
    public boolean isShowSP() {
        return showSP;
    }
    private boolean showDJ = true;
    public void setShowDJ(boolean showDJ) {
        this.showDJ = showDJ;
    }
    public boolean isShowDJ() {
        return showDJ;
    }
    private boolean showNasdaq = true;
    public void setShowNasdaq(boolean showNasdaq) {
        this.showNasdaq = showNasdaq;
    }
    public boolean isShowNasdaq() {
        return showNasdaq;
    }
    private String spLabel = "";
    public void setSpLabel(String spLabel) {
        this.spLabel = spLabel;
    }
    public String getSpLabel() {
        return spLabel;
    }
    private String djLabel = "";
    public void setDjLabel(String djLabel) {
        this.djLabel = djLabel;
    }
    public String getDjLabel() {
        return djLabel;
    }
    private String nasdaqLabel = "";
    public void setNasdaqLabel(String nasdaqLabel) {
        this.nasdaqLabel = nasdaqLabel;
    }
    public String getNasdaqLabel() {
        return nasdaqLabel;
    }
    private boolean showChartCaption = true;
    public void setShowChartCaption(boolean showChartCaption) {
        this.showChartCaption = showChartCaption;
    }
    public boolean isShowChartCaption() {
        return showChartCaption;
    }
    private boolean landscapeMode = false;
    public void setLandscapeMode(boolean landscapeMode) {
        this.landscapeMode = landscapeMode;
    }
    public boolean isLandscapeMode() {
        return landscapeMode;
    }
    /**
     * Kept as text with default "1.0", so the setter accepts any string and any conversion to a
     * number happens where the value is read.
     */
    private String scaleFactor = "1.0";
    public void setScaleFactor(String scaleFactor) {
        this.scaleFactor = scaleFactor;
    }
    public String getScaleFactor() {
        return scaleFactor;
    }
    
}
