/*
 * Bundles the application's configuration payload: bill pay settings, links, remote deposit
 * settings, a trigger block and string resources, all deserialized by Gson. Because it extends
 * ServiceResponse, the same JSON body also supplies the inherited status and Error fields, so
 * callers can check those before reading the sections.
 */
package com.fenratia.mobile.domainmodel.configuration.app;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class AppConfiguration extends ServiceResponse {

    @SerializedName("BillPayConfiguration")
    private BillPayConfiguration billPayConfiguration;
    @SerializedName("Links")
    private Link[] links;
    @SerializedName("RemoteDepositConfiguration")
    private RemoteDepositConfiguration remoteDepositConfiguration;
    /**
     * Typed as PaymentSchedule, so the object under this key is read with that class's mapping and
     * must use its "Completion" and "Initiation" keys.
     */
    @SerializedName("AppRaterTriggerConfiguration")
    private PaymentSchedule appRaterTriggerConfiguration;
    @SerializedName("StringResources")
    private StringResources stringResources;

    /**
     * Does not set the inherited status or error; those come only from deserialization or from the
     * setters.
     */
    public AppConfiguration(BillPayConfiguration billPayConfiguration, Link[] links, RemoteDepositConfiguration remoteDepositConfiguration, PaymentSchedule appRaterTriggerConfiguration, StringResources stringResources) {
        this.billPayConfiguration = billPayConfiguration;
        this.links = links;
        this.remoteDepositConfiguration = remoteDepositConfiguration;
        this.appRaterTriggerConfiguration = appRaterTriggerConfiguration;
        this.stringResources = stringResources;
    }

    public BillPayConfiguration getBillPayConfiguration() {
        return billPayConfiguration;
    }

    public Link[] getLinks() {
        return links;
    }

    public RemoteDepositConfiguration getRemoteDepositConfiguration() {
        return remoteDepositConfiguration;
    }

    public PaymentSchedule getAppRaterTriggerConfiguration() {
        return appRaterTriggerConfiguration;
    }

    public StringResources getStringResources() {
        return stringResources;
    }
}
