package com.fenratia.mobile.activity.branchlocator;

/**
 * The branch search screen as its map and list fragments see it: each registers to receive the
 * search results.
 */
public interface BranchLocatorView {

    void setBranchesListener(BranchesListener listener);

    void setMapListener(MapListener listener);
}
