/*
 * Holds one account's headline figures: a nickname, current value, day change and day change
 * percent. Gson fills them from their JSON keys, or a caller passes them to the constructor. There
 * are no setters, so the object is only read through its getters after it is built.
 */
package com.fenratia.mobile.domainmodel.accounts2;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class AccountSummary {

  
  // ---------------------------------------------------------------------------
  // Members
  // ---------------------------------------------------------------------------
  @SerializedName ("NickName")
  private String nickName;

  /**
   * All three amounts are BigDecimal rather than double, so decimal values from JSON keep their
   * exact digits; each is null when its key is absent.
   */
  @SerializedName ("AcctValue")
  private BigDecimal acctValue;

  @SerializedName ("DayChg")
  private BigDecimal dayChange;

  @SerializedName ("DayChgPct")
  private BigDecimal dayChangePercent;

  /**
   * @param nickName
   * @param acctValue
   * @param dayChange
   * @param dayChangePercent
   */
  public AccountSummary(final String nickName,
                        final BigDecimal acctValue,
                        final BigDecimal dayChange,
                        final BigDecimal dayChangePercent) {
    super();
    this.nickName = nickName;
    this.acctValue = acctValue;
    this.dayChange = dayChange;
    this.dayChangePercent = dayChangePercent;
  }

  // ---------------------------------------------------------------------------
  // Properties
  // ---------------------------------------------------------------------------
  
  /** @return the nickName */
  public String getNickName() {
    return nickName;
  }

  /** @return the acctValue */
  public BigDecimal getAcctValue() {
    return acctValue;
  }

  /** @return the dayChange */
  public BigDecimal getDayChange() {
    return dayChange;
  }

  /** @return the dayChangePercent */
  public BigDecimal getDayChangePercent() {
    return dayChangePercent;
  }

}
