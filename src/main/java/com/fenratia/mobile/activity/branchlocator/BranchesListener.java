package com.fenratia.mobile.activity.branchlocator;

import com.fenratia.mobile.activity.branchlocator.data.BranchSearchResult;

/**
 * Receives the branches of a search for the list.
 */
public interface BranchesListener {

    void setBranches(BranchSearchResult branches);
}
