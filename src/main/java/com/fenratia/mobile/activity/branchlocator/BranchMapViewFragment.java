/*
 * Draws the search results on a Google Map and forwards to the MapView the lifecycle calls it
 * needs. The host pushes results through setBranches, and showMarkers redraws them whenever the
 * map exists. onCreateView draws any results that arrived before it. Each marker carries its
 * branch id in the snippet, and getBranchById maps that id back to a Branch. restoreState has to
 * run before onCreateView for the map to start from the saved state.
 */
package com.fenratia.mobile.activity.branchlocator;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenratia.mobile.activity.branchlocator.data.BranchSearchResult;
import com.fenratia.mobile.branch.Branch;
import com.fenratia.mobile.branch.BranchHours;
import com.fenratia.mobile.branch.DayHours;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Calendar;

/**
 * Map of the found branches: one marker a branch (its id in the snippet), the camera fitted to
 * them; a marker's info window opens the branch's details unless only one branch is shown.
 */
public class BranchMapViewFragment extends Fragment implements MapListener {

    /**
     * Key under which the MapView's own state is nested inside the fragment's saved Bundle.
     */
    private static final String MAP_STATE_KEY = "INTENTKEY_MAP_STATE";

    MapView mapView;
    private GoogleMap map;
    private BranchSearchResult branches;
    private boolean singleBranchView;
    /**
     * MapView state taken from restoreState. It is null on a fresh start.
     */
    private Bundle mapState;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BranchLocatorView) {
            ((BranchLocatorView) activity).setMapListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(getActivity());
        // MapView needs onCreate before it is used. From this point it also needs the fragment's
        // resume, pause, destroy and low-memory calls forwarded to it.
        mapView.onCreate(mapState);
        map = mapView.getMap();
        map.setOnMarkerClickListener(new BranchMarkerClickListener(this, map));
        map.setInfoWindowAdapter(new BranchInfoWindowAdapter(this));
        showMarkers();
        return mapView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // mapView is null until onCreateView has run, and onLowMemory can arrive before that.
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void setBranches(BranchSearchResult branches, boolean singleBranchView) {
        this.branches = branches;
        this.singleBranchView = singleBranchView;
        // Before onCreateView the map is null. The results are kept here and drawn there.
        if (map != null) {
            showMarkers();
        }
    }

    private void showMarkers() {
        // Each redraw starts from an empty map, so the markers of an earlier search don't remain.
        map.clear();
        if (branches == null || branches.getBranches() == null) {
            return;
        }
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        boolean any = false;
        for (Branch branch : branches.getBranches()) {
            // A branch without both coordinates gets no marker and doesn't widen the bounds.
            if (branch != null && branch.getLatitude() != null && branch.getLongitude() != null) {
                LatLng position = new LatLng(branch.getLatitude().doubleValue(), branch.getLongitude().doubleValue());
                map.addMarker(new MarkerOptions().position(position).title(branch.getName()).snippet(branch.getId()));
                bounds.include(position);
                any = true;
            }
        }
        // In the single-branch view this draw sets no info-window click listener.
        if (!singleBranchView) {
            map.setOnInfoWindowClickListener(new BranchInfoWindowClickListener(this, branches.getLat(),
                    branches.getLng(), branches.getLocationText()));
        }
        // LatLngBounds.Builder.build throws when nothing was included, so with no placeable branch
        // the camera is left alone.
        if (any) {
            // View.post queues the animator on the UI thread instead of running it inside this
            // call.
            mapView.post(new BranchBoundsAnimator(this, bounds.build(), map));
        }
    }

    /** The shown branch with this id, or null. */
    Branch getBranchById(String branchId) {
        // Linear search by id. A null id, no results, or no match gives null.
        if (branches != null && branches.getBranches() != null && branchId != null) {
            for (Branch branch : branches.getBranches()) {
                if (branch != null && branchId.equals(branch.getId())) {
                    return branch;
                }
            }
        }
        return null;
    }

    /** The address, then today's hours when the branch has them. */
    String formatScheduleString(Branch branch) {
        // Produces the address, then a newline, then today's AM and PM hours joined by a space.
        // Without hours the address is returned alone.
        StringBuilder text = new StringBuilder(branch.getFormattedAddress());
        DayHours today = todaysHours(branch.getHours());
        if (today != null) {
            text.append("\n").append(today.getAmHours()).append(" ").append(today.getPmHours());
        }
        return text.toString();
    }

    private static DayHours todaysHours(BranchHours hours) {
        if (hours == null) {
            return null;
        }
        // Today is taken from the device's default calendar and time zone. Sunday is also the
        // fallback for any value not listed.
        switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY: return hours.getMonday();
            case Calendar.TUESDAY: return hours.getTuesday();
            case Calendar.WEDNESDAY: return hours.getWednesday();
            case Calendar.THURSDAY: return hours.getThursday();
            case Calendar.FRIDAY: return hours.getFriday();
            case Calendar.SATURDAY: return hours.getSaturday();
            default: return hours.getSunday();
        }
    }

    public void saveState(Bundle outState) {
        Bundle state = new Bundle();
        // Without a map an empty Bundle is stored, which restoreState then reads back as an empty
        // state.
        if (mapView != null) {
            mapView.onSaveInstanceState(state);
        }
        outState.putBundle(MAP_STATE_KEY, state);
    }

    public void restoreState(Bundle savedInstanceState) {
        // savedInstanceState must not be null. A missing key leaves mapState null.
        mapState = savedInstanceState.getBundle(MAP_STATE_KEY);
    }
}
