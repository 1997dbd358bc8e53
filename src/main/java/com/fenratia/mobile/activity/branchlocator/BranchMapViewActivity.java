/*
 * Shows the branches from the intent's search result on a map fragment, as one branch or as a set
 * depending on the single-branch flag. onCreate reads both extras, hands them to a new fragment,
 * commits it and only then restores any saved map state into it. onSaveInstanceState stores that
 * state through the same fragment. Directions open only when the result holds exactly one non-null
 * branch.
 */
package com.fenratia.mobile.activity.branchlocator;

import android.os.Bundle;
import android.view.View;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.branchlocator.data.BranchSearchResult;
import com.fenratia.mobile.activity.navigation.NavigationHelper;
import com.fenratia.mobile.branch.Branch;

public class BranchMapViewActivity extends BaseActivity {

	private BranchMapViewFragment mapFragment;
	private BranchSearchResult branches;
	private boolean singleBranchView = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		loginRequired = true;
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_locatebranch_map_layout);		

		// Defaults to false when the extra is absent.
		singleBranchView = this.getIntent()
				.getBooleanExtra("INTENTKEY_SINGLE_BRANCH_VIEW", false);
			
		// Without extras, branches stays null and the fragment receives null.
		if (this.getIntent() != null && this.getIntent().getExtras() != null) {
			branches = (BranchSearchResult) this.getIntent().getExtras()
					.getSerializable("INTENTKEY_BRANCHES");			
		}	
		// Add Map View Fragment
		mapFragment = new BranchMapViewFragment();		
		// Set before the commit, so the fragment holds the data before it is attached.
		this.mapFragment.setBranches(this.branches, this.singleBranchView);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.map_frag_holder, mapFragment).commit();
		// Restore any saved state from the previous instance
		if (savedInstanceState != null)
			restoreMapState(savedInstanceState);		

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		this.mapFragment.saveState(outState);
	}

	private void restoreMapState(Bundle savedInstanceState) {
		// restore MapView
		mapFragment.restoreState(savedInstanceState);
	}

	/**
	 * Launches a map application to display the path to the selected branch.
	 * Only done when exactly one branch is displayed on the map
	 * 
	 * @param view
	 */
	public void onGetDirectionsClick(View view) {
		// With zero or several branches, or a null array, the tap does nothing.
		if (branches != null && branches.getBranches() != null && branches.getBranches().length == 1) {
			Branch branch = branches.getBranches()[0];
			if (branch != null) {
				final String url = BranchMapUrls.getDirectionsUrl(branch);
				NavigationHelper.confirmOpenMap(this, url);
			}
		}		
	}	

	@Override
	public CharSequence getScreenTitle() {
		return getString(R.string.bl_branch_locator_map_header);
	}

}
