/*
 * Holds one equity award plan's name and value, filled by Gson from JSON or by the constructor.
 */
package com.fenratia.mobile.domainmodel.accounts2;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class AwardPlan {

  // ---------------------------------------------------------------------------
  // Members
  // ---------------------------------------------------------------------------
  @SerializedName ("PlanValue")
  private BigDecimal planValue;

  @SerializedName ("PlanName")
  private String planName;

  /**
   * The arguments are BigDecimal then String, so passing them in the wrong order fails to compile;
   * RetirementPlan uses the same two keys and adds linked accounts.
   */
  public AwardPlan(BigDecimal planValue, String planName) {
    super();
    this.planValue = planValue;
    this.planName = planName;
  }

  // ---------------------------------------------------------------------------
  // Properties
  // ---------------------------------------------------------------------------
  /** @return the planValue */
  public BigDecimal getPlanValue() {
    return planValue;
  }
  /** @return the planName */
  public String getPlanName() {
    return planName;
  }

}
