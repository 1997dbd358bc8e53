/*
 * Loads one piece of agreement content by id for MoveMoneyReviewFragment. The returned string is
 * appended to the agreement text, or the error is passed to the fragment. Progress is hidden
 * before either branch runs.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.moneymove.ContentLoader;

class ValidatePairTask extends ServiceRequest<String> {
	final MoveMoneyReviewFragment fragment;
	final String pairId;

	ValidatePairTask(MoveMoneyReviewFragment fragment, String tag, String pairId) {
		super(tag);
		this.fragment = fragment;
		this.pairId = pairId;
	}

	@Override
	public void onResult(String reply, Error error) {
		fragment.hideProgress();
		if (error == null) {
			fragment.appendAgreement(reply);
		} else {
			fragment.handleError(error, reply);
		}	
	}

	@Override
	public void execute() {
		new ContentLoader().loadContent(getTag(), pairId);
		
	}
	
}
