/*
 * Builds the contents of a marker's info window from the branch whose id is stored in the marker's
 * snippet, showing the city name and the schedule text the fragment formats. Returning null from
 * getInfoWindow keeps the map's default window frame, so the map then asks getInfoContents for the
 * inner view.
 */
package com.fenratia.mobile.activity.branchlocator;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.fenratia.mobile.R;
import com.fenratia.mobile.branch.Branch;

/**
 * <b>File</b>: com.fenratia.mobile.activity.branchlocator.BranchInfoWindowAdapter.java
 */
class BranchInfoWindowAdapter implements GoogleMap.InfoWindowAdapter
{

    final BranchMapViewFragment fragment;

    BranchInfoWindowAdapter(BranchMapViewFragment fragment)
    {
        this.fragment = fragment;
    }

    /* (non-Javadoc)
     * 
     * @see com.google.android.gms.maps.GoogleMap.InfoWindowAdapter#getInfoWindow(com.google.android.gms.maps.model.Marker) */
    @Override
    public View getInfoWindow(Marker marker)
    {
        return null;
    }

    /* (non-Javadoc)
     * 
     * @see com.google.android.gms.maps.GoogleMap.InfoWindowAdapter#getInfoContents(com.google.android.gms.maps.model.Marker) */
    @Override
    public View getInfoContents(Marker marker)
    {
        View contents = null;
        String branchId;
        Branch branch;
        LayoutInflater layoutInflater;

        layoutInflater = fragment.getActivity().getLayoutInflater();

        // Inflated with no parent because the map places the returned view itself.
        contents = layoutInflater.inflate(R.layout.widget_bl_marker_info_view, null);

        branchId = marker.getSnippet();
        branch = fragment.getBranchById(branchId);

        // An id that matches no branch gives null contents, which makes the map fall back to its
        // default info window contents.
        if (branch != null)
        {
            TextView branchNameView = (TextView) contents.findViewById(R.id.bl_name);

            // Type 3: Schwab Bank branch
            if (branch.getTypeIndex() == 3)
            {
                branchNameView.setText(branch.getCityName() + " - Schwab Bank");

            }
            else
            {
                branchNameView.setText(branch.getCityName());
            }

            ((TextView) contents.findViewById(R.id.bl_details)).setText(fragment.formatScheduleString(branch));

        }
        else
        {
            contents = null;
        }

        return contents;
    }
}
