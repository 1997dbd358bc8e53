package com.fenratia.mobile.activity.user.guide;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * A listener that polls until all guide steps are ready, then it spawns the guide.
 */
@SuppressWarnings("deprecation") // For removeGlobalOnLayoutListener on older platforms
class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final GuideUtils guide;

	LayoutReadyListener(GuideUtils guide) {
		this.guide = guide;
	}

	/**
	 * Runs on every layout pass of the content view until all steps are ready.
	 */
	@Override
	@SuppressLint("NewApi")
	public void onGlobalLayout() {
		for (GuideUtils.GuideStep step : guide.steps) {
			if (!step.isReady()) {
				// If one of the components are still initializing we bail out and
				// wait until another layout pass invokes onGlobalLayout().
				return;
			}
		}

		// At this point, we know all of the guide steps are ready.
		// We can compile all the instructions and then show them!
		GuideUtils.InstructionList.InstructionListBuilder b = new GuideUtils.InstructionList.InstructionListBuilder();

		for (GuideUtils.GuideStep step : guide.steps) {
			b.addInstruction(step.buildInstruction());
		}

		final GuideUtils.InstructionList instructions = b.build();

		// The guide is shown once, because the listener removes itself right after.
		guide.showInstructions(instructions, false);

		// removeOnGlobalLayoutListener exists from API 16. Older platforms only offer the
		// deprecated name.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			guide.activity.findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
			guide.activity.findViewById(android.R.id.content).getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}
}
