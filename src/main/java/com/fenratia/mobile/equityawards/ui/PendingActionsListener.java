/*
 * Relays the view model's load notifications to the owning PendingActionsFragment: a started load
 * shows its progress state, and a finished load shows its content. It holds only the owner
 * reference given at construction.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.equityawards.core.ViewModelCallback;

class PendingActionsListener implements ViewModelCallback {
	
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
	 * @param owner
	 */
	PendingActionsListener(PendingActionsFragment owner) {
		this.owner = owner;
	}
	
	// ---------------------------|
	// Listener implementation
	// ---------------------------|
	/**
	 * {@inheritDoc}.
	 */
	@Override
	public void notifyLoadStarted() {
		owner.showProgress();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void notifyLoadFinished() {
		owner.showContent();
	}
}
