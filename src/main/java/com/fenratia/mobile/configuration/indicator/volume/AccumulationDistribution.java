/*
 * A volume indicator with no settings of its own, whose category label repeats the display name.
 */
package com.fenratia.mobile.configuration.indicator.volume;

public class AccumulationDistribution extends VolumeIndicator {
    @Override
    public String getDisplayName() {
        return "Accumulation Distribution";
    }

    @Override
    public String getCategory() {
        return this.getDisplayName();
    }
}
