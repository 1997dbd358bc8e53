/*
 * Opens the branch details screen when a marker's info window is tapped. The branch is looked up
 * by the id kept in the marker's snippet, wrapped as a one-branch BranchSearchResult with the
 * search origin and location text captured at construction, and passed as a serialized extra.
 */
package com.fenratia.mobile.activity.branchlocator;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.fenratia.mobile.activity.branchlocator.data.BranchSearchResult;
import com.fenratia.mobile.branch.Branch;

/**
 * <b>File</b>: com.fenratia.mobile.activity.branchlocator.BranchInfoWindowClickListener.java
 * 
 */
class BranchInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener
{

    final BranchMapViewFragment fragment;
    final double lat;
    final double lng;
    final String locationText;

    /**
     * lat, lng and locationText are the search origin, copied into every result this listener
     * sends.
     */
    BranchInfoWindowClickListener(BranchMapViewFragment fragment, double lat, double lng, String locationText)
    {
        this.fragment = fragment;
        this.lat = lat;
        this.lng = lng;
        this.locationText = locationText;
    }

    /* (non-Javadoc)
     * 
     * @see com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener#onInfoWindowClick(com.google.android.gms.maps.model.Marker) */
    @Override
    public void onInfoWindowClick(Marker marker)
    {

        Intent goToDetails;
        String branchId;
        Branch branch;
        Bundle extras;

        extras = new Bundle();

        branchId = marker.getSnippet();
        branch = fragment.getBranchById(branchId);

        // If the snippet matches no branch, the tap does nothing.
        if (branch != null)
        {
            // Both start indexes are passed as 0; a tapped list row in BranchRowsSection sends the
            // same key and shape, so the details screen reads one format.
            extras.putSerializable("INTENTKEY_BRANCH",
                    new BranchSearchResult(lat, lng, new Branch[] { branch }, 0, 0, locationText));

            goToDetails = new Intent(fragment.getActivity(), BranchDetailsActivity.class);
            goToDetails.putExtras(extras);
            fragment.startActivity(goToDetails);
        }
    }

}
