/*
 * Carries the reply to a lots request: the position's tax lots, split into long-term and
 * short-term arrays, together with the security, its price, the update time and the display map.
 * Gson fills it from the JSON keys, and the constructor sets the same six fields directly.
 * CostBasisLotsCallback passes it on unchanged, and it is never cached.
 */
package com.fenratia.mobile.retail.costbasis.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;
import java.util.Calendar;

public class CostBasisLotsResponse extends ServiceResponse implements Serializable {
  @SerializedName("LtLots")
  private TaxLot[] longTermLots;
  @SerializedName("StLots")
  private TaxLot[] shortTermLots;
  @SerializedName("Prc")
  private Price2 price;
  @SerializedName("Scrty")
  private Security security;
  /**
   * Read through the CalendarAdapter that CostBasisGsonConfigurer registers.
   */
  @SerializedName("UpdateTS")
  private Calendar updateTimestamp;
  @SerializedName("DspMap")
  private DisplayMapEntry[] displayMap;

  public CostBasisLotsResponse(TaxLot[] longTermLots, TaxLot[] shortTermLots, Price2 price, Security security, Calendar updateTimestamp, DisplayMapEntry[] displayMap) {
    this.longTermLots = longTermLots;
    this.shortTermLots = shortTermLots;
    this.price = price;
    this.security = security;
    this.updateTimestamp = updateTimestamp;
    this.displayMap = displayMap;
  }

  public TaxLot[] getLongTermLots() {
    return longTermLots;
  }

  public TaxLot[] getShortTermLots() {
    return shortTermLots;
  }

  public Price2 getPrice() {
    return price;
  }

  public Security getSecurity() {
    return security;
  }

  public Calendar getUpdateTimestamp() {
    return updateTimestamp;
  }

  public DisplayMapEntry[] getDisplayMap() {
    return displayMap;
  }
}
