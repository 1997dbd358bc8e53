/*
 * Orders Branch objects by the BigDecimal distance set in BranchLocator.filterByDistance, nearest
 * first.
 */
package com.fenratia.mobile.branch.locator;

import com.fenratia.mobile.branch.Branch;

import java.util.Comparator;

class DistanceComparator implements Comparator {
	final BranchLocator branchLocator;

	DistanceComparator(BranchLocator branchLocator) {
		this.branchLocator = branchLocator;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByDistance((Branch)lhs, (Branch)rhs);
	}

	public int compareByDistance(Branch b1, Branch b2) {
		// Both distances must be non-null, which filterByDistance ensures for every branch it
		// sorts.
		return b1.getDistance().compareTo(b2.getDistance());
	}

}
