/*
 * Fetches one charitable grant's details for CharitableGrantsHistoryDetailsActivity. execute shows
 * loading and requests the grant by its id together with the account id from the owner's
 * grantDetails. onResult either fills the screen or hands the error to shouldRetry.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.services.rest.charitable.GrantDetailService;
import com.fenratia.mobile.retail.services.rest.charitable.model.GrantDetail;
import com.fenratia.mobile.retail.transactions.GrantDetailsParams;

class GrantDetailsCallback
	extends ServiceRequest<GrantDetail> {

	final CharitableGrantsHistoryDetailsActivity owner;
	final GrantDetailsParams params;

	GrantDetailsCallback(CharitableGrantsHistoryDetailsActivity owner, final String tag, GrantDetailsParams query) {
		super(tag);
		this.owner = owner;
		this.params = query;
	}

	@Override
	public void onResult(GrantDetail result, Error error) {
		if (error == null) {
			owner.populateDetails(result);
			// The loading indicator is hidden only here, after the details are filled in.
			owner.hideLoading();
		} else {
			owner.shouldRetry(error);
		}
	}

	@Override
	public void execute() {
		final GrantDetailService requester = new GrantDetailService();
		owner.showLoading();
		requester.fetchGrantDetail(getTag(), params.getGrantId(), owner.grantDetails.getAccountId());
	}
}
