/*
 * Orders sector rows by their value at one duration index, largest first by default; when
 * ascending is set, the two rows are swapped before comparing, which reverses the order.
 */
package com.fenratia.mobile.activity.market.widget;

import java.util.Comparator;

import com.fenratia.mobile.activity.marketData.optionchain.OptionChainRow;

class SectorPerformanceComparator implements Comparator {
    final MarketSectorPerformanceItemWidget widget;
    final boolean ascending;
    final int durationIndex;

    SectorPerformanceComparator(MarketSectorPerformanceItemWidget widget, boolean ascending, int durationIndex) {
        this.widget = widget;
        this.ascending = ascending;
        this.durationIndex = durationIndex;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // This is a raw Comparator, so any element that is not an OptionChainRow fails with a
        // ClassCastException.
        return compareRows((OptionChainRow) o1, (OptionChainRow) o2);

    }

    public int compareRows(OptionChainRow row1, OptionChainRow row2) {
        if (ascending) {
            OptionChainRow tmpRow = row1;
            row1 = row2;
            row2 = tmpRow;
        }
        // Example, not ascending: row1 at 5.0 and row2 at 3.0 give -1, so 5.0 sorts first; equal
        // values give 0.
        if (row2.getValue(durationIndex) < row1.getValue(durationIndex)) {
            return -1;
        } else if (row2.getValue(durationIndex) > row1.getValue(durationIndex)) {
            return 1;
        }
        return 0;
    }
}
