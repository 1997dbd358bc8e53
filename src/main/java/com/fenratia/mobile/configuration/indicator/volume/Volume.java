/*
 * The plain volume indicator, which has no settings and whose category label repeats the display
 * name.
 */
package com.fenratia.mobile.configuration.indicator.volume;

public class Volume extends VolumeIndicator {
    @Override
    public String getDisplayName() {
        return "Volume";
    }

    @Override
    public String getCategory() {
        return this.getDisplayName();
    }
}
