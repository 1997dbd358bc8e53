/*
 * Starts branch lookups through a Retrofit BranchService built by ApiClient with
 * BranchLocatorGsonConfig. Each call is asynchronous, and its callback carries the caller's
 * request tag. For the all-branches call, AllBranchesCallback may route the response back into
 * filterByDistance, which keeps the branches that have coordinates, sets their distance and sorts
 * them nearest first.
 */
package com.fenratia.mobile.branch.locator;

import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.util.GeoDistance;
import com.fenratia.mobile.branch.Branch;
import com.fenratia.mobile.branch.BranchResponse;
import com.fenratia.mobile.branch.LocationSummary;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public class BranchLocator {
    public static final int STATUS_OK = 0;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_INTERRUPTED = 2;
    public static final int STATUS_TIMED_OUT = 3;
    /**
     * Error code set on the response when no branch has usable coordinates.
     */
    public static final int NO_RESULTS_CODE = 9999;
    
    private static final String ADDRESS_PARAM_NAME = "addr1";
    private BranchService branchService;

    public BranchLocator() {
        branchService = ApiClient.createService(BranchService.class, new BranchLocatorGsonConfig(this));
    }

    /**
     * Each call starts its own thread, which reports under requestTag 15 seconds later unless it
     * is interrupted.
     */
    public void startDelayedLookup(String requestTag) {
        new Thread(new LookupTimeoutTask(this, requestTag)).start();
    }

    public void findBranchLocations(String requestTag, String location) {
        BranchLocationCallback callback = new BranchLocationCallback(this, requestTag, location);
        branchService.getBranchLocations(location, callback);
    }

    public void fetchAllBranches(String requestTag, boolean filterByDistance, double originLat, double originLong) {
    	AllBranchesCallback callback = new AllBranchesCallback(this, requestTag, filterByDistance, originLat, originLong);
        branchService.getAllBranchesInfo(callback);
    }

	/**
	 * Example: origin (40.0, -75.0) with branches A at 3.2 miles, B with a null latitude and C at
	 * 1.1 miles leaves [C, A], each with its distance set. If no branch survives, the original
	 * array stays and an error is set. A null array returns the response unchanged.
	 */
	final BranchResponse filterByDistance(double originLat, double originLong, final BranchResponse branchResponse) {
		Branch[] responseBranches = branchResponse.getBranches();

        if (responseBranches != null) {
            List<Branch> branches = new ArrayList<Branch>();
            double distance;
            
            for (Branch branch : responseBranches) {
                if (branch != null && (branch.getLatitude() != null) && (branch.getLongitude() != null)) {
					// Coordinates are narrowed to float before the haversine call, so the
					// distances carry float precision.
					distance = GeoDistance.haversineMiles(originLat, originLong,
                            branch.getLatitude().floatValue(), branch.getLongitude().floatValue());
                    branch.setDistance(new BigDecimal(distance));
                    branches.add(branch);
                }
            }
            
            if (branches.size() > 0) {
	            List<Branch> sorted = sortByDistance(branches);
	            Branch[] branchArray = new Branch[sorted.size()];
	            sorted.toArray(branchArray);
	            branchResponse.setBranches(branchArray);
				
			} else {
				branchResponse.setError(new com.fenratia.mobile.domainmodel.common.Error(NO_RESULTS_CODE, "No results Found."));
			}

        }
        
        return branchResponse;
	}

	private List<Branch> sortByDistance(List<Branch> branches){
	    Collections.sort(branches, new DistanceComparator(this));
	    return branches;
	}
	
	/**
	 * Retrofit interface whose methods return at once and deliver the parsed reply to the given
	 * Callback.
	 */
	interface BranchService {
        @GET("/api/branchinfo/latlong")
        void getBranchLocations(@Query(ADDRESS_PARAM_NAME) String locationDesc, Callback<LocationSummary> callback);

        @GET("/api/branchinfo/branches")
        void getAllBranchesInfo(Callback<BranchResponse> callback);
    }
}
