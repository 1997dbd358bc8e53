/*
 * Holds the notification part of a login reply: urgent messages, three show-terms flags, three
 * terms texts, a coming-soon text and a temporary-login flag, each bound by Gson to the JSON key
 * in its annotation. The constructor sets all nine fields, and each getter returns one of them
 * unchanged.
 */
package com.fenratia.mobile.domainmodel.login.core;

import com.google.gson.annotations.SerializedName;

public class NotificationSettings {
  @SerializedName("UrgentNotifications")
  private String[] urgentNotifications;

  /**
   * Boxed Boolean fields such as this one stay null when the reply omits their key, and unboxing a
   * null one, as in an if on the getter, throws NullPointerException.
   */
  @SerializedName("ShowBrkrTerms")
  private Boolean showBrkrTerms;

  @SerializedName("ShowBankTerms")
  private Boolean showBankTerms;

  @SerializedName("ShowRetirementTerms")
  private Boolean showRetirementTerms;

  @SerializedName("BrkrTerms")
  private String brkrTerms;

  @SerializedName("BankTerms")
  private String bankTerms;

  /**
   * The JSON key here is RetirmentTerms, so it is the annotation, not the field name, that must
   * match the key the reply uses.
   */
  @SerializedName("RetirmentTerms")
  private String retirementTerms;

  @SerializedName("ComingSoon")
  private String comingSoon;

  @SerializedName("UsedTemporaryLogin")
  private Boolean usedTemporaryLogin;

  public NotificationSettings(final String[] urgentNotifications, final Boolean showBrkrTerms, final Boolean showBankTerms, final Boolean showRetirementTerms,
                              final String brkrTerms, final String bankTerms, final String retirementTerms, final String comingSoon, final Boolean usedTemporaryLogin) {
    this.urgentNotifications = urgentNotifications;
    this.showBrkrTerms = showBrkrTerms;
    this.showBankTerms = showBankTerms;
    this.showRetirementTerms = showRetirementTerms;
    this.brkrTerms = brkrTerms;
    this.bankTerms = bankTerms;
    this.retirementTerms = retirementTerms;
    this.comingSoon = comingSoon;
    this.usedTemporaryLogin = usedTemporaryLogin;
  }

  /**
   * @return the urgentNotifications
   */
  public String[] getUrgentNotifications() {
    // Returns the stored array itself, not a copy.
    return urgentNotifications;
  }

  /**
   * @return the showBrkrTerms
   */
  public Boolean getShowBrkrTerms() {
    return showBrkrTerms;
  }

  /**
   * @return the showBankTerms
   */
  public Boolean getShowBankTerms() {
    return showBankTerms;
  }

  /**
   * @return the showRetirementTerms
   */
  public Boolean getShowRetirementTerms() {
    return showRetirementTerms;
  }

  /**
   * @return the brkrTerms
   */
  public String getBrkrTerms() {
    return brkrTerms;
  }

  /**
   * @return the bankTerms
   */
  public String getBankTerms() {
    return bankTerms;
  }

  /**
   * @return the retirementTerms
   */
  public String getRetirementTerms() {
    return retirementTerms;
  }

  /**
   * @return the comingSoon
   */
  public String getComingSoon() {
    return comingSoon;
  }

  /**
   * @return the usedTemporaryLogin
   */
  public Boolean getUsedTemporaryLogin() {
    return usedTemporaryLogin;
  }
}
