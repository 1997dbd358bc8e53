/*
 * Describes one bank account within the accounts overview: its id, type, name, available and owed
 * balances, and two status flags. Gson fills the fields from the JSON keys, or a caller passes all
 * seven values to the constructor. There are no setters, so the object does not change after
 * construction.
 */
package com.fenratia.mobile.domainmodel.accounts2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.io.Serializable;

public class BankAccount implements Serializable {

  // ---------------------------------------------------------------------------
  // Members
  // ---------------------------------------------------------------------------
  @SerializedName ("AcctId")
  private String acctId;

  /**
   * Holds an AccountType2 rather than a raw code string; calling getCode() on it gives the code
   * back, for example "CreditCard" for CREDIT_CARD.
   */
  @SerializedName ("AcctType")
  private AccountType2 acctType;

  @SerializedName ("AcctName")
  private String acctName;

  @SerializedName ("AvailBal")
  private Amount availBal;

  @SerializedName ("OwedBal")
  private Amount owedBal;

  /**
   * Both flags are Boolean, not boolean, so they are null when the key is absent; unboxing a null
   * flag in a condition throws NullPointerException.
   */
  @SerializedName ("PendingInd")
  private Boolean pendingInd;

  @SerializedName ("PaidOffInd")
  private Boolean paidOffInd;

  /**
   * @param acctId
   * @param acctType
   * @param acctName
   * @param availBal
   * @param owedBal
   * @param pendingInd
   * @param paidOffInd
   */
  public BankAccount(final String acctId,
                     final AccountType2 acctType,
                     final String acctName,
                     final Amount availBal,
                     final Amount owedBal,
                     final Boolean pendingInd,
                     final Boolean paidOffInd) {
    super();
    this.acctId = acctId;
    this.acctType = acctType;
    this.acctName = acctName;
    this.availBal = availBal;
    this.owedBal = owedBal;
    this.pendingInd = pendingInd;
    this.paidOffInd = paidOffInd;
  }
  // ---------------------------------------------------------------------------
  // Properties
  // ---------------------------------------------------------------------------

  /** @return the acctId */
  public String getAcctId() {
    return acctId;
  }

  /** @return the acctType */
  public AccountType2 getAcctType() {
    return acctType;
  }

  /** @return the acctName */
  public String getAcctName() {
    return acctName;
  }

  /** @return the availBal */
  public Amount getAvailBal() {
    return availBal;
  }

  /** @return the owedBal */
  public Amount getOwedBal() {
    return owedBal;
  }

  /** @return the pendingInd */
  public Boolean getPendingInd() {
    return pendingInd;
  }

  /** @return the paidOffInd */
  public Boolean getPaidOffInd() {
    return paidOffInd;
  }

}
