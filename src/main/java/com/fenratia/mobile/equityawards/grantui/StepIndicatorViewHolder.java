/*
 * Binds an IndicatorItem to a StepIndicator, setting an optional header string resource, the
 * number of steps from getRightValue and the active step from getLeftValue.
 */
package com.fenratia.mobile.equityawards.grantui;

import com.fenratia.mobile.R;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.IndicatorItem;
import com.fenratia.mobile.widget.StepIndicator;

public class StepIndicatorViewHolder extends ViewModelHolder<IndicatorItem> {
	private StepIndicator stepIndicator;

	public StepIndicatorViewHolder(ViewGroup root) {
		super(root, R.layout.view_holder_step_indicator);
		stepIndicator =  (StepIndicator) itemView.getRootView();

	}

	@Override
	public void bind(IndicatorItem model) {
		String headerText;
		// With no resource id the header text is left as it was.
		if (model.hasResId()) {
			headerText = itemView.getResources().getString(model.getResId());
			stepIndicator.setHeaderText(headerText);
		}
		stepIndicator.setNumberOfSteps(model.getRightValue());
		stepIndicator.setActiveStep(model.getLeftValue());
	}
}
