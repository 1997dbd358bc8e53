/*
 * Sets up the footnotes database when constructed, clearing and refilling its tables, then hands
 * out the adapter and a replaceable feature array to users of the context interface.
 */
package com.fenratia.mobile.context;

import android.content.Context;

import com.google.inject.Inject;
import com.fenratia.mobile.misc.Feature;
import com.fenratia.mobile.misc.FootnotesDBAdapter;
import com.fenratia.mobile.misc.FootnotesHelper;

public class FootnotesAdapterContext implements IFootnotesAdapterContext {
	public static IFootnotesAdapterContext instance = null;
	
	private FootnotesDBAdapter footnotesAdapter;
	private Feature[] featureList;
	
	@Inject
	public FootnotesAdapterContext(Context applicationContext) {
		// Opens database
		this.footnotesAdapter = new FootnotesDBAdapter(applicationContext);
		// Must run first, since the clearing step below uses the database handle this call sets.
		this.footnotesAdapter.open();
		
		// Delete all entries in the database
		this.footnotesAdapter.deleteAllRecords(); 

		// Populates database
		FootnotesHelper footnotesHelper = new FootnotesHelper(applicationContext, this);
		// The helper receives this object before the constructor has returned.
		footnotesHelper.populateComplianceTable();
		footnotesHelper.populateFeaturesTable();
	}
	
	@Override
	public FootnotesDBAdapter getFootnotesAdapter() {
		return footnotesAdapter;
	}

	@Override
	public Feature[] getFeatureList() {
		return featureList;
	}

	@Override
	public void setFeatureList(Feature[] featureList) {
		this.featureList = featureList;
	}
}
