package com.fenratia.mobile.activity.branchlocator;

import com.fenratia.mobile.activity.branchlocator.data.BranchSearchResult;

/**
 * Receives the branches of a search for the map; singleBranchView shows one branch without
 * opening its details.
 */
public interface MapListener {

    void setBranches(BranchSearchResult branches, boolean singleBranchView);
}
