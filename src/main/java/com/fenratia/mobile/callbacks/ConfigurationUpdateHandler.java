package com.fenratia.mobile.callbacks;

import com.fenratia.mobile.configuration.ChartConfiguration;

/**
 * Handler for updating chart configuration
 */
public interface ConfigurationUpdateHandler {
    /**
     * Takes the same ChartConfiguration type as ConfigurationHandler; only the callback name
     * differs.
     */
    void handleConfigurationUpdate(ChartConfiguration configuration);
}
