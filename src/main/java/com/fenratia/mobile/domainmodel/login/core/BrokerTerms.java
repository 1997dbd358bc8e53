/*
 * Wraps one flag bound to the JSON key BkrTerms; as a primitive boolean it reads false when that
 * key is absent.
 */
package com.fenratia.mobile.domainmodel.login.core;

import com.google.gson.annotations.SerializedName;

public class BrokerTerms {
  @SerializedName("BkrTerms")
  private boolean bkrTerms;

  public BrokerTerms(final boolean bkrTerms) {
    this.bkrTerms = bkrTerms;
  }

  /**
   * @return the bkrTerms
   */
  public boolean getBkrTerms() {
    return bkrTerms;
  }
}
