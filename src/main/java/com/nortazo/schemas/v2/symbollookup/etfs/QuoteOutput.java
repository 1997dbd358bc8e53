package com.nortazo.schemas.v2.symbollookup.etfs;

import java.io.Serializable;

/**
 * Quote snapshot for an ETF. Prices, sizes, volumes and the date are all Strings stored as
 * received, with no parsing. Nothing keeps them consistent, so low above high or bid above ask is
 * not rejected.
 */
public class QuoteOutput implements Serializable 
{

  /**
   * "error" attribute : This will be empty if there is no error in response to this information.
   * <br />(Optional)
   * 
   */
  private String error;  
  /**
   * "ask" attribute :  
   * 
   */
  private String ask;  
  /**
   * "askSize" attribute :  
   * 
   */
  private String askSize;  
  /**
   * "asOfDate" attribute :  
   * 
   */
  private String asOfDate;  
  /**
   * "averageVolume10Day" attribute :  
   * 
   */
  private String averageVolume10Day;  
  /**
   * "bid" attribute :  
   * 
   */
  private String bid;  
  /**
   * "bidSize" attribute :  
   * 
   */
  private String bidSize;  
  /**
   * "change" attribute :  
   * 
   */
  private String change;  
  /**
   * "changePercent" attribute :  
   * 
   */
  private String changePercent;  
  /**
   * "exchange" attribute :  
   * 
   */
  private String exchange;  
  /**
   * "high52Week" attribute :  
   * 
   */
  private String high52Week;  
  /**
   * "high" attribute :  
   * 
   */
  private String high;  
  /**
   * "lastPrice" attribute : Last trade price.
   * 
   */
  private String lastPrice;  
  /**
   * "low52Week" attribute :  
   * 
   */
  private String low52Week;  
  /**
   * "low" attribute :  
   * 
   */
  private String low;  
  /**
   * "name" attribute :  
   * 
   */
  private String name;  
  /**
   * "statusCodeTemp" attribute : Should be returning 200 all the time
   * 
   */
  private String statusCodeTemp;  
  /**
   * "statusMessageTemp" attribute :  
   * 
   */
  private String statusMessageTemp;  
  /**
   * "symbol" attribute :  
   * 
   */
  private String symbol;  
  /**
   * "volume" attribute : Total Share Volume in Share
   * 
   */
  private String volume;

  /**
   * @return
   *     The error
   */
  public String getError() {
      return error;
  }

  /**
   * @return
   *     The ask
   */
  public String getAsk() {
      return ask;
  }

  /**
   * @return
   *     The askSize
   */
  public String getAskSize() {
      return askSize;
  }

  /**
   * @return
   *     The asOfDate
   */
  public String getAsOfDate() {
      return asOfDate;
  }

  /**
   * @return
   *     The averageVolume10Day
   */
  public String getAverageVolume10Day() {
      return averageVolume10Day;
  }

  /**
   * @return
   *     The bid
   */
  public String getBid() {
      return bid;
  }

  /**
   * @return
   *     The bidSize
   */
  public String getBidSize() {
      return bidSize;
  }

  /**
   * @return
   *     The change
   */
  public String getChange() {
      // change and changePercent are set independently, and neither is derived from lastPrice. For
      // example, lastPrice "102" with change "2" implies a prior price of 100 and about 2 percent,
      // but this class computes none of that.
      return change;
  }

  /**
   * @return
   *     The changePercent
   */
  public String getChangePercent() {
      return changePercent;
  }

  /**
   * @return
   *     The exchange
   */
  public String getExchange() {
      return exchange;
  }

  /**
   * @return
   *     The high52Week
   */
  public String getHigh52Week() {
      return high52Week;
  }

  /**
   * @return
   *     The high
   */
  public String getHigh() {
      return high;
  }

  /**
   * @return
   *     The lastPrice
   */
  public String getLastPrice() {
      return lastPrice;
  }

  /**
   * @return
   *     The low52Week
   */
  public String getLow52Week() {
      return low52Week;
  }

  /**
   * @return
   *     The low
   */
  public String getLow() {
      return low;
  }

  /**
   * @return
   *     The name
   */
  public String getName() {
      return name;
  }

  /**
   * @return
   *     The statusCodeTemp
   */
  public String getStatusCodeTemp() {
      // Documented to always be 200, but it is a String and nothing enforces it. Compare it with
      // equals against "200".
      return statusCodeTemp;
  }

  /**
   * @return
   *     The statusMessageTemp
   */
  public String getStatusMessageTemp() {
      return statusMessageTemp;
  }

  /**
   * @return
   *     The symbol
   */
  public String getSymbol() {
      // Stored independently of any lookup symbol; nothing here checks that the two match.
      return symbol;
  }

  /**
   * @return
   *     The volume
   */
  public String getVolume() {
      // A share count held as text. averageVolume10Day is a separate value and is not computed
      // from this one.
      return volume;
  }

  /**
   * @param error
   *     The error This will be empty if there is no error in response to this information.
   */
  public void setError(String error) {
      this.error = error;
  }

  /**
   * @param ask
   *     The ask
   */
  public void setAsk(String ask) {
      this.ask = ask;
  }

  /**
   * @param askSize
   *     The askSize
   */
  public void setAskSize(String askSize) {
      this.askSize = askSize;
  }

  /**
   * @param asOfDate
   *     The asOfDate
   */
  public void setAsOfDate(String asOfDate) {
      this.asOfDate = asOfDate;
  }

  /**
   * @param averageVolume10Day
   *     The averageVolume10Day
   */
  public void setAverageVolume10Day(String averageVolume10Day) {
      this.averageVolume10Day = averageVolume10Day;
  }

  /**
   * @param bid
   *     The bid
   */
  public void setBid(String bid) {
      this.bid = bid;
  }

  /**
   * @param bidSize
   *     The bidSize
   */
  public void setBidSize(String bidSize) {
      this.bidSize = bidSize;
  }

  /**
   * @param change
   *     The change
   */
  public void setChange(String change) {
      this.change = change;
  }

  /**
   * @param changePercent
   *     The changePercent
   */
  public void setChangePercent(String changePercent) {
      this.changePercent = changePercent;
  }

  /**
   * @param exchange
   *     The exchange
   */
  public void setExchange(String exchange) {
      this.exchange = exchange;
  }

  /**
   * @param high52Week
   *     The high52Week
   */
  public void setHigh52Week(String high52Week) {
      this.high52Week = high52Week;
  }

  /**
   * @param high
   *     The high
   */
  public void setHigh(String high) {
      this.high = high;
  }

  /**
   * @param lastPrice
   *     The lastPrice Last trade price.
   */
  public void setLastPrice(String lastPrice) {
      this.lastPrice = lastPrice;
  }

  /**
   * @param low52Week
   *     The low52Week
   */
  public void setLow52Week(String low52Week) {
      this.low52Week = low52Week;
  }

  /**
   * @param low
   *     The low
   */
  public void setLow(String low) {
      this.low = low;
  }

  /**
   * @param name
   *     The name
   */
  public void setName(String name) {
      this.name = name;
  }

  /**
   * @param statusCodeTemp
   *     The statusCodeTemp Should be returning 200 all the time
   */
  public void setStatusCodeTemp(String statusCodeTemp) {
      this.statusCodeTemp = statusCodeTemp;
  }

  /**
   * @param statusMessageTemp
   *     The statusMessageTemp
   */
  public void setStatusMessageTemp(String statusMessageTemp) {
      this.statusMessageTemp = statusMessageTemp;
  }

  /**
   * @param symbol
   *     The symbol
   */
  public void setSymbol(String symbol) {
      this.symbol = symbol;
  }

  /**
   * @param volume
   *     The volume Total Share Volume in Share
   */
  public void setVolume(String volume) {
      this.volume = volume;
  }

}
