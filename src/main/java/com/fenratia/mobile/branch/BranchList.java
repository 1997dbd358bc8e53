/*
 * Gson model of a response whose "Branches" array holds raw BranchData items that are not yet
 * wrapped in Branch.
 */
package com.fenratia.mobile.branch;

import com.google.gson.annotations.SerializedName;

/**
 *         Branch JSON response object
 */
public class BranchList {

    @SerializedName("Branches")
    private BranchData[] branches;

    public BranchList(BranchData[] branches){
        this.branches = branches;
    }

    public BranchData[] getBranches() {
        return branches;
    }


}
