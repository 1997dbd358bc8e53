/*
 * When the span holder has a listener, passes its url to that listener.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.activity.navigation.NavigationHelper;

class DisclosureLinkAction implements NavigationHelper.NavigationAction {

	final DisclosuresOffPageDetailsActivity.LinkSpan holder;

	DisclosureLinkAction(DisclosuresOffPageDetailsActivity.LinkSpan holder) {
		this.holder = holder;
	}

	@Override
	public void execute() {
		if(holder.listener != null) {
			holder.listener.onLinkSelected(holder.url);
		}
	}
}
