/*
 * One item inside a tile, as Gson reads it from JSON. It holds up to seven styled values under
 * value1 to value7, a large heading, a trigger date, a body made of styled text pieces, table
 * rows, a chart URL and a set of links. Items can nest through subItems, which builds a tree of
 * items under one TileResponse.
 */
package com.fenratia.mobile.activity.market.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.widget.StyledText;

import java.io.Serializable;

public class TileItem implements Serializable {

	private static final long serialVersionUID = -6298950115719446122L;

	public StyledText getFirstValue() {
		return firstValue;
	}

	public void setFirstValue(StyledText firstValue) {
		this.firstValue = firstValue;
	}

	public StyledText getSecondValue() {
		return secondValue;
	}

	public void setSecondValue(StyledText secondValue) {
		this.secondValue = secondValue;
	}

	public StyledText getThirdValue() {
		return thirdValue;
	}

	public void setThirdValue(StyledText thirdValue) {
		this.thirdValue = thirdValue;
	}

	public StyledText getFourthValue() {
		return fourthValue;
	}

	public void setFourthValue(StyledText fourthValue) {
		this.fourthValue = fourthValue;
	}

	public StyledText getFifthValue() {
		return fifthValue;
	}

	public void setFifthValue(StyledText fifthValue) {
		this.fifthValue = fifthValue;
	}

	public StyledText getSixthValue() {
		return sixthValue;
	}

	public void setSixthValue(StyledText sixthValue) {
		this.sixthValue = sixthValue;
	}

	public StyledText getSeventhValue() {
		return seventhValue;
	}

	public void setSeventhValue(StyledText seventhValue) {
		this.seventhValue = seventhValue;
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

	/**
	 * Nested items of this same type; there is a getter but no setter.
	 */
	@SerializedName("subItems")
	TileItem[] subItems;

	public TileItem[] getSubItems() {
		return subItems;
	}

	/**
	 * Package-private like subItems, tableData and chartUrl, while the value fields are private;
	 * this field has its own setter and getter below.
	 */
	@SerializedName("largeBody")
	StyledText[] largeBody;

	/**
	 * Each row pairs a property name with its value.
	 */
	@SerializedName("tableData")
	TableRow2[] tableData;

	@SerializedName("chartUrl")
	String chartUrl;

	/**
	 * The keys value1 to value7 map, in order, to the first through seventh value fields.
	 */
	@SerializedName("value1")
	private StyledText firstValue;

	@SerializedName("value2")
	private StyledText secondValue;

	@SerializedName("value3")
	private StyledText thirdValue;

	@SerializedName("value4")
	private StyledText fourthValue;

	@SerializedName("value5")
	private StyledText fifthValue;

	@SerializedName("value6")
	private StyledText sixthValue;

	@SerializedName("value7")
	private StyledText seventhValue;

	@SerializedName("largeHeading")
	private StyledText largeHeading;

	@SerializedName("triggerDate")
	private StyledText triggerDate;

	public void setLargeBody(StyledText[] largeBody) {
		this.largeBody = largeBody;
	}

	public StyledText[] getLargeBody() {
		return largeBody;
	}

	public void setTableData(TableRow2[] tableData) {
		this.tableData = tableData;
	}

	public TableRow2[] getTableData() {
		return tableData;
	}

	public void setChartUrl(String chartUrl) {
		this.chartUrl = chartUrl;
	}

	public String getChartUrl() {
		return chartUrl;
	}

	public Links getLinks() {
		return links;
	}

	public void setLinks(Links links) {
		this.links = links;
	}

	/**
	 * Read from the _links key, which holds self and details entries.
	 */
	@SerializedName("_links")
	private Links links;

}
