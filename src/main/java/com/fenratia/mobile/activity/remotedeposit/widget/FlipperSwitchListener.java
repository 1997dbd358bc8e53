/*
 * Turns the outcome of an image decode into a view flipper change, showing child 1 when decoding
 * succeeds and child 2 when it fails.
 */
package com.fenratia.mobile.activity.remotedeposit.widget;

import com.fenratia.mobile.widget.SchwabViewFlipper;
import com.fenratia.mobile.widget.SmartImageView;

/**
 * Interprets SmartImageView decode actions as view flipping transitions.
 */
class FlipperSwitchListener implements SmartImageView.OnDecodeListener {
	final ClickableImageSectionLayout layout;
	final SchwabViewFlipper flipper;

	FlipperSwitchListener(ClickableImageSectionLayout clickableImageSectionLayout, SchwabViewFlipper viewFlipper) {
		layout = clickableImageSectionLayout;
		flipper = viewFlipper;
	}

	@Override
	public void onDecodeSuccess() {
		// Indexes are zero-based, so the first child is whatever the flipper shows until a decode
		// result arrives.
		flipper.setDisplayedChild(1);
	}

	@Override
	public void onDecodeFailure() {
		flipper.setDisplayedChild(2);
	}
}
