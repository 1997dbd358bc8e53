package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.disclosures.Checkpoint;

/**
 * Lets the quotes service trigger a reload: each saveState call requests the share details again.
 */
class ShareDetailsRefreshListener implements Checkpoint {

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
	 * @param fragment
	 */
	ShareDetailsRefreshListener(ShareDetailsFragment fragment) {
		this.owner = fragment;
	}

	// ---------------------------|
	// Checkpoint implementation
	// ---------------------------|
	@Override
	public void saveState() {
		owner.requestShares();
	}
}
