/*
 * Wraps an AwardTotals and a selected index for an award summary display, giving each award group
 * a total, a presence check, a string label resource and a color resource. The value getters
 * dereference totals and the group object directly, so a caller has to check the matching has...
 * method first or risk a NullPointerException. A selected index of -1 means nothing is selected.
 */
package com.fenratia.mobile.equityawards.viewmodel.summary2;

import com.fenratia.mobile.R;

import com.fenratia.mobile.retail.equityawards.model.summary.AwardTotals;

public class AwardSummaryViewModel {

	private AwardTotals totals;
	private int selectedIndex;
	
	/**
	 * Starts with no selection: -1 makes hasSelection return false.
	 */
	public AwardSummaryViewModel(AwardTotals totals) {
		this(totals, -1);
	}
	
	public AwardSummaryViewModel(AwardTotals totals, int selectedIndex) {
		this.totals = totals;
		this.selectedIndex = selectedIndex;
	}
	
	/**
	 * Any index of 0 or more counts as a selection; -1 or lower does not.
	 */
	public boolean hasSelection() {
		return selectedIndex > -1;
	}
	
	public int getSelectedIndex() {
		return this.selectedIndex;
	}
	
	public float getExercisableValue() {
		return totals.getExercisable().getTotal();
	}
	
	public float getSharePositionValue() {
		return totals.getSharePosition().getTotal();
	}
	
	public float getCashValue() {
		return totals.getCash().getTotal();
	}
	
	public float getUnvestedValue() {
		return totals.getUnvested().getTotal();
	}
	
	public float getDeferredValue() {
		return totals.getDeferred().getTotal();
	}
	
	private boolean isPresent(Object o) {
		return this.totals != null && o != null;
	}
	
	/**
	 * False when either the totals or the exercisable group is null, so getExercisableValue can
	 * then be called without throwing.
	 */
	public boolean hasExercisable() {
		return this.totals != null && isPresent(this.totals.getExercisable());
	}

	public boolean hasSharePosition() {
		return this.totals != null && isPresent(this.totals.getSharePosition());
	}

	public boolean hasCash() {
		return this.totals != null && isPresent(this.totals.getCash());
	}

	public boolean hasUnvested() {
		return this.totals != null && isPresent(this.totals.getUnvested());
	}

	public boolean hasDeferred() {
		return this.totals != null && isPresent(this.totals.getDeferred());
	}
	
	public int getExercisableLabelRes() {
		return R.string.award_summary_exercisable;
	}

	public int getSharePositionLabelRes() {
		return R.string.award_summary_share_position;
	}

	public int getCashLabelRes() {
		return R.string.award_summary_cash;
	}

	public int getUnvestedLabelRes() {
		return R.string.award_summary_unvested;
	}
	
	public int getDeferredLabelRes() {
		return R.string.award_summary_deferred;
	}	
	
	public int getExercisableTypeRes() {
		return R.color.Exercisable;
	}

	/**
	 * Returns the ESPP color; no has... or value method here pairs with it by name.
	 */
	public int getEsppTypeRes() {
		return R.color.ESPP;
	}

	public int getCashTypeRes() {
		return R.color.Cash;
	}

	public int getUnvestedTypeRes() {
		return R.color.Unvested;
	}

	public int getDeferredTypeRes() {
		return R.color.Deferred;
	}
	
	/**
	 * Resolves to the same color as getUnvestedTypeRes.
	 */
	public int getUnvestedAltTypeRes() {
		return R.color.Unvested;
	}

	public int getEmptyTypeRes() {
		return R.color.Empty;
	}
}
