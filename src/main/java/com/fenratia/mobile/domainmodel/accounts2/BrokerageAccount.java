/*
 * Describes one brokerage account: its identifier, nickname, a show-details flag, options
 * approval, value, day change and day change percent, plus one more indicator flag. The identifier
 * string is passed to the Identifier superclass constructor, and no field of this class keeps it.
 * The remaining values live here and are only read through getters after construction or Gson
 * deserialization.
 */
package com.fenratia.mobile.domainmodel.accounts2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.domainmodel.common.Identifier;

import java.math.BigDecimal;

public class BrokerageAccount extends Identifier {
  
  // ---------------------------------------------------------------------------
  // Members
  // ---------------------------------------------------------------------------

  @SerializedName("AcctNickNm")
  private String nickname;

  /**
   * This is a primitive boolean, unlike the other flags, so a missing ShowDtls key leaves it false
   * rather than null and an absent key looks the same as false.
   */
  @SerializedName("ShowDtls")
  private boolean showDetails;

  /**
   * As a Boolean wrapper it is null when the key is absent, and unboxing it directly then throws
   * NullPointerException; the same holds for the last flag.
   */
  @SerializedName("OptionsApproved")
  private Boolean optionsApproved;

  @SerializedName("AcctVal")
  private BigDecimal accountValue;

  /**
   * The day change is an Amount while the account value and percent are BigDecimal, so the value
   * and its change are read through different types.
   */
  @SerializedName("DayChgVal")
  private Amount dayChange;

  @SerializedName("DayChgPct")
  private BigDecimal dayChangePercent;

  @SerializedName("AllianceInd")
  private Boolean allianceInd;

  /** 
   * @param identifier
   * @param nickname
   * @param showDetails
   * @param optionsApproved
   * @param accountValue
   * @param dayChange
   * @param dayChangePercent
   * @param allianceInd
   */
  public BrokerageAccount(final String identifier,
                          final String nickname,
                          final boolean showDetails,
                          final Boolean optionsApproved,
                          final BigDecimal accountValue,
                          final Amount dayChange,
                          final BigDecimal dayChangePercent,
                          final Boolean allianceInd) {
    super(identifier);
    this.nickname = nickname;
    this.showDetails = showDetails;
    this.optionsApproved = optionsApproved;
    this.accountValue = accountValue;
    this.dayChange = dayChange;
    this.dayChangePercent = dayChangePercent;
    this.allianceInd = allianceInd;
  }

  // ---------------------------------------------------------------------------
  // Properties
  // ---------------------------------------------------------------------------

  /** @return the nickname */
  public String getNickname() { return nickname; }

  /** @return the showDetails */
  public boolean getShowDetails() { return showDetails; }

  /** @return the optionsApproved */
  public Boolean getOptionsApproved() { return optionsApproved; }

  /** @return the accountValue */
  public BigDecimal getAccountValue() { return accountValue; }

  /** @return the dayChange */
  public Amount getDayChange() { return dayChange; }

  /** @return the dayChangePercent */
  public BigDecimal getDayChangePercent() { return dayChangePercent; }

  /** @return the allianceInd */
  public Boolean getAllianceInd() { return allianceInd; }

}
