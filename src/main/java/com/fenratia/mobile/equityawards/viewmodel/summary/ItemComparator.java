/*
 * Orders AwardSubcategory rows by total, largest first.
 */
package com.fenratia.mobile.equityawards.viewmodel.summary;

import java.util.Comparator;

class ItemComparator implements Comparator {
    final AwardTotalsAdapter adapter;

    ItemComparator(AwardTotalsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return this.compareByValue((AwardSubcategory) obj1, (AwardSubcategory) obj2);
    }

    public int compareByValue(AwardSubcategory item1, AwardSubcategory item2) {
        // Totals are scaled by 100 and the difference is truncated to int. For example, totals 5.0
        // and 5.004 give (int)(500.4 - 500.0) = 0, so they compare equal.
        return (int) (item2.getTotal() * 100.0F - item1.getTotal() * 100.0F);
    }
}
