/*
 * Wraps a single brokerage account id string read from the BrkrAcctId JSON key; unlike
 * BrokerageAccount, it does not extend Identifier and holds no other data.
 */
package com.fenratia.mobile.domainmodel.accounts2;

import com.google.gson.annotations.SerializedName;

public class BrokerageAccountId {
  
  // ---------------------------------------------------------------------------
  // Members
  // ---------------------------------------------------------------------------
  @SerializedName ("BrkrAcctId")
  private String brkrAcctId;

  public BrokerageAccountId(String brkrAcctId) {
    super();
    this.brkrAcctId = brkrAcctId;
  }

  /** @return the brkrAcctId */
  public String getBrkrAcctId() {
    return brkrAcctId;
  }

}
