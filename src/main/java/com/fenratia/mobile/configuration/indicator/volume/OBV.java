/*
 * A volume indicator without settings whose category drops the bracketed abbreviation from its
 * display name.
 */
package com.fenratia.mobile.configuration.indicator.volume;

public class OBV extends VolumeIndicator {
    @Override
    public String getDisplayName() {
        return "On Balance Volume (OBV)";
    }

    @Override
    public String getCategory() {
        return "On Balance Volume";
    }
}
