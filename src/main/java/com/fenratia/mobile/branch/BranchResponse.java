/*
 * Service response that carries an array of Branch objects from the "Branches" key, together with
 * the error handed to the ServiceResponse superclass.
 */
package com.fenratia.mobile.branch;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;

public class BranchResponse extends ServiceResponse implements Serializable {


    @SerializedName("Branches")
    private Branch[] branches;


    public BranchResponse(Branch[] branches, Error error) {
        super(error);
        this.branches = branches;
    }




    public Branch[] getBranches() {
        return branches;
    }

    public void setBranches(Branch[] branches) {
        this.branches = branches;
    }

}
