/*
 * Holds one account group from a session reply, bound by Gson to the keys Type, Code, Message and
 * Accounts. It has the same fields as the core AccountsReply but implements Serializable, so it
 * can be serialized as part of the Serializable LogInReply.
 */
package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.AccountInfo;
import com.fenratia.mobile.domainmodel.common.ProductType;

public class AccountsStatusReply implements java.io.Serializable {

  @SerializedName("Type")
  private ProductType statusType;

  @SerializedName("Code")
  private String code;

  @SerializedName("Message")
  private String message;

  /**
   * For this object to serialize, AccountInfo and ProductType must themselves be serializable.
   */
  @SerializedName("Accounts")
  private AccountInfo[] accounts;

  public AccountsStatusReply(final ProductType statusType, final String code, final String message, final AccountInfo[] accounts) {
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
    return accounts;
  }
}
