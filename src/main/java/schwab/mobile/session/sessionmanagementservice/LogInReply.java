/*
 * Carries the result of a log-in call. It holds one-time-password token ids, disabled and hidden
 * feature lists, a security intervention, notifications, account groups, key-value properties, a
 * remember-username reply, a device id, a NortaZoReply and a session timeout. The full constructor
 * passes the error to the Reply constructor and stores every other argument by reference. equals
 * and hashCode first defer to Reply and then fold in each field declared here, arrays element by
 * element. Both methods run synchronized, with the same re-entry flags as the other value classes
 * in this package.
 */
package schwab.mobile.session.sessionmanagementservice;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

import schwab.mobile.common.Reply;

public class LogInReply
  extends Reply
  implements Serializable
{
  private AccountGroup[] accountGroups;
  private String deviceId;
  private String[] disabledFeatures;
  /**
   * Holds the reply currently being compared while equals runs, so a nested call on this instance
   * falls back to identity.
   */
  private Object __equalsCalc = null;
  /**
   * Set only while hashCode is summing fields; a nested call returns 0 instead of recursing.
   */
  private boolean __hashCodeCalc = false;
  private String[] hiddenFeatures;
  private Notifications notifications;
  private String[] otpTokenIds;
  private Property[] properties;
  private RememberUsernameReply rememberUsernameReply;
  private SecurityIntervention securityIntervention;
  /**
   * A primitive, so a reply built with the no-argument constructor holds 0 rather than null;
   * equals compares it with ==.
   */
  private int sessionTimeout;
  private NortaZoReply nortaZoReply;
  
  public LogInReply() {}
  
  /**
   * The error goes to the Reply constructor and is not kept in a field here; every array and
   * object argument is stored as the same reference the caller passed.
   */
  public LogInReply(schwab.mobile.common.Error e, String[] otpTokenIds, String[] disabledFeatures, String[] hiddenFeatures, SecurityIntervention securityIntervention, Notifications notifications, AccountGroup[] accountGroups, Property[] properties, RememberUsernameReply rememberUsernameReply, String deviceId, NortaZoReply nortaZoReply, int sessionTimeout)
  {
    super(e);
    this.otpTokenIds = otpTokenIds;
    this.disabledFeatures = disabledFeatures;
    this.hiddenFeatures = hiddenFeatures;
    this.securityIntervention = securityIntervention;
    this.notifications = notifications;
    this.accountGroups = accountGroups;
    this.properties = properties;
    this.rememberUsernameReply = rememberUsernameReply;
    this.deviceId = deviceId;
    this.nortaZoReply = nortaZoReply;
    this.sessionTimeout = sessionTimeout;
  }
  
  public synchronized boolean equals(Object other)
  {
    boolean result = false;
    if ((other instanceof LogInReply))
    {
      LogInReply reply = (LogInReply)other;
      if (other == null) {
        return false;
      }
      if (this == other) {
        return true;
      }
      // guards against endless recursion through cyclic references
      if (this.__equalsCalc != null) {
        return this.__equalsCalc == other;
      }
      this.__equalsCalc = other;
      // super.equals runs first and short-circuits, so a mismatch in the Reply part skips every
      // field comparison here. The arrays are compared in order with Arrays.equals, other objects
      // with their own equals, and sessionTimeout with ==.
      result = (super.equals(other))
        && (((this.otpTokenIds == null) && (reply.getOtpTokenIds() == null)) || ((this.otpTokenIds != null) && (Arrays.equals(this.otpTokenIds, reply.getOtpTokenIds()))))
        && (((this.disabledFeatures == null) && (reply.getDisabledFeatures() == null)) || ((this.disabledFeatures != null) && (Arrays.equals(this.disabledFeatures, reply.getDisabledFeatures()))))
        && (((this.hiddenFeatures == null) && (reply.getHiddenFeatures() == null)) || ((this.hiddenFeatures != null) && (Arrays.equals(this.hiddenFeatures, reply.getHiddenFeatures()))))
        && (((this.securityIntervention == null) && (reply.getSecurityIntervention() == null)) || ((this.securityIntervention != null) && (this.securityIntervention.equals(reply.getSecurityIntervention()))))
        && (((this.notifications == null) && (reply.getNotifications() == null)) || ((this.notifications != null) && (this.notifications.equals(reply.getNotifications()))))
        && (((this.accountGroups == null) && (reply.getAccountGroups() == null)) || ((this.accountGroups != null) && (Arrays.equals(this.accountGroups, reply.getAccountGroups()))))
        && (((this.properties == null) && (reply.getProperties() == null)) || ((this.properties != null) && (Arrays.equals(this.properties, reply.getProperties()))))
        && (((this.rememberUsernameReply == null) && (reply.getRememberUsernameReply() == null)) || ((this.rememberUsernameReply != null) && (this.rememberUsernameReply.equals(reply.getRememberUsernameReply()))))
        && (((this.deviceId == null) && (reply.getDeviceId() == null)) || ((this.deviceId != null) && (this.deviceId.equals(reply.getDeviceId()))))
        && (((this.nortaZoReply == null) && (reply.getNortaZoReply() == null)) || ((this.nortaZoReply != null) && (this.nortaZoReply.equals(reply.getNortaZoReply()))))
        && (this.sessionTimeout == reply.getSessionTimeout());
      // Clearing the marker lets later comparisons with other replies walk the fields again.
      this.__equalsCalc = null;
    }
    return result;
  }
  
  public AccountGroup[] getAccountGroups()
  {
    return this.accountGroups;
  }
  
  public String getDeviceId()
  {
    return this.deviceId;
  }
  
  public String[] getDisabledFeatures()
  {
    return this.disabledFeatures;
  }
  
  public String[] getHiddenFeatures()
  {
    return this.hiddenFeatures;
  }
  
  public Notifications getNotifications()
  {
    return this.notifications;
  }
  
  public String[] getOtpTokenIds()
  {
    return this.otpTokenIds;
  }
  
  public Property[] getProperties()
  {
    return this.properties;
  }
  
  public RememberUsernameReply getRememberUsernameReply()
  {
    return this.rememberUsernameReply;
  }
  
  public SecurityIntervention getSecurityIntervention()
  {
    return this.securityIntervention;
  }
  
  public int getSessionTimeout()
  {
    return this.sessionTimeout;
  }
  
  public NortaZoReply getNortaZoReply()
  {
    return this.nortaZoReply;
  }
  
  public synchronized int hashCode()
  {
    // guards against endless recursion through cyclic references
    if (this.__hashCodeCalc) {
      return 0;
    }
    this.__hashCodeCalc = true;
    // Starts from the Reply hash rather than 1, so the base-class state counts toward the result.
    int hash = super.hashCode();
    if (getOtpTokenIds() != null)
    {
      // Each array adds the sum of its non-null, non-array elements' hashes. Reordering the token
      // ids therefore leaves the hash unchanged, while equals reports a mismatch because
      // Arrays.equals is order-sensitive.
      for (int index = 0; index < Array.getLength(getOtpTokenIds()); index++)
      {
        Object element = Array.get(getOtpTokenIds(), index);
        if ((element != null) && (!element.getClass().isArray())) {
          hash += element.hashCode();
        }
      }
    }
    if (getDisabledFeatures() != null)
    {
      for (int index = 0; index < Array.getLength(getDisabledFeatures()); index++)
      {
        Object element = Array.get(getDisabledFeatures(), index);
        if ((element != null) && (!element.getClass().isArray())) {
          hash += element.hashCode();
        }
      }
    }
    if (getHiddenFeatures() != null)
    {
      for (int index = 0; index < Array.getLength(getHiddenFeatures()); index++)
      {
        Object element = Array.get(getHiddenFeatures(), index);
        if ((element != null) && (!element.getClass().isArray())) {
          hash += element.hashCode();
        }
      }
    }
    if (getSecurityIntervention() != null) {
      hash += getSecurityIntervention().hashCode();
    }
    if (getNotifications() != null) {
      hash += getNotifications().hashCode();
    }
    if (getAccountGroups() != null)
    {
      for (int index = 0; index < Array.getLength(getAccountGroups()); index++)
      {
        // Calls each AccountGroup's hashCode, which in turn sums that group's fields and accounts;
        // a null group slot adds nothing.
        Object element = Array.get(getAccountGroups(), index);
        if ((element != null) && (!element.getClass().isArray())) {
          hash += element.hashCode();
        }
      }
    }
    if (getProperties() != null)
    {
      for (int index = 0; index < Array.getLength(getProperties()); index++)
      {
        Object element = Array.get(getProperties(), index);
        if ((element != null) && (!element.getClass().isArray())) {
          hash += element.hashCode();
        }
      }
    }
    if (getRememberUsernameReply() != null) {
      hash += getRememberUsernameReply().hashCode();
    }
    if (getDeviceId() != null) {
      hash += getDeviceId().hashCode();
    }
    if (getNortaZoReply() != null) {
      hash += getNortaZoReply().hashCode();
    }
    // The timeout is added as its raw int value, so a timeout of 900 adds 900; the running sum
    // wraps on int overflow rather than failing.
    hash += getSessionTimeout();
    this.__hashCodeCalc = false;
    return hash;
  }
  
  /**
   * Stores the array reference itself; elements changed afterwards change what equals and hashCode
   * see.
   */
  public void setAccountGroups(AccountGroup[] accountGroups)
  {
    this.accountGroups = accountGroups;
  }
  
  public void setDeviceId(String deviceId)
  {
    this.deviceId = deviceId;
  }
  
  public void setDisabledFeatures(String[] disabledFeatures)
  {
    this.disabledFeatures = disabledFeatures;
  }
  
  public void setHiddenFeatures(String[] hiddenFeatures)
  {
    this.hiddenFeatures = hiddenFeatures;
  }
  
  public void setNotifications(Notifications notifications)
  {
    this.notifications = notifications;
  }
  
  public void setOtpTokenIds(String[] otpTokenIds)
  {
    this.otpTokenIds = otpTokenIds;
  }
  
  public void setProperties(Property[] properties)
  {
    this.properties = properties;
  }
  
  public void setRememberUsernameReply(RememberUsernameReply rememberUsernameReply)
  {
    this.rememberUsernameReply = rememberUsernameReply;
  }
  
  public void setSecurityIntervention(SecurityIntervention securityIntervention)
  {
    this.securityIntervention = securityIntervention;
  }
  
  public void setSessionTimeout(int sessionTimeout)
  {
    this.sessionTimeout = sessionTimeout;
  }
  
  public void setNortaZoReply(NortaZoReply nortaZoReply)
  {
    this.nortaZoReply = nortaZoReply;
  }
}
