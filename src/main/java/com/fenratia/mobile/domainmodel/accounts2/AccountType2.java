/*
 * Declares six account types as shared constant instances, each tied to a string code, with a
 * lookup from a code back to its instance. Every constructor call registers the new instance in
 * one static map, so fromCode, parseCode and resolve all answer from that map.
 */
package com.fenratia.mobile.domainmodel.accounts2;

import java.util.HashMap;

public class AccountType2 {

  private static final String INVESTOR_CHECKING_CODE = "InvestorChecking";
  private static final String INVESTOR_SAVINGS_CODE = "InvestorSavings";
  private static final String OVERDRAFT_CREDIT_LIMIT_CODE = "OverdraftCreditLimit";
  private static final String HOME_EQTY_LINE_OF_CREDIT_CODE = "HomeEqtyLineOfCredit";
  private static final String CREDIT_CARD_CODE = "CreditCard";
  private static final String MORTGAGE_CODE = "Mortgage";

  /**
   * Must come before the constants: static fields initialize in text order and each constructor
   * writes here, so a later declaration would leave it null at that point.
   */
  private static HashMap BY_CODE = new HashMap();

  public static final String[] CODES = { INVESTOR_CHECKING_CODE, INVESTOR_SAVINGS_CODE, 
                                          OVERDRAFT_CREDIT_LIMIT_CODE,
                                          HOME_EQTY_LINE_OF_CREDIT_CODE, CREDIT_CARD_CODE, MORTGAGE_CODE };


  public static final AccountType2 INVESTOR_CHECKING = new AccountType2(INVESTOR_CHECKING_CODE);
  public static final AccountType2 INVESTOR_SAVINGS = new AccountType2(INVESTOR_SAVINGS_CODE);
  public static final AccountType2 OVERDRAFT_CREDIT_LIMIT = new AccountType2(OVERDRAFT_CREDIT_LIMIT_CODE);
  public static final AccountType2 HOME_EQTY_LINE_OF_CREDIT = new AccountType2(HOME_EQTY_LINE_OF_CREDIT_CODE);
  public static final AccountType2 CREDIT_CARD = new AccountType2(CREDIT_CARD_CODE);
  public static final AccountType2 MORTGAGE = new AccountType2(MORTGAGE_CODE);

  private String code;

  protected AccountType2(String code) {
    this.code = code;
    BY_CODE.put(code, this);
  }

  public String getCode() {
    return code;
  }

  /**
   * Throws IllegalArgumentException with no message for an unknown code, and for null, since the
   * map holds no null key; for example fromCode("Mortgage") returns MORTGAGE.
   */
  public static AccountType2 fromCode(String code) {
    AccountType2 v = (AccountType2)BY_CODE.get(code);
    if (v == null) {
      throw new IllegalArgumentException();
    }
    return v;
  }
  public static AccountType2 parseCode(String code) {
    return fromCode(code);
  }

  public String toString() {
    return code;
  }
  public Object resolve() {
    return fromCode(this.code);
  }

}
