package com.fenratia.mobile.activity.tradesource.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.activity.market.model.MarketItem;
import com.fenratia.mobile.activity.market.model.NewsStory;
import com.fenratia.mobile.widget.AccountDetailsPair;
import com.fenratia.mobile.widget.StyledText;

import java.io.Serializable;

/**
 * Models a single tile of data that is comprised in a preview tile. Deserializable from a JSON payload
 */
public class TileData implements MarketItem, Serializable {

  /**
   * Text value1
   */
  @SerializedName("value1")
  private StyledText value1;

  /**
   * Text value2
   */
  @SerializedName("value2")
  private StyledText value2;

  /**
   * Text value3
   */
  @SerializedName("value3")
  private StyledText value3;

  /**
   * Text value4
   */
  @SerializedName("value4")
  private StyledText value4;

  /**
   * value5 to value10 have getters only, so they are filled by deserialization alone.
   */
  @SerializedName("value5")
  private StyledText value5;

  @SerializedName("value6")
  private StyledText value6;

  @SerializedName("value7")
  private StyledText value7;

  @SerializedName("value8")
  private StyledText value8;

  @SerializedName("value9")
  private StyledText value9;

  @SerializedName("value10")
  private StyledText value10;

  /**
   * The ReportTile rows held by this tile. Null when the payload has no "items" key.
   */
  @SerializedName("items")
  private ReportTile[] items;
  

  /**.
   * tileState
   */
  @SerializedName("state")
  private int state;
  

  @SerializedName("tileType")
  private String tileType;

  /**.
   * charts
   */
  @SerializedName("chartSeries1")
  private ChartPoint[] chartSeries1;

  @SerializedName("NewsStories")
  private NewsStory[] newsStories;
  
  /**
   * hasData and isError are primitives, so an absent key reads as false, just as an absent "state"
   * reads as 0.
   */
  @SerializedName("hasData")
  private boolean hasData;

  @SerializedName("timestamp")
  private String timestamp;
  
  @SerializedName("isError")
  private boolean isError;
  
  /**
   * Has no annotation, so Gson maps it under its field name. Callers may also assign it after
   * parsing through setTileIndex.
   */
  private int tileIndex;

  @SerializedName("_links")
  private AccountDetailsPair links;
  
  /**
   * Getter for Value1
   * @return    StyledText for value1 text
   */
  public StyledText getValue1() {
    return value1;
  }

  /**.
   * Setter for Value1
   * @param    value StyledText for value1 text
   */
  public void setValue1(StyledText value) {
    this.value1 = value;
  }

  /**
   * Getter for Value2
   * @return    StyledText for value2 text
   */
  public StyledText getValue2() {
    return value2;
  }

  /**.
   * Setter for Value2
   * @param    value StyledText for value2 text
   */
  public void setValue2(StyledText value) {
    this.value2 = value;
  }

  /**
   * Getter for Value3
   * @return    StyledText for value3 text
   */
  public StyledText getValue3() {
    return value3;
  }

  /**.
   * Setter for Value3
   * @param    value StyledText for value3 text
   */
  public void setValue3(StyledText value) {
    this.value3 = value;
  }

  /**
   * Getter for Value4
   * @return    StyledText for value4 text
   */
  public StyledText getValue4() {
    return value4;
  }

  /**
   * Setter for Value4
   * @param    value StyledText for value4 text
   */
  public void setValue4(StyledText value) {
    this.value4 = value;
  }
  
  /**
   * Getter for Value5
   * @return    StyledText for value5 text
   */

  public StyledText getValue5() {
    return value5;
  }

  /**
   * Getter for Value6
   * @return    StyledText for value6
   */
  public StyledText getValue6() {
    return value6;
  }

  /**
   * Getter for Value7
   * 
   * @return    StyledText for value7
   */
  public StyledText getValue7() {
    return value7;
  }

  /**
   * Getter for Value8
   * 
   * @return    StyledText for value8
   */
  public StyledText getValue8() {
    return value8;
  }

  /**
   * Getter for Value9
   * 
   * @return    StyledText for value9
   */
  public StyledText getValue9() {
    return value9;
  }

  /**
   * Getter for Value10
   * 
   * @return    StyledText for value10
   */
  public StyledText getValue10() {
    return value10;
  }

  /**
   * Getter for Items.
   * 
   * @return    the items of the tile
   */
  public ReportTile[] getItems() {
    return items;
  }

  public void setItems(ReportTile[] items) {
    this.items = items;
  }

  /**
   * Determines whether the model has data
   * @return    Boolean true if the model contains data
   */
  public boolean isHasData() {
    return this.hasData;
  }
  
  /**
   * Sets Boolean has data property
   * @param hasData    Value of hasData true if this tile has data
   */
  public void setHasData(boolean hasData) {
    this.hasData = hasData;
  }
  
  /**
   * Getter for chartSeries1, which are used to create points on a chart
   * @return ChartPoint[]    data points used to create values within a chart
   */
  public ChartPoint[] getChartSeries1() {
    // Returns the stored array itself. Null when the payload has no "chartSeries1" key.
    return chartSeries1;
  }
  /**
   * Getter for news stories
   * @return NewsStory[]    an array of stories
   */
	public NewsStory[] getNewsStories() {
		return this.newsStories;
	}
	/**
	 * Getter for tileType
	 * @return tileType    the type of the tile
	 */
	public String getTileType() {
		return this.tileType;
	}
	/**
	 * Setter for tileType
	 * @param tileType    a string to set the type
	 */
	public void setTileType(String tileType) {
		this.tileType = tileType;
	}

	/**
	 * Getter for timestamp
	 * @return timestamp    the timestamp sent with the tile
	 */
	public String getTimestamp() {
		return timestamp;
	}

	/**
	 * Getter for links
	 */
	public AccountDetailsPair getLinks() {
		return links;
	}

	/**
	 * Getter for state
	 */
	public int getState() {
		return state;
	}

	/**
	 * Setter for state
	 */
	public void setState(int state) {
		this.state = state;
	}

  /**
   * Returns the index of the tile
   */
  public int getTileIndex() {
    // Stays 0 unless it is set or present in the payload.
    return tileIndex;
  }

  public void setTileIndex(int tileIndex) {
    this.tileIndex = tileIndex;
  }

}
