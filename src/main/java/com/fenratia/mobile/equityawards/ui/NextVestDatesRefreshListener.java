package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.disclosures.Checkpoint;

/**
 * Lets the quotes service trigger a reload: each saveState call loads the vest dates again.
 */
class NextVestDatesRefreshListener implements Checkpoint {

	// ---------------------------|
	// Instance
	// ---------------------------|
	// ---------------------------|
	// Fields
	// ---------------------------|
	/** The owning fragment. */
	final NextVestDatesFragment owner;
	
	// ---------------------------|
	// Construction
	// ---------------------------|
	/**
	 * Create a new instance.
	 * @param fragment
	 */
	NextVestDatesRefreshListener(NextVestDatesFragment fragment) {
		this.owner = fragment;
	}

	// ---------------------------|
	// Checkpoint implementation
	// ---------------------------|
	@Override
	public void saveState() {
		owner.loadDates();
	}
}
