/*
 * Models the payload that HomeService.fetchHome asks Retrofit to parse. It holds version status,
 * app configuration, menu containers, retirement readiness disclosures and the instrumentation
 * setting, on top of whatever ServiceResponse carries. Gson maps each field from the JSON key
 * named in its annotation. Getters hand back the stored references, arrays included.
 */
package com.fenratia.mobile.retail.home.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.retail.config.model.Configuration;
import com.fenratia.mobile.retail.config.model.VersionStatus;

public class HomeResponse extends ServiceResponse {

    /**
     * Null when the key is absent from the JSON, so callers must check before reading the enabled
     * flag.
     */
    @SerializedName("AppDynamicsConfigSettings")
    private AppDynamicsConfig appDynamicsConfigSettings;
    @SerializedName("Configuration")
    private Configuration configuration;
    @SerializedName("Containers")
    private HomeContainer[] containers;
    @SerializedName("RetirementReadinessDisclosures")
    private DisclosureSetting[] retirementReadinessDisclosures;
    @SerializedName("VersionStatus")
    private VersionStatus versionStatus;

    /**
     * Constructor.
     */
    public HomeResponse(VersionStatus versionStatus, Configuration configuration, HomeContainer[] containers, DisclosureSetting[] retirementReadinessDisclosures, AppDynamicsConfig appDynamicsConfigSettings) {
        this.versionStatus = versionStatus;
        this.configuration = configuration;
        this.containers = containers;
        this.retirementReadinessDisclosures = retirementReadinessDisclosures;
        this.appDynamicsConfigSettings = appDynamicsConfigSettings;
    }

    /**
     * Get version status.
     *
     * @return - version status
     */
    public VersionStatus getVersionStatus() {
        return versionStatus;
    }

    /**
     * Get configuration.
     *
     * @return - configuration
     */
    public Configuration getConfiguration() {
        return configuration;
    }

    /**
     * Get containers.
     *
     * @return - containers
     */
    public HomeContainer[] getContainers() {
        return containers;
    }

    /**
     * Get retirement readiness disclosures.
     *
     * @return - retirement readiness disclosures
     */
    public DisclosureSetting[] getRetirementReadinessDisclosures() {
        return retirementReadinessDisclosures;
    }

    public AppDynamicsConfig getAppDynamicsConfigSettings() {
        return appDynamicsConfigSettings;
    }
}
