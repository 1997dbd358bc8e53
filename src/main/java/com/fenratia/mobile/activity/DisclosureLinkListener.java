/*
 * Opens the selected id as a URI from the disclosure activity.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.activity.navigation.NavigationHelper;

class DisclosureLinkListener implements DisclosuresOffPageDetailsActivity.LinkCallback {

	final DisclosuresOffPageDetailsActivity activity;

	DisclosureLinkListener(DisclosuresOffPageDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLinkSelected(String disclosureId) {
		NavigationHelper.openUri(activity, disclosureId);
	}
}
