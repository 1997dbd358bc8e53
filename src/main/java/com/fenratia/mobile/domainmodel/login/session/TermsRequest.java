package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;

/**
 * Records that the user accepted the brokerage and profile terms.
 */
public class TermsRequest implements java.io.Serializable {
  @SerializedName("BkrTerms")
  private boolean bkrTerms;

  @SerializedName("ProfileTerms")
  private boolean profileTerms;

  public TermsRequest(final boolean bkrTerms, final boolean profileTerms) {
    this.bkrTerms = bkrTerms;
    this.profileTerms = profileTerms;
  }
}
