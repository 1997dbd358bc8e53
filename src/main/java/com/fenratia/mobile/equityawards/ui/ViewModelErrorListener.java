/*
 * Forwards errors reported by the PendingActionsViewModel to handleError on the owning
 * PendingActionsFragment. It passes the error first and the response data second, the reverse of
 * the order onError receives them in.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.equityawards.core.ErrorCallback;

class ViewModelErrorListener implements ErrorCallback {

	// ---------------------------|
	// Instance
	// ---------------------------|
	// ---------------------------|
	// Fields
	// ---------------------------|
	/** The owning fragment. */
	final PendingActionsFragment owner;
	
	// ---------------------------|
	// Construction
	// ---------------------------|
	/**
	 * Create a new instance.
	 * @param owner The owning fragment.
	 */
	ViewModelErrorListener(PendingActionsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onError(ServiceResponse responseData, Error error) {
		owner.handleError(error, responseData);
	}
}
