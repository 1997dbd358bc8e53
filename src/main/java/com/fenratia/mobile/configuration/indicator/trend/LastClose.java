/*
 * A parameterless trend indicator whose category label is simply its display name.
 */
package com.fenratia.mobile.configuration.indicator.trend;

public class LastClose extends TrendIndicator {
    @Override
    public String getDisplayName() {
        return "Last Close";
    }

    @Override
    public String getCategory() {
        return this.getDisplayName();
    }
}
