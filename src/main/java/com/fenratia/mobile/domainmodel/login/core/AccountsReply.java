/*
 * Holds one group of accounts as read from or written to JSON, where Gson maps the keys Type,
 * Code, Message and Accounts onto the four fields. The constructor sets all four, and the getters
 * only hand them back.
 */
package com.fenratia.mobile.domainmodel.login.core;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.AccountInfo;
import com.fenratia.mobile.domainmodel.common.ProductType;

public class AccountsReply {
  @SerializedName("Type")
  private ProductType statusType;

  @SerializedName("Code")
  private String code;

  @SerializedName("Message")
  private String message;

  @SerializedName("Accounts")
  private AccountInfo[] accounts;

  public AccountsReply(final ProductType statusType, final String code, final String message, final AccountInfo[] accounts) {
    this.statusType = statusType;
    this.code = code;
    this.message = message;
    this.accounts = accounts;
  }

  /**
   * @return the statusType
   */
  public ProductType getStatusType() {
    return statusType;
  }

  /**
   * @return the code
   */
  public String getCode() {
    return code;
  }

  /**
   * @return the message
   */
  public String getMessage() {
    return message;
  }

  /**
   * @return the accounts
   */
  public AccountInfo[] getAccounts() {
    // Returns the stored array itself, not a copy, so a caller that changes an element changes
    // this reply too.
    return accounts;
  }
}
