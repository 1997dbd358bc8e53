/*
 * Holds a log-in request's device id, username, password and remember-username request on top of
 * the Request base class. equals and hashCode include the base-class state. The full constructor
 * sets only the four fields declared here, so the Request part is whatever Request's no-argument
 * constructor, called implicitly, leaves it as.
 */
package schwab.mobile.session.sessionmanagementservice;

import java.io.Serializable;

import schwab.mobile.common.Request;

public class LogInRequest
  extends Request
  implements Serializable
{
  private String deviceId;
  /**
   * Holds the request currently being compared while equals runs, so a nested call on this
   * instance falls back to identity.
   */
  private Object __equalsCalc = null;
  private boolean __hashCodeCalc = false;
  private String password;
  private RememberUsernameRequest rememberUsernameRequest;
  private String username;
  
  public LogInRequest() {}
  
  public LogInRequest(String deviceId, String username, String password, RememberUsernameRequest rememberUsernameRequest)
  {
    this.deviceId = deviceId;
    this.username = username;
    this.password = password;
    this.rememberUsernameRequest = rememberUsernameRequest;
  }
  
  public synchronized boolean equals(Object other)
  {
    boolean result = false;
    if ((other instanceof LogInRequest))
    {
      LogInRequest request = (LogInRequest)other;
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
      // super.equals decides first. Then device id, username, password and the remember-username
      // request must each be null on both sides or equal, with RememberUsernameRequest compared
      // through its own equals.
      result = (super.equals(other))
        && (((this.deviceId == null) && (request.getDeviceId() == null)) || ((this.deviceId != null) && (this.deviceId.equals(request.getDeviceId()))))
        && (((this.username == null) && (request.getUsername() == null)) || ((this.username != null) && (this.username.equals(request.getUsername()))))
        && (((this.password == null) && (request.getPassword() == null)) || ((this.password != null) && (this.password.equals(request.getPassword()))))
        && (((this.rememberUsernameRequest == null) && (request.getRememberUsernameRequest() == null)) || ((this.rememberUsernameRequest != null) && (this.rememberUsernameRequest.equals(request.getRememberUsernameRequest()))));
      // Clearing the marker lets later comparisons walk the fields again.
      this.__equalsCalc = null;
    }
    return result;
  }
  
  public String getDeviceId()
  {
    return this.deviceId;
  }
  
  public String getPassword()
  {
    return this.password;
  }
  
  public RememberUsernameRequest getRememberUsernameRequest()
  {
    return this.rememberUsernameRequest;
  }
  
  public String getUsername()
  {
    return this.username;
  }
  
  public synchronized int hashCode()
  {
    // guards against endless recursion through cyclic references
    if (this.__hashCodeCalc) {
      return 0;
    }
    this.__hashCodeCalc = true;
    // Starts from the Request hash and adds each non-null field's hash; a request whose four
    // fields are all null hashes the same as its Request part alone.
    int hash = super.hashCode();
    if (getDeviceId() != null) {
      hash += getDeviceId().hashCode();
    }
    if (getUsername() != null) {
      hash += getUsername().hashCode();
    }
    if (getPassword() != null) {
      hash += getPassword().hashCode();
    }
    if (getRememberUsernameRequest() != null) {
      hash += getRememberUsernameRequest().hashCode();
    }
    this.__hashCodeCalc = false;
    return hash;
  }
  
  public void setDeviceId(String deviceId)
  {
    this.deviceId = deviceId;
  }
  
  public void setPassword(String password)
  {
    this.password = password;
  }
  
  public void setRememberUsernameRequest(RememberUsernameRequest rememberUsernameRequest)
  {
    this.rememberUsernameRequest = rememberUsernameRequest;
  }
  
  public void setUsername(String username)
  {
    this.username = username;
  }
}
