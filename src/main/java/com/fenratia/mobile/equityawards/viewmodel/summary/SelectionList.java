/*
 * Keeps an ordered list of AwardTypeInfo entries built from up to five category totals of an
 * AwardTotals, with at most one entry selected. Every change is reported to an optional
 * RecyclerView.Adapter. populate adds the non-null categories in a fixed order and, if a selection
 * index is given, marks that entry and rotates the list so it comes first. Later calls reorder by
 * label resource through moveResIdToFront or showResIdFirst, and refresh rebuilds everything from
 * the stored totals.
 */
package com.fenratia.mobile.equityawards.viewmodel.summary;

import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;

import com.fenratia.mobile.retail.equityawards.model.summary.AwardTotals;

import java.util.ArrayList;
import java.util.List;

public class SelectionList {
    private AwardTotals totals;
    private List<AwardTypeInfo> items = new ArrayList<>();
    /**
     * -1 means no selection, and hasSelection tests for any value above -1.
     */
    private int selectedIndex = -1;

    private RecyclerView.Adapter adapter;

    private boolean expanded;

    /**
     * selectIndex counts among the categories that are present, not among all five. A value at or
     * above that count makes populate throw IndexOutOfBoundsException.
     */
    public SelectionList(AwardTotals totals, int selectIndex, boolean expanded) {
        populate(totals, selectIndex, expanded);
    }

    public SelectionList(AwardTotals totals) {
        this(totals, -1, false);
    }

    private void populate(AwardTotals totals, int selectIndex, boolean expanded) {
        this.totals = totals;
        this.selectedIndex = selectIndex;
        this.expanded = expanded;

        if (hasFirstCategoryTotal()) {
            this.items.add(new AwardTypeInfo(totals.getFirstCategoryTotal()));
        }

        if (hasSecondCategoryTotal()) {
            this.items.add(new AwardTypeInfo(totals.getSecondCategoryTotal()));
        }

        if (hasThirdCategoryTotal()) {
            this.items.add(new AwardTypeInfo(totals.getThirdCategoryTotal()));
        }

        if (hasFourthCategoryTotal()) {
            this.items.add(new AwardTypeInfo(totals.getFourthCategoryTotal()));
        }

        if (hasFifthCategoryTotal()) {
            this.items.add(new AwardTypeInfo(totals.getFifthCategoryTotal()));
        }

        // The selected entry is flagged before the rotation, so the flag travels with it to
        // position 0.
        if (hasSelection()) {
            items.get(selectedIndex).setSelected(true);
            moveToFront(selectedIndex);
        }
    }

    /**
     * Rebuilds from the same totals with new entries, so any selection is dropped while expanded
     * is kept.
     */
    public void refresh() {
        items.clear();
        populate(totals, -1, expanded);
    }

    public boolean hasFirstCategoryTotal() {
        return totals.getFirstCategoryTotal() != null;
    }

    public boolean hasSecondCategoryTotal() {
        return totals.getSecondCategoryTotal() != null;
    }

    public boolean hasThirdCategoryTotal() {
        return totals.getThirdCategoryTotal() != null;
    }

    public boolean hasFourthCategoryTotal() {
        return totals.getFourthCategoryTotal() != null;
    }

    public boolean hasFifthCategoryTotal() {
        return totals.getFifthCategoryTotal() != null;
    }

    public boolean hasSelection() {
        return selectedIndex > -1;
    }

    /**
     * Returns the first position whose label resource equals resId, or -1 when none matches or the
     * list is empty.
     */
    public int indexOfResId(@StringRes int resId) {
        int index;
        for (index = 0; index < items.size(); index++) {
            if (resId == items.get(index).getLabelResId()) {
                break;
            }
        }

        if (index == items.size()) {
            index = -1;
        }
        return index;
    }

    public int getCount() {
        return items.size();
    }

    public AwardTypeInfo getItem(int position) {
        return position < items.size() && position >= 0 ? items.get(position) : null;
    }

    public AwardTypeInfo getItemByResId(@StringRes int resourceId) {
        int pos = indexOfResource(resourceId);
        return pos != -1 ? items.get(pos) : null;
    }

    /**
     * Passing -1 or any out-of-range position clears every selection. Only entries whose flag
     * actually changes are reported to the adapter.
     */
    public void setSelected(int position) {
        for (int i = 0; i < items.size(); i++) {
            if (position == i && !items.get(i).isSelected()) {
                items.get(i).setSelected(true);
                notifyItemChanged(i);
            } else if (position != i && items.get(i).isSelected()) {
                items.get(i).setSelected(false);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * getItemByResId and moveResIdToFront look up positions through this method.
     */
    public int indexOfResource(@StringRes int resId) {
        int index;
        for (index = 0; index < items.size(); index++) {
            if (items.get(index).getLabelResId() == resId) {
                break;
            }
        }

        if (index == items.size()) {
            index = -1;
        }
        return index;
    }

    public void moveResIdToFront(@StringRes int resId) {
        int index = indexOfResource(resId);
        if (index != -1) {
            moveToFront(index);
        }
    }

    /**
     * Rotates rather than swaps: leading entries move one by one to the end, keeping their
     * relative order. For example, [A,B,C,D] with position 2 becomes [B,C,D,A], then [C,D,A,B].
     * Each step reports a removal at 0 and an insertion at the end.
     */
    public void moveToFront(int position) {
        AwardTypeInfo item = items.get(position);
        while (items.indexOf(item) != 0) {
            AwardTypeInfo itemToRemove = items.remove(0);
            notifyItemRemoved(0);
            items.add(itemToRemove);
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * Selects position 0 even when resId is absent, in which case the current first entry becomes
     * selected.
     */
    public void showResIdFirst(@StringRes int resId) {
        moveResIdToFront(resId);
        setSelected(0);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    private void notifyItemChanged(int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    private void notifyItemRemoved(int position) {
        if (adapter != null) {
            adapter.notifyItemRemoved(position);
        }
    }
    private void notifyItemInserted(int position) {
        if (adapter != null) {
            adapter.notifyItemInserted(position);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }
}
