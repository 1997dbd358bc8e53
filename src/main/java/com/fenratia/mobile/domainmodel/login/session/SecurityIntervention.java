/*
 * Holds the data of a security intervention in a login reply: an FdsPosition array, phone numbers
 * as strings, a secure-pin flag and two id strings, each bound by Gson to its JSON key. The
 * constructor sets all five fields, and the getters return them unchanged.
 */
package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SecurityIntervention implements Serializable {
  @SerializedName("Positions")
  private FdsPosition[] positions;

  @SerializedName("PhoneNumbers")
  private String[] phoneNumbers;

  /**
   * Boxed Boolean, so a reply without HasSecurePin leaves it null, and unboxing it then throws.
   */
  @SerializedName("HasSecurePin")
  private Boolean hasSecurePin;

  @SerializedName("CaseId")
  private String caseId;

  @SerializedName("AuthentifyTranId")
  private String authentifyTranId;

  public SecurityIntervention(final FdsPosition[] positions, final String[] phoneNumbers, final Boolean hasSecurePin, final String caseId, final String authentifyTranId) {
    this.positions = positions;
    this.phoneNumbers = phoneNumbers;
    this.hasSecurePin = hasSecurePin;
    this.caseId = caseId;
    this.authentifyTranId = authentifyTranId;
  }

  /**
   * @return the positions
   */
  public FdsPosition[] getPositions() {
    // Returns the stored array itself, not a copy.
    return positions;
  }

  /**
   * @return the phoneNumbers
   */
  public String[] getPhoneNumbers() {
    return phoneNumbers;
  }

  /**
   * @return the hasSecurePin
   */
  public Boolean getHasSecurePin() {
    return hasSecurePin;
  }

  /**
   * @return the caseId
   */
  public String getCaseId() {
    return caseId;
  }

  /**
   * @return the authentifyTranId
   */
  public String getAuthentifyTranId() {
    return authentifyTranId;
  }
}
