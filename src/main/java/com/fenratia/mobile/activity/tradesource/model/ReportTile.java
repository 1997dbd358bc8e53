/*
 * Models one report item as Gson reads it: seven generic StyledText values, a large heading and
 * trigger date, body lines, table rows, chart and report URLs with report text, a links pair and
 * nested sub-items of the same type. Any field whose key is absent from the payload stays null.
 * StayConnectedWidget renders the heading, trigger date, body, table, chart and report link.
 * EssenceTileItemTemplate7 shows only value1 and value2, and it becomes clickable only when links
 * is non-null.
 */
package com.fenratia.mobile.activity.tradesource.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.widget.AccountDetailsPair;
import com.fenratia.mobile.widget.StyledText;

import java.io.Serializable;

/**
 * Models a single item of data that is comprised in a tile.
 * Deserializable from a JSON payload
 */
public class ReportTile implements Serializable {

    private static final long serialVersionUID = -6298950115719446122L;


    @SerializedName("value1")
    private StyledText value1;

    @SerializedName("value2")
    private StyledText value2;

    @SerializedName("value3")
    private StyledText value3;

    @SerializedName("value4")
    private StyledText value4;

    @SerializedName("value5")
    private StyledText value5;

    @SerializedName("value6")
    private StyledText value6;

    @SerializedName("value7")
    private StyledText value7;

    @SerializedName("largeHeading")
    private StyledText largeHeading;

    @SerializedName("triggerDate")
    private StyledText triggerDate;

    /**
     * StayConnectedWidget adds one row per entry that is non-null with non-empty text, so the
     * three entries "A", "" and null yield a single row; a null or empty array is not rendered
     * there.
     */
    @SerializedName("largeBody")
    StyledText[] largeBody;

    /**
     * Rendered in array order, one inflated row per non-null entry; null entries are skipped
     * rather than shown as blank rows.
     */
    @SerializedName("tableData")
    PropertyRow[] tableData;

    // stay connected: chart image url
    @SerializedName("chartUrl")
    String chartUrl;

    // stay connected: report url
    @SerializedName("reportUrl")
    String reportUrl;

    // stay connected: report text
    @SerializedName("reportText")
    String reportText;

    /**
     * A non-null value is the only thing that makes an EssenceTileItemTemplate7 row attach a click
     * listener.
     */
    @SerializedName("_links")
    private AccountDetailsPair links;

    /**
     * Holds nested tiles of this same type, so a payload can nest them to any depth; with only a
     * getter, they can be set only by deserialization.
     */
    @SerializedName("subItems")
    ReportTile[] subItems;

    public StyledText getValue1() {
        return value1;
    }

    public void setValue1(StyledText value1) {
        this.value1 = value1;
    }

    public StyledText getValue2() {
        return value2;
    }

    public void setValue2(StyledText value2) {
        this.value2 = value2;
    }

    public StyledText getValue3() {
        return value3;
    }

    public void setValue3(StyledText value3) {
        this.value3 = value3;
    }

    public StyledText getValue4() {
        return value4;
    }

    public void setValue4(StyledText value4) {
        this.value4 = value4;
    }

    public StyledText getValue5() {
        return value5;
    }

    public void setValue5(StyledText value5) {
        this.value5 = value5;
    }

    public StyledText getValue6() {
        return value6;
    }

    public void setValue6(StyledText value6) {
        this.value6 = value6;
    }

    public StyledText getValue7() {
        return value7;
    }

    public void setValue7(StyledText value7) {
        this.value7 = value7;
    }

    public StyledText getLargeHeading() {
        return largeHeading;
    }

    public void setLargeHeading(StyledText largeHeading) {
        this.largeHeading = largeHeading;
    }

    public StyledText getTriggerDate() {
        return triggerDate;
    }

    public void setTriggerDate(StyledText triggerDate) {
        this.triggerDate = triggerDate;
    }

    public void setLargeBody(StyledText[] largeBody) {
        this.largeBody = largeBody;
    }

    public StyledText[] getLargeBody() {
        return largeBody;
    }

    public void setTableData(PropertyRow[] tableData) {
        this.tableData = tableData;
    }

    public PropertyRow[] getTableData() {
        return tableData;
    }

    public void setChartUrl(String chartUrl) {
        this.chartUrl = chartUrl;
    }

    public String getChartUrl() {
        return chartUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportText(String reportText) {
        this.reportText = reportText;
    }

    public String getReportText() {
        return reportText;
    }

    public ReportTile[] getSubItems() {
        return subItems;
    }

    public AccountDetailsPair getLinks() {
        return links;
    }

    public void setLinks(AccountDetailsPair links) {
        this.links = links;
    }
}
