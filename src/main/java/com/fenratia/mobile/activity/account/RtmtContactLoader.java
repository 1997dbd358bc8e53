/*
 * Service request that fetches plan contacts for the activity's account through a new PlanService.
 * On reply it hides loading, then either hands the error to shouldRetry or populates the contacts;
 * a reply with neither error nor data only hides loading.
 */
package com.fenratia.mobile.activity.account;

import java.util.Calendar;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retirement.model.PlanDetails;
import com.fenratia.mobile.ad.plans.PlanService;

class RtmtContactLoader extends ServiceRequest<PlanDetails> {

	final RtmtContactActivity activity;

	RtmtContactLoader(final RtmtContactActivity activity, final String readKey) {
		super(readKey);
		this.activity = activity;
	}

	@Override
	public void onResult(PlanDetails data, Error error) {
		activity.hideLoading();

		if (error != null) {
			activity.shouldRetry(error);
		} else if (data != null) {
			// The current time at delivery is passed along with the data.
			activity.populateContacts(data, Calendar.getInstance());
		}

	}

	@Override
	public void execute() {
		PlanService ms= new PlanService();
		ms.getContacts2(getTag(), activity.account, false);
	}

}
