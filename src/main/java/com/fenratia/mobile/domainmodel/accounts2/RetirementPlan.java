/*
 * Holds a retirement plan's value, name and linked accounts, filled from JSON by Gson or by the
 * constructor, and read afterwards only through getters.
 */
package com.fenratia.mobile.domainmodel.accounts2;

import com.google.gson.annotations.SerializedName;

import com.fenratia.mobile.domainmodel.accounts.PersonalRetirementAccount;

import java.math.BigDecimal;

/**
 * One retirement plan inside an EmployerSponsoredAccount, with any PersonalRetirementAccount entries
 * attached.
 */
public class RetirementPlan {
  
  // ---------------------------------------------------------------------------
  // Members
  // ---------------------------------------------------------------------------
  @SerializedName ("PlanValue")
  private BigDecimal planValue;

  @SerializedName ("PlanName")
  private String planName;

  /**
   * The element type comes from the accounts package rather than accounts2; the array is null when
   * the LinkedPcraAccts key is absent and empty for an empty JSON list.
   */
  @SerializedName ("LinkedPcraAccts")
  private PersonalRetirementAccount[] linkedPcraAccts;

  /**
   * Shares the PlanValue and PlanName keys with AwardPlan; the extra array argument is stored
   * without copying.
   */
  public RetirementPlan(BigDecimal planValue, String planName, PersonalRetirementAccount[] linkedPcraAccts) {
    super();
    this.planValue = planValue;
    this.planName = planName;
    this.linkedPcraAccts = linkedPcraAccts;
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
  /** @return the linkedPcraAccts */
  public PersonalRetirementAccount[] getLinkedPcraAccts() {
    return linkedPcraAccts;
  }

}
