/*
 * Turns one award totals object into a list of AwardSubcategory rows, each pairing a label
 * resource with a display value and a numeric total. It reports changes to an attached
 * RecyclerView.Adapter. setTotals clears the list, dispatches on the runtime type to add the
 * subcategories that have a display value, then sorts them by total, largest first. The adapter is
 * optional: without one the list is still kept and notifications are dropped. Readers fetch rows
 * by index through getCount and setPosition.
 */
package com.fenratia.mobile.equityawards.viewmodel.summary;

import com.fenratia.mobile.R;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;

import com.google.common.base.Preconditions;
import com.fenratia.mobile.retail.equityawards.model.summary.CashTotal;
import com.fenratia.mobile.retail.equityawards.model.summary.DeferredAwardsTotals;
import com.fenratia.mobile.retail.equityawards.model.summary.ExercisableAwardsTotal;
import com.fenratia.mobile.retail.equityawards.model.summary.ShareTotals;
import com.fenratia.mobile.retail.equityawards.model.summary.UnvestedAwardsTotals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AwardTotalsAdapter {
    private List<AwardSubcategory> items = new ArrayList<>();
    /**
     * Set through setHolder and may be null, in which case every notify call is skipped.
     */
    private RecyclerView.Adapter adapter;

    public AwardTotalsAdapter() {
    }

    public void setTotals(@NonNull Object totals) {
        Preconditions.checkNotNull(totals);
        // Clearing first means a call never merges with earlier totals, and if the type is
        // rejected below, the list stays empty.
        notifyHolder();

        // A CashTotal matches a branch that adds nothing, so it leaves an empty list. Any type
        // outside the five handled here throws IllegalArgumentException.
        if (totals instanceof ExercisableAwardsTotal) {
            addExercisableItems((ExercisableAwardsTotal) totals);
        } else if (totals instanceof ShareTotals) {
            addShareItems((ShareTotals) totals);
        } else if (totals instanceof CashTotal) {
            // Empty
        } else if (totals instanceof UnvestedAwardsTotals) {
            addUnvestedItems((UnvestedAwardsTotals) totals);
        } else if (totals instanceof DeferredAwardsTotals) {
            addDeferredItems((DeferredAwardsTotals) totals);
        } else {
            throw new IllegalArgumentException("Argument must be one of the following types:"
                    + ExercisableAwardsTotal.class.getSimpleName() + ", "
                    + ShareTotals.class.getSimpleName() + ", "
                    + UnvestedAwardsTotals.class.getSimpleName() + ", "
                    + DeferredAwardsTotals.class.getSimpleName());
        }

        // Sorting follows the per-insert notifications with a full data-set change, since
        // positions may move.
        sortItems();
    }

    /**
     * Resets the list to empty and signals a full data-set change to the attached adapter.
     */
    public void notifyHolder() {
        items.clear();
        notifyDataSetChanged();
    }

    private void addExercisableItems(ExercisableAwardsTotal totals) {
        addItem(R.string.award_subcategory_eso, totals.getOptionTotalDisplayValue(), totals.getOptionTotal());
        addItem(R.string.award_subcategory_esar, totals.getSarTotalDisplayValue(), totals.getSarTotal());
        addItem(R.string.award_subcategory_epso, totals.getPsoTotalDisplayValue(), totals.getPsoTotal());
    }

    private void addShareItems(ShareTotals totals) {
        addItem(R.string.award_subcategory_espp, totals.getEsppTotalDisplayValue(), totals.getEsppTotal());
        addItem(R.string.award_subcategory_held_shares, totals.getHeldTotalDisplayValue(), totals.getHeldTotal());
    }

    private void addUnvestedItems(UnvestedAwardsTotals totals) {
        addItem(R.string.award_subcategory_uo, totals.getOptionsTotalDisplayValue(), totals.getOptionsTotal());
        addItem(R.string.award_subcategory_upso, totals.getPsoTotalDisplayValue(), totals.getPsoTotal());
        addItem(R.string.award_subcategory_usar, totals.getSarTotalDisplayValue(), totals.getSarTotal());
        addItem(R.string.award_subcategory_rsa, totals.getRsaTotalDisplayValue(), totals.getRsaTotal());
        addItem(R.string.award_subcategory_rsu, totals.getRsuTotalDisplayValue(), totals.getRsuTotal());
        addItem(R.string.award_subcategory_psa, totals.getPsaTotalDisplayValue(), totals.getPsaTotal());
        addItem(R.string.award_subcategory_psu, totals.getPsuTotalDisplayValue(), totals.getPsuTotal());
        addItem(R.string.award_subcategory_ca, totals.getCashTotalDisplayValue(), totals.getCashTotal());
        addItem(R.string.award_subcategory_pca, totals.getPerfCashTotalDisplayValue(), totals.getPerfCashTotal());
    }

    private void addDeferredItems(DeferredAwardsTotals totals) {
        addItem(R.string.award_subcategory_vdrsu, totals.getRsuTotalDisplayValue(), totals.getRsuTotal());
        addItem(R.string.award_subcategory_vdpsu, totals.getPsuTotalDisplayValue(), totals.getPsuTotal());
        addItem(R.string.award_subcategory_vdca, totals.getCashTotalDisplayValue(), totals.getCashTotal());
        addItem(R.string.award_subcategory_vdpca, totals.getPerfCashTotalDisplayValue(), totals.getPerfCashTotal());
    }

    /**
     * A null display value skips the subcategory entirely, so only subcategories with something to
     * show become rows. Each added row is announced at its new last position.
     */
    private void addItem(@StringRes int labelResourceId, @Nullable String totalDisplayValue, float total) {
        if (totalDisplayValue != null) {
            items.add(new AwardSubcategory(labelResourceId, totalDisplayValue, total));
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * Returns the row at position. checkElementIndex throws IndexOutOfBoundsException unless 0 <=
     * position < getCount(), so position 3 with three rows fails.
     */
    public AwardSubcategory setPosition(int position) {
        Preconditions.checkElementIndex(position, items.size());
        return items.get(position);
    }

    public int getCount() {
        return items.size();
    }

    private void sortItems() {
        if (items.size() > 1) {
            // Lists of 0 or 1 rows are already in order, and ItemComparator puts larger totals
            // first.
            Collections.sort(items, new ItemComparator(this));
        }

        notifyDataSetChanged();
    }

    public void setHolder(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    private void notifyItemInserted(int position) {
        if (adapter != null) {
            adapter.notifyItemInserted(position);
        }
    }

    private void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


}
