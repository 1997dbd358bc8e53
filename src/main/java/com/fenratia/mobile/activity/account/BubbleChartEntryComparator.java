/*
 * Orders bubble chart data sets by the size of each set's first entry, largest first, through a
 * raw Comparator entry point that casts both arguments to IBubbleDataSet.
 */
package com.fenratia.mobile.activity.account;

import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;

import java.util.Comparator;

/**
 * Sorts entries so larger getEntryForIndex(0).getSize() values come first. Equal values give 0.
 */
class BubbleChartEntryComparator implements Comparator {

	final AccountBubbleChartFragment owner;

	BubbleChartEntryComparator(AccountBubbleChartFragment aFragment) {
		this.owner = aFragment;
	}

	@Override
	public int compare(Object e1, Object e2) {
		return compare((IBubbleDataSet) e1, (IBubbleDataSet) e2);
	}

	/**
	 * Example: sizes 4 and 9 give 1, so the size-9 set sorts first.
	 */
	public int compare(IBubbleDataSet o1, IBubbleDataSet o2) {
		if (o1.getEntryForIndex(0).getSize() < o2.getEntryForIndex(0).getSize()) {
			return 1;
		} else if (o1.getEntryForIndex(0).getSize() > o2.getEntryForIndex(0).getSize()) {
			return -1;
		} else {
			return 0;
		}
	}
}
