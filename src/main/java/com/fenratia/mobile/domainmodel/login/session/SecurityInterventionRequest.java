package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;

/**
 * Built either empty and then filled through setters, or in one call with all seven values.
 */
public class SecurityInterventionRequest {
  @SerializedName("CaseId")
  private String caseId;

  @SerializedName("Position")
  private String position;

  @SerializedName("PhoneNumber")
  private String phoneNumber;

  @SerializedName("SecurePin")
  private String securePin;

  @SerializedName("AuthentifyTranId")
  private String authentifyTranId;

  @SerializedName("AuthentifyPin")
  private String authentifyPin;

  @SerializedName("DeviceInfo")
  private String deviceInfo;
  
  /**
   * Leaves every field null. With Gson's default settings, null fields are omitted when writing,
   * so unset values are not sent at all.
   */
  public SecurityInterventionRequest(){

  }

  /**
   * All seven arguments are String and positional, so a swapped pair still compiles.
   */
  public SecurityInterventionRequest(final String caseId,
                                     final String position,
                                     final String phoneNumber,
                                     final String securePin,
                                     final String authentifyTranId,
                                     final String authentifyPin,
                                     final String deviceInfo) {
    this.caseId = caseId;
    this.position = position;
    this.phoneNumber = phoneNumber;
    this.securePin = securePin;
    this.authentifyTranId = authentifyTranId;
    this.authentifyPin = authentifyPin;
    this.deviceInfo = deviceInfo;
  }

  /**
   * @return the caseId
   */
  public String getCaseId() {
    return caseId;
  }

  /**
   * @param caseId the caseId to set
   */
  public void setCaseId(final String caseId) {
    this.caseId = caseId;
  }

  /**
   * @return the position
   */
  public String getPosition() {
    return position;
  }

  /**
   * @param position the position to set
   */
  public void setPosition(final String position) {
    this.position = position;
  }

  /**
   * @return the phoneNumber
   */
  public String getPhoneNumber() {
    return phoneNumber;
  }

  /**
   * @param phoneNumber the phoneNumber to set
   */
  public void setPhoneNumber(final String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  /**
   * @return the securePin
   */
  public String getSecurePin() {
    return securePin;
  }

  /**
   * @param securePin the securePin to set
   */
  public void setSecurePin(final String securePin) {
    this.securePin = securePin;
  }

  /**
   * @return the authentifyTranId
   */
  public String getAuthentifyTranId() {
    // There is no setter for this field. After the no-arg constructor it stays null, and only the
    // seven-argument constructor sets it.
    return authentifyTranId;
  }

  /**
   * @return the authentifyPin
   */
  public String getAuthentifyPin() {
    return authentifyPin;
  }

  /**
   * @param authentifyPin the authentifyPin to set
   */
  public void setAuthentifyPin(final String authentifyPin) {
    this.authentifyPin = authentifyPin;
  }

  /**
   * @return the deviceInfo
   */
  public String getDeviceInfo() {
    return deviceInfo;
  }

  /**
   * @param deviceInfo the deviceInfo to set
   */
  public void setDeviceInfo(final String deviceInfo) {
    this.deviceInfo = deviceInfo;
  }
}
