/*
 * Callback contract that receives one ChartConfiguration through its single method.
 */
package com.fenratia.mobile.callbacks;

import com.fenratia.mobile.configuration.ChartConfiguration;

/**
 * Receives a chart configuration.
 */
public interface ConfigurationHandler {
    void handleConfiguration(ChartConfiguration configuration);
}
