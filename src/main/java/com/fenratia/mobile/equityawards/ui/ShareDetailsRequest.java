package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.support.v4.app.FragmentActivity;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.EquityAwardsService;
import com.fenratia.mobile.retail.equityawards.model.reply.SharesReply;

class ShareDetailsRequest extends ServiceRequest<SharesReply> {

	// ---------------------------|
	// Instance
	// ---------------------------|
	// ---------------------------|
	// Fields
	// ---------------------------|
	/** The owning fragment. */
	final ShareDetailsFragment owner;
	
	// ---------------------------|
	// Construction
	// ---------------------------|
	/**
	 * Create a new instance.
	 */
	ShareDetailsRequest(ShareDetailsFragment fragment, String requestId) {
		super(requestId);
		this.owner = fragment;
	}

	@Override
	public void onResult(SharesReply result, Error error) {
		// Runs before the error check so that progress and swipe refresh end on both success and
		// failure.
		owner.showContent();
		
		if (error == null) {
			// Populate with data.
			owner.shares = result.getShares();
			// On success, result is used without a null check; only the error decides the branch.
			owner.viewModel.populate(owner.shares, owner.customerProvider.getCustomer(), owner.isIpo);

			// Show the scroll hint once.
			FragmentActivity activity = owner.getActivity();
			boolean animationFlag = DataUtils.getShareDetailsAnimationFlag(activity);
			
			if (animationFlag) {
				owner.viewModel.startScrollHint();
				// Cleared right after the hint starts, so later loads skip the hint until the
				// stored flag is true again.
				DataUtils.setShareDetailsAnimationFlag(activity, false);
			}

			// log the analytics.
			owner.analytics.logScreen("EAC Share Details Load");
			owner.setLastUpdatedText(owner.getResources().getString(R.string.timestamp_format, owner.shares.getTimestamp()));
			
			// Load streaming quotes.
			owner.requestQuotes();
		} else {
			// Log the error.
			owner.analytics.logScreen("EAC Share Details Network Error");
			
			// null out the shares so that if the request is made again, it will
			// be pulled again.
			owner.shares = null;
			
			// Error code 1993 is shown as a message, other errors are handled.
			if (error.getCode() == 1993) {
				owner.viewModel.showMessage(error.getMessage());
			} else {
				// result is passed on together with the error.
				owner.handleError(error, result);
			}
		}
	}

	@Override
	public void execute() {
		// Progress is shown before the fetch, and onResult switches back to content.
		owner.showProgress();
		new EquityAwardsService().fetchShareDetails(this.getTag(), owner.quotesService.getTitle());
	}
}
