/*
 * When the span holder has a listener, hands its url to that listener.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.activity.navigation.NavigationHelper;

class DisclosureSpanAction implements NavigationHelper.NavigationAction {

	final DisclosuresOffPageDetailsActivity.LinkSpan holder;

	DisclosureSpanAction(DisclosuresOffPageDetailsActivity.LinkSpan holder) {
		this.holder = holder;
	}

	@Override
	public void execute() {
		if(holder.listener != null) {
			holder.listener.onLinkSelected(holder.url);
		}
	}
}
