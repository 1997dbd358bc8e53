/*
 * Gives access to the footnotes database adapter and a feature array that callers may replace.
 */
package com.fenratia.mobile.context;

import com.fenratia.mobile.misc.Feature;
import com.fenratia.mobile.misc.FootnotesDBAdapter;

public interface IFootnotesAdapterContext {
	FootnotesDBAdapter getFootnotesAdapter();
	Feature[] getFeatureList();
	void setFeatureList(Feature[] featureList);
}
