/*
 * Holds the full reply to a login call: the Error passed to ServiceResponse, plus token ids,
 * feature lists, a security intervention, notification settings, account groups, properties, menu
 * containers, retirement plans and several flags, each bound by Gson to the JSON key in its
 * annotation. The constructor hands the error to the superclass and then copies all nineteen other
 * values, and the getters return them unchanged. toString builds a one-line dump of every field.
 * Because the class implements Serializable, every field type it holds must also be serializable
 * for Java serialization of a reply to succeed.
 */
package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.domainmodel.summary.EmployerPlanSummary;

import java.io.Serializable;
import java.util.Arrays;

public class LogInReply extends ServiceResponse implements Serializable {
  /**
   * The arrays in this reply stay null when the JSON omits their key, and the getters return the
   * stored array itself rather than a copy.
   */
  @SerializedName("OtpTokenIds")
  private String[] otpTokenIds;

  @SerializedName("DisabledFeatures")
  private String[] disabledFeatures;

  @SerializedName("HiddenFeatures")
  private String[] hiddenFeatures;

  /**
   * Holds the positions, phone numbers, pin flag and two ids of a SecurityIntervention, and is
   * null when the reply has no SecurityIntervention key.
   */
  @SerializedName("SecurityIntervention")
  private SecurityIntervention securityIntervention;

  @SerializedName("Notifications")
  private NotificationSettings notifications;

  /**
   * Uses the session AccountsStatusReply, which is Serializable, so the groups can be serialized
   * along with the rest of this reply.
   */
  @SerializedName("AccountGroups")
  private AccountsStatusReply[] accountGroups;

  @SerializedName("Properties")
  private LogInProperty[] properties;

  @SerializedName("RememberUsernameReply")
  private RememberUsernameReply rememberUsernameReply;

  @SerializedName("IdeaHubDefinition")
  private IdeaHubDefinition ideaHubDefinition;

  @SerializedName("RateMyAppDefinition")
  private RateMyAppDefinition rateMyAppDefinition;

  @SerializedName("DeviceId")
  private String deviceId;

  @SerializedName("NortaZoReply")
  private NortaZoReply nortaZoReply;

  /**
   * Primitive int, so an absent SessionTimeout key leaves 0, which callers cannot tell apart from
   * a real zero.
   */
  @SerializedName("SessionTimeout")
  private int sessionTimeout;

  /**
   * This flag and the next two are boxed Booleans, so each is null when its key is missing, and
   * unboxing it then throws NullPointerException.
   */
  @SerializedName("AllianceCustomer")
  private Boolean allianceCustomer;

  @SerializedName("IsActiveTrader")
  private Boolean isActiveTrader;

  @SerializedName("HasAllianceAccts")
  private Boolean hasAllianceAccts;

  /**
   * Each MenuSection holds a Key string and a MenuItems array.
   */
  @SerializedName("Containers")
  private MenuSection[] containers;

  @SerializedName("AppRaterBuckets")
  private String[] appRaterBuckets;

  @SerializedName("RetirementPlans")
  private EmployerPlanSummary[] retirementPlans;

  public LogInReply(final Error error, final String[] otpTokenIds, final String[] disabledFeatures, final String[] hiddenFeatures,
                    final SecurityIntervention securityIntervention, final NotificationSettings notifications,
                    final AccountsStatusReply[] accountGroups, final LogInProperty[] properties, final RememberUsernameReply rememberUsernameReply,
                    final IdeaHubDefinition ideaHubDefinition, final RateMyAppDefinition rateMyAppDefinition, final String deviceId,
                    final NortaZoReply nortaZoReply, final int sessionTimeout, final Boolean allianceCustomer, final Boolean isActiveTrader,
                    final Boolean hasAllianceAccts, final MenuSection[] containers, final String[] appRaterBuckets, final EmployerPlanSummary[] retirementPlans) {
    // super(error) must come first, as Java requires; the error goes only to the ServiceResponse
    // constructor, and no field here keeps it.
    super(error);
    this.otpTokenIds = otpTokenIds;
    this.disabledFeatures = disabledFeatures;
    this.hiddenFeatures = hiddenFeatures;
    this.securityIntervention = securityIntervention;
    this.notifications = notifications;
    this.accountGroups = accountGroups;
    this.properties = properties;
    this.rememberUsernameReply = rememberUsernameReply;
    this.ideaHubDefinition = ideaHubDefinition;
    this.rateMyAppDefinition = rateMyAppDefinition;
    this.deviceId = deviceId;
    this.nortaZoReply = nortaZoReply;
    this.sessionTimeout = sessionTimeout;
    this.allianceCustomer = allianceCustomer;
    this.isActiveTrader = isActiveTrader;
    this.hasAllianceAccts = hasAllianceAccts;
    this.containers = containers;
    this.appRaterBuckets = appRaterBuckets;
    this.retirementPlans = retirementPlans;
  }

  /**
   * @return the otpTokenIds
   */
  public String[] getOtpTokenIds() {
    return otpTokenIds;
  }

  /**
   * @return the disabledFeatures
   */
  public String[] getDisabledFeatures() {
    return disabledFeatures;
  }

  /**
   * @return the hiddenFeatures
   */
  public String[] getHiddenFeatures() {
    return hiddenFeatures;
  }

  /**
   * @return the securityIntervention
   */
  public SecurityIntervention getSecurityIntervention() {
    return securityIntervention;
  }

  /**
   * @return the notifications
   */
  public NotificationSettings getNotifications() {
    return notifications;
  }

  /**
   * @return the accountGroups
   */
  public AccountsStatusReply[] getAccountGroups() {
    return accountGroups;
  }

  /**
   * @return the properties
   */
  public LogInProperty[] getProperties() {
    return properties;
  }

  /**
   * @return the rememberUsernameReply
   */
  public RememberUsernameReply getRememberUsernameReply() {
    return rememberUsernameReply;
  }

  /**
   * @return the ideaHubDefinition
   */
  public IdeaHubDefinition getIdeaHubDefinition() {
    return ideaHubDefinition;
  }

  /**
   * @return the rateMyAppDefinition
   */
  public RateMyAppDefinition getRateMyAppDefinition() {
    return rateMyAppDefinition;
  }

  /**
   * @return the deviceId
   */
  public String getDeviceId() {
    return deviceId;
  }

  /**
   * @return the nortaZoReply
   */
  public NortaZoReply getNortaZoReply() {
    return nortaZoReply;
  }

  /**
   * @return the sessionTimeout
   */
  public int getSessionTimeout() {
    return sessionTimeout;
  }

  /**
   * @return the allianceCustomer
   */
  public Boolean getAllianceCustomer() {
    return allianceCustomer;
  }

  /**
   * @return the isActiveTrader
   */
  public Boolean getIsActiveTrader() {
    return isActiveTrader;
  }

  /**
   * @return the hasAllianceAccts
   */
  public Boolean getHasAllianceAccts() {
    return hasAllianceAccts;
  }

  /**
   * @return the containers
   */
  public MenuSection[] getContainers() {
    return containers;
  }

  /**
   * @return the appRaterBuckets
   */
  public String[] getAppRaterBuckets() {
    return appRaterBuckets;
  }

  /**
   * @return the retirementPlans
   */
  public EmployerPlanSummary[] getRetirementPlans() {
    return retirementPlans;
  }



  /**
   * Prints arrays through Arrays.toString, which lists their elements, or null for a null array,
   * rather than the array's identity. deviceId is wrapped in single quotes. Nested objects print
   * through their own toString, which for classes here such as SecurityIntervention and
   * MenuSection is the default form of class name and hash from Object.
   */
  @Override
  public String toString() {
    // For example, otpTokenIds of {"a", "b"} and a null disabledFeatures produce
    // LogInReply{otpTokenIds=[a, b], disabledFeatures=null, ...
    return "LogInReply{" +
        "otpTokenIds=" + Arrays.toString(otpTokenIds) +
        ", disabledFeatures=" + Arrays.toString(disabledFeatures) +
        ", hiddenFeatures=" + Arrays.toString(hiddenFeatures) +
        ", securityIntervention=" + securityIntervention +
        ", notifications=" + notifications +
        ", accountGroups=" + Arrays.toString(accountGroups) +
        ", properties=" + Arrays.toString(properties) +
        ", rememberUsernameReply=" + rememberUsernameReply +
        ", ideaHubDefinition=" + ideaHubDefinition +
        ", rateMyAppDefinition=" + rateMyAppDefinition +
        ", deviceId='" + deviceId + '\'' +
        ", nortaZoReply=" + nortaZoReply +
        ", sessionTimeout=" + sessionTimeout +
        ", allianceCustomer=" + allianceCustomer +
        ", isActiveTrader=" + isActiveTrader +
        ", hasAllianceAccts=" + hasAllianceAccts +
        ", containers=" + Arrays.toString(containers) +
        ", appRaterBuckets=" + Arrays.toString(appRaterBuckets) +
        ", retirementPlans=" + Arrays.toString(retirementPlans) +
        '}';
  }
}
