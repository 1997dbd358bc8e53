/*
 * A parameterless trend indicator whose category repeats its display name, with null parameters
 * inherited from TrendIndicator.
 */
package com.fenratia.mobile.configuration.indicator.trend;

public class LinearRegression extends TrendIndicator {
    @Override
    public String getDisplayName() {
        return "Linear Regression";
    }

    @Override
    public String getCategory() {
        return this.getDisplayName();
    }
}
