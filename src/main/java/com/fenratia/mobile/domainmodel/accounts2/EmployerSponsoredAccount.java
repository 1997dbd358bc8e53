/*
 * Groups one employer's plans: a company name, retirement plans with a total, equity award plans
 * with a total, and an unvested total. AccountsOverview holds these in an array, one per employer,
 * and each instance keeps its own plan arrays. Totals are stored as received, and none is computed
 * from the plan arrays here.
 */
package com.fenratia.mobile.domainmodel.accounts2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Amount;

public class EmployerSponsoredAccount {
  
  // ---------------------------------------------------------------------------
  // Members
  // ---------------------------------------------------------------------------
  @SerializedName ("CompanyName")
  private String companyName;

  /**
   * RetirementPlan entries can carry linked accounts of their own, while the AwardPlan entries
   * below have only a name and value.
   */
  @SerializedName ("RetirementAccts")
  private RetirementPlan[] retirementAccts;

  @SerializedName ("RetirementTotVal")
  private Amount retirementTotalValue;

  @SerializedName ("EqtyAwardAccts")
  private AwardPlan[] equityAwardAccts;

  @SerializedName ("EqtyAwardTotVal")
  private Amount equityAwardTotalValue;

  /**
   * No plan array in this class matches the unvested total; it is a separate figure.
   */
  @SerializedName ("UnvestedTotVal")
  private Amount unvestedTotalValue;

  /**
   * Each array is stored as passed, without copying, and the getters return those same arrays.
   */
  public EmployerSponsoredAccount(final String companyName,
                                  final RetirementPlan[] retirementAccts,
                                  final Amount retirementTotalValue,
                                  final AwardPlan[] equityAwardAccts,
                                  final Amount equityAwardTotalValue,
                                  final Amount unvestedTotalValue) {
    super();
    this.companyName = companyName;
    this.retirementAccts = retirementAccts;
    this.retirementTotalValue = retirementTotalValue;
    this.equityAwardAccts = equityAwardAccts;
    this.equityAwardTotalValue = equityAwardTotalValue;
    this.unvestedTotalValue = unvestedTotalValue;
  }

  // ---------------------------------------------------------------------------
  // Properties
  // ---------------------------------------------------------------------------
  /** @return the companyName */
  public String getCompanyName() {
    return companyName;
  }
  /** @return the retirementAccts */
  public RetirementPlan[] getRetirementAccts() {
    return retirementAccts;
  }
  /** @return the retirementTotalValue */
  public Amount getRetirementTotalValue() {
    return retirementTotalValue;
  }
  /** @return the equityAwardAccts */
  public AwardPlan[] getEquityAwardAccts() {
    return equityAwardAccts;
  }
  /** @return the equityAwardTotalValue */
  public Amount getEquityAwardTotalValue() {
    return equityAwardTotalValue;
  }
  /** @return the unvestedTotalValue */
  public Amount getUnvestedTotalValue() {
    return unvestedTotalValue;
  }

}
