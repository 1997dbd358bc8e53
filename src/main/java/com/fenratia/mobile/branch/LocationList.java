/*
 * Service response holding an array of Location2 read from the "Locations" JSON key.
 */
package com.fenratia.mobile.branch;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class LocationList extends ServiceResponse {
	  /**
	   * Leaves locations null until Gson or setLocations fills it.
	   */
	  public LocationList() {
	        super();
	    }

	    public LocationList(Location2[] locations) {
	        super();
	        this.locations = locations;
	    }

	    @SerializedName("Locations")
    private Location2[] locations;

    public Location2[] getLocations() {
        return this.locations;
    }

    public void setLocations(Location2[] locations) {
        this.locations = locations;
    }
}
