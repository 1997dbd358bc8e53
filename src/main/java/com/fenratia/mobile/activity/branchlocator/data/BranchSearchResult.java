/*
 * Carries one branch search: the origin coordinates, the branch array, two start indexes and the
 * location text. Gson fills it from JSON using the names in the SerializedName annotations, and
 * Serializable lets it travel as an intent extra, which also needs every Branch in the array to be
 * serializable.
 */
package com.fenratia.mobile.activity.branchlocator.data;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.branch.Branch;

import java.io.Serializable;

/**
 * <b>File</b>: com.fenratia.mobile.activity.branchlocator.data.BranchSearchResult.java
 * Branch search results with the source coordinates and start indexes.
 */
public class BranchSearchResult implements Serializable
{
    @SerializedName("StartIndexBrokerage")
    private int startIndexBrokerage;
    
    @SerializedName("StartIndexBank")
    private int startIndexBank;
    
    @SerializedName("Branches")
    private Branch[] branches;
    
    @SerializedName("SrcLat")
    private double lat;
    
    @SerializedName("SrcLng")
    private double lng;

    @SerializedName("LocationText")
    private String locationText;
    
    /**
     * Same as the six-argument constructor but sets locationText to an empty string rather than
     * leaving it null.
     */
    public BranchSearchResult(double lat, double lng, Branch[] branches, int startIndexBrokerage, int startIndexBank)
    {
        this.lat = lat;
        this.lng = lng;
        this.branches = branches;
        this.startIndexBrokerage = startIndexBrokerage;
        this.startIndexBank = startIndexBank;
        
        this.locationText = "";
    }
    
    public BranchSearchResult(double lat, double lng, Branch[] branches, int startIndexBrokerage, int startIndexBank, String locationText)
    {
        this.lat = lat;
        this.lng = lng;
        this.branches = branches;
        this.startIndexBrokerage = startIndexBrokerage;
        this.startIndexBank = startIndexBank;
        
        this.locationText = locationText;
    }
    
    /**
     * Returns the stored array itself, so changes made by callers show up in this result.
     */
    public Branch[] getBranches()
    {
        return branches;
    }

    public double getLat()
    {
        return lat;
    }

    public double getLng()
    {
        return lng;
    }

    /**
     * The only mutator; it replaces the origin without touching the branches or start indexes.
     */
    public void setLatLng(double lat, double lng)
    {
        this.lat = lat;
        this.lng = lng;
    }
    
    public int getStartIndexBrokerage()
    {
        return startIndexBrokerage;
    }

    public int getStartIndexBank()
    {
        return startIndexBank;
    }
    
    public String getLocationText()
    {
        return locationText;
    }
}
