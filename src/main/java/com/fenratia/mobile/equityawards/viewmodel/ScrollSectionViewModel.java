/*
 * A base for row models that forward to a ScrollableTable: getCount returns the table's offset,
 * and attachScrollView hands the table a linked horizontal scroll view.
 */
package com.fenratia.mobile.equityawards.viewmodel;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.view.LinkedHorizontalScrollView;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.ScrollableTable;

public abstract class ScrollSectionViewModel extends ViewModel {
    protected ScrollableTable delegate;

    public ScrollSectionViewModel(ScrollableTable delegate) {
        this.delegate = delegate;
    }

    public int getCount() {
        return delegate.getOffset();
    }

    public void attachScrollView(LinkedHorizontalScrollView v) {
        delegate.setScrollView(v);
    }
}
