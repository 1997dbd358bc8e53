/*
 * Maps one of five award total types to a color resource, a label resource and its display value,
 * with a selection flag that callers can toggle. The constructor chooses the mapping from the
 * argument's runtime class.
 */
package com.fenratia.mobile.equityawards.viewmodel.summary;

import com.fenratia.mobile.R;

import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.google.common.base.Preconditions;
import com.fenratia.mobile.retail.equityawards.model.summary.CashTotal;
import com.fenratia.mobile.retail.equityawards.model.summary.DeferredAwardsTotals;
import com.fenratia.mobile.retail.equityawards.model.summary.ExercisableAwardsTotal;
import com.fenratia.mobile.retail.equityawards.model.summary.ShareTotals;
import com.fenratia.mobile.retail.equityawards.model.summary.UnvestedAwardsTotals;

/**
 * A label/color representing an award type.
 */
public class AwardTypeInfo {
	@ColorRes private int colorResId;
	@StringRes private int labelResId;
	private String text;

	/**
	 * Not set by the constructor, so every new instance starts unselected.
	 */
	private boolean selected;

	/**
	 * Accepts Object so any of the five totals classes can be passed; the instanceof chain takes
	 * the first match, e.g. a ShareTotals gets the ESPP color and the share position label.
	 */
	public AwardTypeInfo(@NonNull Object type) {
		// Null throws NullPointerException before any type check runs.
		Preconditions.checkNotNull(type);
		if (type instanceof ExercisableAwardsTotal) {
			colorResId = R.color.Exercisable;
			labelResId = R.string.award_summary_exercisable;
			text = ((ExercisableAwardsTotal) type).getTotalDisplayValue();
		} else if (type instanceof ShareTotals) {
			colorResId = R.color.ESPP;
			labelResId = R.string.award_summary_share_position;
			text = ((ShareTotals) type).getTotalDisplayValue();
		} else if (type instanceof CashTotal) {
			colorResId = R.color.Cash;
			labelResId = R.string.award_summary_cash;
			text = ((CashTotal) type).getTotalDisplayValue();
		} else if (type instanceof UnvestedAwardsTotals) {
			colorResId = R.color.Unvested;
			labelResId = R.string.award_summary_unvested;
			text = ((UnvestedAwardsTotals) type).getTotalDisplayValue();
		} else if (type instanceof DeferredAwardsTotals) {
			colorResId = R.color.Deferred;
			labelResId = R.string.award_summary_deferred;
			text = ((DeferredAwardsTotals) type).getTotalDisplayValue();
		} else {
			// Any other class is rejected with IllegalArgumentException listing the five accepted
			// class names, so a constructed instance always has its color and label resources
			// assigned.
			throw new IllegalArgumentException("Argument must be one of the following types:"
					+ ExercisableAwardsTotal.class.getSimpleName() + ", "
					+ ShareTotals.class.getSimpleName() + ", "
					+ CashTotal.class.getSimpleName() + ", "
					+ UnvestedAwardsTotals.class.getSimpleName() + ", "
					+ DeferredAwardsTotals.class.getSimpleName());
		}
	}

	@ColorRes
	public int getColorResId() {
		return colorResId;
	}

	@StringRes
	public int getLabelResId() {
		return labelResId;
	}

	public String getText() {
		return text;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
