/*
 * Checkpoint that refetches vest date details on its owning VestDateDetailsFragment each time
 * saveState is called; the fragment passes it to quotesService.setSnapshot on each resume.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.disclosures.Checkpoint;

class VestDateRefreshListener implements Checkpoint {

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
	 * @param fragment
	 */
	VestDateRefreshListener(VestDateDetailsFragment fragment) {
		this.owner = fragment;
	}

	// ---------------------------|
	// Checkpoint implementation
	// ---------------------------|
	@Override
	public void saveState() {
		owner.requestVestDateDetails();
	}
}
