package com.fenratia.mobile.activity.branchlocator;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.branchlocator.data.BranchSearchResult;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.disclosures.FeatureToggles;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.branch.BranchResponse;
import com.fenratia.mobile.branch.Location2;
import com.fenratia.mobile.branch.LocationSummary;

import org.apache.commons.lang.ArrayUtils;

/**
 * Branch search screen with a map fragment and a list fragment. It searches by zip or city/state
 * text, by device location, and by coordinates.
 */
public class BranchLocatorActivity extends BaseActivity implements
		BranchLocatorView {

	private static final String TAG = BranchLocatorActivity.class
			.getSimpleName();

	// Views
	BranchMapViewFragment mapFragment;
	BranchListFragment listFragment;
	EditText searchText;
	ImageView clearButton;
    @Inject
    private FeatureToggles accountService;

	// Data
	BranchSearchResult branches;
	@FieldLabel(label = BranchLocatorActivity.SRC_LATITUDE_KEY)
	double latitude;
	@FieldLabel(label = BranchLocatorActivity.SRC_LONGITUDE_KEY)
	double longitude;
	@FieldLabel(label = BranchLocatorActivity.SRC_LOC_TEXT_KEY)
	private String sourceLocationText;

	// whether a location search has produced a result
	boolean hasSearchResult = false;
    private BranchesListener branchesListener;
    private MapListener mapListener;

	// constants
	public static final String BRANCHES_KEY = "INTENTKEY_BRANCHES";
	public static final String SRC_LATITUDE_KEY = "INTENTKEY_SRC_LATITUDE";
	public static final String SRC_LONGITUDE_KEY = "INTENTKEY_SRC_LONGITUDE";
	public static final String SRC_LOC_TEXT_KEY = "INTENTKEY_SRC_LOC_TEXT";
	private static final String LOC_TIMER_KEY = "INTENTKEY_LOCTIMER";
	private ImageView currentLocationButton;
	/**
	 * Saved across recreation. On restore, 1 requests location permission again and 3 shows the
	 * detection error dialog. showTimeoutDialog() resets it to 0.
	 */
	int locTimer = 0;

	private static final int NO_DIALOG = 0;
	private static final int DIALOG_SEARCHING = 1;
	private static final int DIALOG_GPS_PROMPT = 2;
	static final int DIALOG_LOCATION_CLEAR = 3;
	private static final int DIALOG_GPS_DISABLED = 4;
	static final int DIALOG_SEARCH_PROGRESS = 5;
	private static final int DIALOG_INVALID_ZIP = 6;
	
	private BranchLocationFinder locationFinder;

	public BranchLocationFinder.LocationCallback locationCallback = new BranchLocationCallback(this);	
	
	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		loginRequired = true;
		super.onCreate(savedInstanceState);

		// set the layout to be the content of the activity
		setContentView(R.layout.activity_locatebranch_content_layout);
		// The map fragment exists before restoreState hands it the saved map state.
		mapFragment = new BranchMapViewFragment();
		// Restore any saved state from the previous instance
		if (savedInstanceState != null)
			restoreState(savedInstanceState);
		
		searchByCoordinates(0.0,0.0);
		// Add Map View and Fragment
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.map_frag_holder, mapFragment).commit();

		// Add List View and Fragment
		listFragment = new BranchListFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.list_frag_holder, listFragment).commit();

		// Set search listener
		searchText = (EditText) findViewById(R.id.location_edit_text);
		searchText.setOnEditorActionListener(new SearchEditorActionListener(this));
			
		// Set text watcher
		searchText.addTextChangedListener(new LocationTextWatcher(this));

		// Current Location Button
		currentLocationButton = (ImageView) findViewById(R.id.current_location_btn);

        // When the toggle reports disabled, a warning is logged and the current-location button is
        // disabled.
        if(!accountService.isEnabled())
        {
            logger.warn(BranchLocatorActivity.class.getName(), "Device has \"NO\" Location Services.");
            currentLocationButton.setEnabled(false);
        }

		// Clear Text Button
		clearButton = (ImageView) findViewById(R.id.clear_text_btn);
		com.appdynamics.eumagent.runtime.r.a(clearButton,
				new ClearButtonClickListener(this));

		// Set up the action bar
		setScreenTitle(R.string.navigation_item_label_findABranch);
	}

	@Override
	protected void onDestroy() {		
		super.onDestroy();

		// locationCallback holds this activity, so updates are stopped once it is destroyed.
		if (locationFinder != null) {
			locationFinder.stopUpdates();
		}

	}

	/**
	 * Handles Current Location button (compass) click
	 * 
	 * @param v
	 */
	public void onCurrLocationClick(View v) {
		// Status 1 asks for confirmation before the search text is cleared.
		onStatusChanged(1, null);
	}
    
    /**
     * Request permission to get location data. 
     * In Android 6.0+, this is requested at runtime
     */
    final void requestLocationPermission() {
	    
	    // Before Android 6.0 the permissions are granted at install, so the search starts
	    // directly. From 6.0 on, the answer arrives in onRequestPermissionsResult with request
	    // code 0.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
	    		this.requestPermissions(new String[]{
							android.Manifest.permission.ACCESS_FINE_LOCATION,
							android.Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
	    }else {
	    		startLocationSearch();
	    }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
        // Must match the request code 0 used in requestLocationPermission(). A value of 0 in
        // grantResults is PERMISSION_GRANTED. Only the first permission is checked, and a denial
        // does nothing.
        case 0:{
            // grantResults is empty when the request was cancelled
            if (grantResults.length > 0 && grantResults[0] == 0) {
                startLocationSearch();
            }
            return;
        }
        default:{
        		super.onRequestPermissionsResult(requestCode,  permissions,  grantResults);
        }
        }
    }

	/**
	 * starts location updates and shows the search progress dialog; shows the
	 * GPS prompt when updates cannot be started
	 */
	private void startLocationSearch() {
		locationFinder = new BranchLocationFinder();
		// If updates cannot start, status 2 offers to enable GPS instead of showing the progress
		// dialog.
		if (!locationFinder.startUpdates(this, locationCallback)) {
			onStatusChanged(2, null);
		} else {
			showDialog(DIALOG_LOCATION_CLEAR);
			new GpsSearchRequest(this, ServiceRequest.newRequestId());		
		}
	}

	/**
	 * stops the location updates
	 */
	protected void cancelLocationSearch() {
		if (locationFinder != null) {
			locationFinder.stopUpdates();
		}
	}

	/**
	 * resets the location timer and shows the detection error dialog
	 */
	final void showTimeoutDialog() {
		locTimer = 0;
		showDialog(DIALOG_GPS_DISABLED);
	}

	/**
	 * calls the save state for this instance of branchLocator
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle state) {
		// do nothing. state is restored in onCreate
	}

	/**
	 * saves the current state for this instance of branchLocator
	 */
	private void saveState(Bundle outState) {
		// The keys must match those read in restoreState().
		outState.putSerializable(BRANCHES_KEY, branches);
		mapFragment.saveState(outState);
		outState.putInt(LOC_TIMER_KEY, locTimer);
	}

	/**
	 * restores the current state for this instance of branchLocator
	 */
	private void restoreState(Bundle savedInstanceState) {
		branches = (BranchSearchResult) savedInstanceState
				.getSerializable(BRANCHES_KEY);
		mapFragment.restoreState(savedInstanceState);

		// restore timer
		locTimer = savedInstanceState.getInt(LOC_TIMER_KEY);
		// savedInstanceState is always non-null here, so the state is decided by locTimer alone.
		if (savedInstanceState != null && locTimer == 1)
			requestLocationPermission();
		else if (locTimer == 3)
			showTimeoutDialog();

	}

	private void searchByCoordinates(double latitude, double longitude) {
		new CoordinatesSearchRequest(this, ServiceRequest.newRequestId(),
				latitude, longitude);
	}

	/**
	 * Until a search has produced a result, the list gets an empty result at the current
	 * coordinates with an empty label. The map always gets the stored result.
	 */
	private void setAccount(BranchSearchResult branchSearchResult) {
		this.branches = branchSearchResult;
		if (branchesListener != null) {
			if(!this.hasSearchResult){
				branchesListener.setBranches(new BranchSearchResult(latitude, longitude,
						null, 0, 0, ""));
			}else{
				branchesListener.setBranches(branchSearchResult);
			}
		}
		if (mapListener != null) {
            mapListener.setBranches(this.branches,false);
		}
	}

	// begin implementation of interface BranchLocatorView
	@Override
	public void setBranchesListener(BranchesListener listener) {
		// Both listeners are required to be non-null.
		if (listener == null) {
			throw new IllegalArgumentException("listener is null");
		}
		this.branchesListener = listener;
	}

	@Override
	public void setMapListener(MapListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException("listener is null");
		}
		this.mapListener = listener;
        // The map gets the current branches right away, which are null before any result has been
        // stored.
        this.mapListener.setBranches(this.branches,false);
	}

	/**
	 * Uses the coordinates and label stored by the last onBranchesFound.
	 */
	public void onLocationFound(BranchResponse branchLocation) {
		setAccount(new BranchSearchResult(this.latitude, this.longitude,
				branchLocation.getBranches(), 0, 0, this.sourceLocationText));
	}

	/**
	 * callback with the locations matching a search
	 * 
	 * @param summary
	 */
	public void onBranchesFound(LocationSummary summary) {
		Location2[] locations = summary.getLocations();
		// A null or empty array shows the invalid zip dialog. Otherwise only the first location is
		// used.
		if (ArrayUtils.isEmpty(locations)) {
			showDialog(DIALOG_INVALID_ZIP);
		} else {
			this.hasSearchResult = true;
			this.latitude = locations[0].getLatitude();
			this.longitude = locations[0].getLongitude();
			this.sourceLocationText = summary.getLabel();
			reloadBranches();
		}
	}

	@Override
	public boolean shouldRetry(Error errorView) {
		showError(errorView);
        // Errors are handled once and never retried.
        return false;
	}

	@Override
	public void onStatusChanged(int changedApiCall, String statusString) {
		switch (changedApiCall) {
		case (1): // User tapped on current location button
			showOptionsDialog(
					0,
					R.string.bl_user_conf_dialog_cleartext,
					R.string.bl_user_conf_confirm_btn,
					R.string.bl_user_conf_cancel_btn,
					new ClearTextConfirmListener(this))
					.show(getSupportFragmentManager(), null);
			break;
		case (2): // GPS is not enabled
			showOptionsDialog(0,
					R.string.bl_enable_gps_dialog_cleartext,
					R.string.bl_enable_gps_confirm_btn,
					R.string.bl_enable_gps_cancel_btn,
					new EnableGpsConfirmListener(this))
					.show(getSupportFragmentManager(), null);
			break;
		default:
			break;
		}

	}

	@Override
	protected Dialog onCreateDialog(int dialogId) {
		switch (dialogId) {
		// The Cancel button and the back key each have their own cancel listener. A touch outside
		// does not cancel.
		case DIALOG_LOCATION_CLEAR: {
			ProgressDialog dialog = showProgressDialog(
					R.string.bl_search_gps_dialog_title, (CharSequence) getString(R.string.bl_search_gps_dialog_message));
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
					getString(R.string.btn_cancel),
					new GpsSearchCancelListener(this));
			dialog.setOnCancelListener(new GpsSearchCancelDismissListener(this));
			return dialog;
		}
		case DIALOG_GPS_DISABLED:
			return showAlertDialog(null, getString(R.string.bl_detection_errorText),
					R.string.btn_ok, null);
		case DIALOG_SEARCH_PROGRESS: {
			ProgressDialog dialog = showProgressDialog(
					R.string.bl_search_gps_dialog_title, (CharSequence) "");
			// This dialog cannot be cancelled by the user.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			return dialog;
		}
		case DIALOG_INVALID_ZIP:
			return showAlertDialog(null, getString(R.string.bl_invalid_zip_city_state),
					R.string.btn_ok, null);
		default:
			return super.onCreateDialog(dialogId);
		}
	}

	public void reloadBranches() {
		// Location updates are stopped first so later fixes do not start more searches.
		cancelLocationSearch();
		searchByCoordinates(this.latitude, this.longitude);
	}

	@Override
	public CharSequence getScreenTitle() {
		return getString(R.string.bl_launch_title);
	}
    
    
    /**
     * calls the search request for the branch locator with the given zip code
     * 
     * @param query the zip code or city/state
     */
	public void searchByZip(String query) {
        // The progress dialog is shown before the request is issued.
        showDialog(DIALOG_SEARCH_PROGRESS);
        new ZipSearchRequest(this, ServiceRequest.newRequestId(), query);
    }	
}
