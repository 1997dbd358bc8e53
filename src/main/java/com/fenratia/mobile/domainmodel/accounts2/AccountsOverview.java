/*
 * Carries the accounts summary payload that Gson reads from JSON: a timestamp, brokerage accounts
 * with their totals, bank accounts with available and owed totals, employer-sponsored accounts,
 * and a monthly accrued amount. Each section keeps its own array next to totals stored exactly as
 * received. Nothing here sums the arrays, so no check ties a total to its items. Values are set
 * once, by the constructor or by deserialization, and are only read afterwards.
 */
package com.fenratia.mobile.domainmodel.accounts2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.math.BigDecimal;
import java.util.Calendar;

public class AccountsOverview {
  
  // ---------------------------------------------------------------------------
  // Members
  // ---------------------------------------------------------------------------
  @SerializedName ("UpdateTs")
  private Calendar updateTs;

  /**
   * The array is null when the key is missing and empty when the JSON list is empty, so callers
   * must handle both cases.
   */
  @SerializedName ("BrkrAccts")
  private BrokerageAccount[] brokerageAccts;

  /**
   * The total value is a BigDecimal while the total day change beside it is an Amount, so the two
   * are read through different types.
   */
  @SerializedName ("BrkrAcctsTotVal")
  private BigDecimal brokerageAcctsTotalValue;

  @SerializedName ("BrkrAcctsTotDayChg")
  private Amount brokerageAcctsTotalDayChange;

  @SerializedName ("BrkrAcctsTotDayChgPct")
  private BigDecimal brokerageAcctsTotalDayChangePercent;

  @SerializedName ("SchwabBankAccts")
  private BankAccount[] bankAccts;

  @SerializedName ("BankAcctsTotAvail")
  private Amount bankAcctsTotalAvail;

  @SerializedName ("BankAcctsTotOwed")
  private Amount bankAcctsTotalOwed;

  @SerializedName ("EmployerSponsoredAccts")
  private EmployerSponsoredAccount[] employerSponsoredAccts;

  /**
   * This is a single top-level amount, not one per employer, and it sits outside the
   * employer-sponsored array above.
   */
  @SerializedName ("MonthlyAccruedDefBen")
  private Amount monthlyAccruedDefBen;

  /**
   * @param updateTs
   * @param brokerageAccts
   * @param brokerageAcctsTotalValue
   * @param brokerageAcctsTotalDayChange
   * @param brokerageAcctsTotalDayChangePercent
   * @param bankAccts
   * @param bankAcctsTotalAvail
   * @param bankAcctsTotalOwed
   * @param employerSponsoredAccts
   * @param monthlyAccruedDefBen
   */
  public AccountsOverview(final Calendar updateTs,
                          final BrokerageAccount[] brokerageAccts,
                          final BigDecimal brokerageAcctsTotalValue,
                          final Amount brokerageAcctsTotalDayChange,
                          final BigDecimal brokerageAcctsTotalDayChangePercent,
                          final BankAccount[] bankAccts,
                          final Amount bankAcctsTotalAvail,
                          final Amount bankAcctsTotalOwed,
                          final EmployerSponsoredAccount[] employerSponsoredAccts,
                          final Amount monthlyAccruedDefBen) {
    super();
    this.updateTs = updateTs;
    // Arrays are stored by reference rather than copied, and the getters return the same arrays,
    // so a caller that changes an element changes this object too.
    this.brokerageAccts = brokerageAccts;
    this.brokerageAcctsTotalValue = brokerageAcctsTotalValue;
    this.brokerageAcctsTotalDayChange = brokerageAcctsTotalDayChange;
    this.brokerageAcctsTotalDayChangePercent = brokerageAcctsTotalDayChangePercent;
    this.bankAccts = bankAccts;
    this.bankAcctsTotalAvail = bankAcctsTotalAvail;
    this.bankAcctsTotalOwed = bankAcctsTotalOwed;
    this.employerSponsoredAccts = employerSponsoredAccts;
    this.monthlyAccruedDefBen = monthlyAccruedDefBen;
  }

  // ---------------------------------------------------------------------------
  // Properties
  // ---------------------------------------------------------------------------
  /** @return the updateTs */
  public Calendar getUpdateTs() {
    return updateTs;
  }
  /** @return the brokerageAccts */
  public BrokerageAccount[] getBrokerageAccts() {
    return brokerageAccts;
  }
  /** @return the brokerageAcctsTotalValue */
  public BigDecimal getBrokerageAcctsTotalValue() {
    return brokerageAcctsTotalValue;
  }
  /** @return the brokerageAcctsTotalDayChange */
  public Amount getBrokerageAcctsTotalDayChange() {
    return brokerageAcctsTotalDayChange;
  }
  /** @return the brokerageAcctsTotalDayChangePercent */
  public BigDecimal getBrokerageAcctsTotalDayChangePercent() {
    return brokerageAcctsTotalDayChangePercent;
  }
  /** @return the bankAccts */
  public BankAccount[] getBankAccts() {
    return bankAccts;
  }
  /** @return the bankAcctsTotalAvail */
  public Amount getBankAcctsTotalAvail() {
    return bankAcctsTotalAvail;
  }
  /** @return the bankAcctsTotalOwed */
  public Amount getBankAcctsTotalOwed() {
    return bankAcctsTotalOwed;
  }
  /** @return the employerSponsoredAccts */
  public EmployerSponsoredAccount[] getEmployerSponsoredAccts() {
    return employerSponsoredAccts;
  }
  /** @return the monthlyAccruedDefBen */
  public Amount getMonthlyAccruedDefBen() {
    return monthlyAccruedDefBen;
  }

}
