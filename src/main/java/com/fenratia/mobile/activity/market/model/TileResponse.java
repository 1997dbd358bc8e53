/*
 * Everything one tile can show, as read from JSON. It holds a type string, flags for data and
 * error, up to ten styled values under value1 to value10, nested items, a chart series, news
 * stories, a timestamp and links.
 */
package com.fenratia.mobile.activity.market.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.widget.StyledText;

import java.io.Serializable;

public class TileResponse implements Serializable {



	public boolean isHasData() {
		return hasData;
	}

	public ChartPoint[] getChartSeries() {
		return chartSeries;
	}

	public NewsStory[] getNewsStories() {
		return newsStories;
	}

	public String getTileType() {
		return tileType;
	}

	@SerializedName("tileType")
	private String tileType;

	/**
	 * Primitive booleans stay false when their key is absent.
	 */
	@SerializedName("hasData")
	private boolean hasData;

	@SerializedName("isError")
	private boolean isError;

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

	/**
	 * The eighth to tenth values have getters only, while the first seven also have setters.
	 */
	public StyledText getEighthValue() {
		return eighthValue;
	}

	


	public StyledText getNinthValue() {
		return ninthValue;
	}

	public StyledText getTenthValue() {
		return tenthValue;
	}

	public TileItem[] getItems() {
		return items;
	}

	public void setItems(TileItem[] items) {
		this.items = items;
	}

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
	
	@SerializedName("value8")
	private StyledText eighthValue;
	
	@SerializedName("value9")
	private StyledText ninthValue;
	
	@SerializedName("value10")
	private StyledText tenthValue;
	

	@SerializedName("items")
	private TileItem[] items;

	/**
	 * The JSON key is chartSeries1, while the getter is named getChartSeries.
	 */
	@SerializedName("chartSeries1")
	private ChartPoint[] chartSeries;

	/**
	 * The key starts with a capital N and holds this package's NewsStory type.
	 */
	@SerializedName("NewsStories")
	private NewsStory[] newsStories;

	/**
	 * Kept as the raw JSON string and not parsed here.
	 */
	@SerializedName("timestamp")
	private String timestamp;
	
	
	@SerializedName("_links")
	private Links links;
	
	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	
	public Links getLinks() {
		return links;
	}

}
