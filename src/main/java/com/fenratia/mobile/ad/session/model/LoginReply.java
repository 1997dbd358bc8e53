/*
 * Login response from the server. It holds feature lists, notifications, account groups, the
 * remember-username reply, a device id, a session timeout, credential-update requirements and a
 * retail-customer flag. Gson fills the fields by reflection from the named keys, and the
 * constructor serves code that builds a reply by hand.
 */
package com.fenratia.mobile.ad.session.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.domainmodel.login.core.AccountsReply;

public class LoginReply extends ServiceResponse {

    /**
     * Missing keys leave arrays and objects null, sessionTimeout 0 and retailCustomer false.
     */
    @SerializedName("DisabledFeatures")
    private String[] disabledFeatures;
    @SerializedName("HiddenFeatures")
    private String[] hiddenFeatures;
    @SerializedName("Notifications")
    private Notifications notifications;
    @SerializedName("AccountGroups")
    private AccountsReply[] accountGroups;
    @SerializedName("RememberUsernameReply")
    private RememberUsernameReply rememberUsernameReply;
    @SerializedName("DeviceId")
    private String deviceId;
    @SerializedName("SessionTimeout")
    private int sessionTimeout;
    @SerializedName("MustUpdateCredentials")
    private MustUpdateCredentials mustUpdateCredentials;
    @SerializedName("IsRetailCustomer")
    private boolean retailCustomer;

    /**
     * Stores every argument as given, without copying the arrays.
     */
    public LoginReply(String[] disabledFeatures, String[] hiddenFeatures, Notifications notifications, AccountsReply[] accountGroups, RememberUsernameReply rememberUsernameReply, String deviceId, int sessionTimeout, MustUpdateCredentials mustUpdateCredentials, boolean retailCustomer) {
        this.disabledFeatures = disabledFeatures;
        this.hiddenFeatures = hiddenFeatures;
        this.notifications = notifications;
        this.accountGroups = accountGroups;
        this.rememberUsernameReply = rememberUsernameReply;
        this.deviceId = deviceId;
        this.sessionTimeout = sessionTimeout;
        this.mustUpdateCredentials = mustUpdateCredentials;
        this.retailCustomer = retailCustomer;
    }

    /**
     * Returns the stored array itself, so changes made by the caller affect this reply.
     */
    public String[] getDisabledFeatures() {
        return disabledFeatures;
    }

    public String[] getHiddenFeatures() {
        return hiddenFeatures;
    }

    public Notifications getNotifications() {
        return notifications;
    }

    public AccountsReply[] getAccountGroups() {
        return accountGroups;
    }

    public RememberUsernameReply getRememberUsernameReply() {
        return rememberUsernameReply;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getSessionTimeout() {
        return sessionTimeout;
    }

    public MustUpdateCredentials getMustUpdateCredentials() {
        return mustUpdateCredentials;
    }

    /**
     * Reads the IsRetailCustomer key. The getter uses the is prefix because the field drops it.
     */
    public boolean isRetailCustomer() {
        return retailCustomer;
    }
}
