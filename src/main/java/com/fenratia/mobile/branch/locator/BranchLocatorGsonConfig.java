/*
 * Gson setup that BranchLocator passes to ApiClient.createService. configure registers
 * BranchDeserializer for Branch and LocationAdapter for LocationSummary on the given builder.
 * Those two types are then read by these adapters instead of by Gson's field-by-field reflection.
 */
package com.fenratia.mobile.branch.locator;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.f.adapters.BranchDeserializer;
import com.fenratia.mobile.f.adapters.LocationAdapter;
import com.fenratia.mobile.branch.Branch;
import com.fenratia.mobile.branch.LocationSummary;

class BranchLocatorGsonConfig implements GsonConfigurer {
    final BranchLocator branchLocator;

    BranchLocatorGsonConfig(BranchLocator branchLocator) {
        this.branchLocator = branchLocator;
    }

    @Override
    public void configure(GsonBuilder builder) {
        builder.registerTypeAdapter(Branch.class, new BranchDeserializer());
        builder.registerTypeAdapter(LocationSummary.class, new LocationAdapter());
    }
}
