/*
 * Total row for one award group of a BuiltVestDate, rendered by VestDateColumnsTotalHolder. The
 * index field picks the group with the same numbering as the type field of the other vest date
 * items. Both total getters switch on it identically, passing the group's total through
 * DataUtils.getStringOrDash. An index outside 0 to 3 gives null from both, while a null group for
 * a valid index throws NullPointerException.
 */
package com.fenratia.mobile.equityawards.viewmodel.vestdate;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.holder.vest.VestDateColumnsTotalHolder;
import com.fenratia.mobile.retail.equityawards.model.vestdate.BuiltVestDate;

public class VestDateSummaryItem extends ViewModel {
    private Context context;
    /**
     * Cached for the two total getters; getTotalTitle reads through the context instead, so the
     * class keeps both.
     */
    private Resources resources;
    // Award type: 0 options, 1 performance, 2 shares, 3 units
    private int index;
    private BuiltVestDate vestDate;

    public VestDateSummaryItem(Context context, int index, BuiltVestDate vestDate) {
        this.context = context;
        this.resources = context.getResources();
        this.index = index;
        this.vestDate = vestDate;
    }

    public String getTotalTitle() {
        return context.getResources().getString(R.string.award_summary_total);
    }

    /**
     * This always returns null, so this item supplies no subtitle whatever its index, unlike
     * VestDateCell, which checks the quote cache.
     */
    public String getSubtitle() {
        return null;
    }


    /**
     * For index 2 this returns the shares group's getTotalValue after getStringOrDash;
     * getTotalDetail below follows the same mapping.
     */
    public String getTotalValue() {
        String totalValue = null;
        switch (index) {
            case 0:
                totalValue = DataUtils.getStringOrDash(resources, vestDate.getOptions().getTotalValue());
                break;
            case 1:
                totalValue = DataUtils.getStringOrDash(resources, vestDate.getPerformance().getTotalValue());
                break;
            case 2:
                totalValue = DataUtils.getStringOrDash(resources, vestDate.getShares().getTotalValue());
                break;
            case 3:
                totalValue = DataUtils.getStringOrDash(resources, vestDate.getUnits().getTotalValue());
                break;
        }
        return totalValue;
    }

    public String getTotalDetail() {
        String totalDetail = null;
        switch (index) {
            case 0:
                totalDetail = DataUtils.getStringOrDash(resources, vestDate.getOptions().getTotalDetail());
                break;
            case 1:
                totalDetail = DataUtils.getStringOrDash(resources, vestDate.getPerformance().getTotalDetail());
                break;
            case 2:
                totalDetail = DataUtils.getStringOrDash(resources, vestDate.getShares().getTotalDetail());
                break;
            case 3:
                totalDetail = DataUtils.getStringOrDash(resources, vestDate.getUnits().getTotalDetail());
                break;
        }
        return totalDetail;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new VestDateColumnsTotalHolder(parent);
    }
}
