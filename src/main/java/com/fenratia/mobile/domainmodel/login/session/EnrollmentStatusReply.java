/*
 * Carries the result of an enrollment check: an Error handed up to ServiceResponse plus two
 * account flags, a subscriber status string and a display message, each bound by Gson to its JSON
 * key. The constructor passes the error to the superclass first, as Java requires, and then sets
 * the four fields. The getters return them unchanged.
 */
package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class EnrollmentStatusReply extends ServiceResponse {
  /**
   * true if the user has checking accounts, false otherwise
   */
  @SerializedName("HasCheckingAccounts")
  private Boolean hasCheckingAccounts;
  /**
   * Like the field above, this is a boxed Boolean, so it is null when the reply omits the key, and
   * unboxing it then throws.
   */
  @SerializedName("HasEnrolledAccounts")
  private Boolean hasEnrolledAccounts;
  /**
   * Kept as a raw String, and no values are checked here.
   */
  @SerializedName("SubscriberStatus")
  private String subscriberStatus;
  /**
   * Message to be displayed to user
   */
  @SerializedName("DisplayMessage")
  private String displayMessage;

  public EnrollmentStatusReply(final Error error, final Boolean hasCheckingAccounts, final Boolean hasEnrolledAccounts, final String subscriberStatus, final String displayMessage) {
    super(error);
    this.hasCheckingAccounts = hasCheckingAccounts;
    this.hasEnrolledAccounts = hasEnrolledAccounts;
    this.subscriberStatus = subscriberStatus;
    this.displayMessage = displayMessage;
  }

  /**
   * @return the hasCheckingAccounts
   */
  public Boolean getHasCheckingAccounts() {
    return hasCheckingAccounts;
  }

  /**
   * @return the hasEnrolledAccounts
   */
  public Boolean getHasEnrolledAccounts() {
    return hasEnrolledAccounts;
  }

  /**
   * @return the subscriberStatus
   */
  public String getSubscriberStatus() {
    return subscriberStatus;
  }

  /**
   * @return the displayMessage
   */
  public String getDisplayMessage() {
    return displayMessage;
  }
}
