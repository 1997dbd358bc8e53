/*
 * Contract for a table whose columns scroll horizontally. It reports the scroll offset, per-column
 * and default widths and the maximum scroll, and it accepts a LinkedHorizontalScrollView.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.equityawards.view.LinkedHorizontalScrollView;

public interface ScrollableTable {
    int getOffset();

    @android.support.annotation.Dimension
    int getWidthForColumn(int tabIndex);

    @android.support.annotation.Dimension
    int getDefaultWidth();

    int getMaxScroll();

    void setScrollView(LinkedHorizontalScrollView scrollableLayout);
}
