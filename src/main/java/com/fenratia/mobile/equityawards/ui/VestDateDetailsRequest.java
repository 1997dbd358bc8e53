/*
 * Fetches next vesting details for the owning VestDateDetailsFragment and turns the reply into the
 * vest date it shows. execute shows progress and calls the service with the owner's quotesService
 * title. onResult restores the content view, then either rebuilds the vest date and requests
 * quotes or reports the error.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.equityawards.settings.VestDateBuilder;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.EquityAwardsService;
import com.fenratia.mobile.retail.equityawards.model.reply.VestDateDetailsReply;

class VestDateDetailsRequest extends ServiceRequest<VestDateDetailsReply> {

	// ---------------------------|
	// Instance
	// ---------------------------|
	// ---------------------------|
	// Fields
	// ---------------------------|
	/** The owning fragment. */
	final VestDateDetailsFragment owner;
	
	// ---------------------------|
	// Construction
	// ---------------------------|
	/**
	 * Create a new instance.
	 */
	VestDateDetailsRequest(VestDateDetailsFragment fragment, String requestId) {
		super(requestId);
		this.owner = fragment;
	}

	@Override
	public void onResult(VestDateDetailsReply result, Error error) {
		// Runs before the error check, so the progress and refresh indicators end on both success
		// and failure.
		owner.showContent();
		
		if (error == null) {
			// Populate with data.
			owner.vestDateDetails = result.getVestingDetails();
			
			if (owner.vestDateDetails != null) {
				owner.timestamp = owner.vestDateDetails.getTimestamp();
			}
			// Built from the previous vestDateId and the new details; when the result is non-null
			// the id is refreshed from it for the next fetch.
			owner.vestDate = VestDateBuilder.buildVestDate(owner.vestDateId, owner.vestDateDetails);
			if (owner.vestDate != null) {
				owner.vestDateId = owner.vestDate.getVestDateId();
			}
			
			// Called even when vestDate is null.
			owner.viewModel.show(owner.vestDate, owner.isIpo);
			if (owner.vestDateDetails != null) {
				owner.setLastUpdatedText(owner.getResources().getString(R.string.timestamp_format, owner.vestDateDetails.getTimestamp()));
			}
			
			// Load streaming quotes.
			owner.requestQuotes();
		} else {
			// Error code 1994 is shown as a message, other errors are handled.
			if (error.getCode() == 1994) {
				// On either error path the previous vestDate and timestamp are left as they were.
				owner.viewModel.showMessage(error.getMessage());
			} else {
				owner.handleError(error, result);
			}
		}
	}

	@Override
	public void execute() {
		owner.showProgress();
		new EquityAwardsService().fetchNextVesting(this.getTag(), owner.quotesService.getTitle());
	}
}
