package com.fenratia.mobile.retail.home.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

/**
 * Home screen payload. Each field is filled from the JSON key in its SerializedName, not from the
 * Java field name.
 */
public class HomeResponse extends ServiceResponse {

    @SerializedName("AppDynamicsConfigSettings")
    private AppDynamicsConfig appDynamicsConfigSettings;
    @SerializedName("Configuration")
    private NewsTileItemView configuration;
    @SerializedName("Containers")
    private HomeContainer[] containers;
    @SerializedName("RetirementReadinessDisclosures")
    private NewsTileItemView[] retirementReadinessDisclosures;
    @SerializedName("VersionStatus")
    private NavigationItemClickListener versionStatus;

    /**
     * Constructor.
     */
    public HomeResponse(NavigationItemClickListener versionStatus, NewsTileItemView configuration, HomeContainer[] containers, NewsTileItemView[] retirementReadinessDisclosures, AppDynamicsConfig appDynamicsConfigSettings) {
        // The argument order differs from the field order: versionStatus comes first and
        // appDynamicsConfigSettings last. Arrays are stored as passed, not copied.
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
    public NavigationItemClickListener getVersionStatus() {
        return versionStatus;
    }

    /**
     * Get configuration.
     *
     * @return - configuration
     */
    public NewsTileItemView getConfiguration() {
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
    public NewsTileItemView[] getRetirementReadinessDisclosures() {
        return retirementReadinessDisclosures;
    }

    public AppDynamicsConfig getAppDynamicsConfigSettings() {
        return appDynamicsConfigSettings;
    }
}
