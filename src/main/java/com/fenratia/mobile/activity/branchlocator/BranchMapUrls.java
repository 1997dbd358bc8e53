/*
 * Joins a branch's address as "line1, city, state zip" and URL-encodes it for a directions link.
 */
package com.fenratia.mobile.activity.branchlocator;

import com.fenratia.mobile.branch.Branch;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The branch address as the maps directions link takes it (URL-encoded).
 */
final class BranchMapUrls {

    private BranchMapUrls() {
    }

    static String getDirectionsUrl(Branch branch) {
        String address = branch.getAddressLine1() + ", " + branch.getCity() + ", " + branch.getState() + " " + branch.getZipCode();
        try {
            // Example: "1 Main St, Austin, TX 78701" becomes "1+Main+St%2C+Austin%2C+TX+78701".
            return URLEncoder.encode(address, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return address;
        }
    }
}
