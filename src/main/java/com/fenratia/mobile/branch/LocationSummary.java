/*
 * LocationList that holds the source's locations array and adds a label.
 */
package com.fenratia.mobile.branch;

public class LocationSummary extends LocationList {

    private String label;

    /**
     * Only the locations array is passed on from the source; the label starts as null.
     */
    public LocationSummary(LocationList source) {
        super(source.getLocations());
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
