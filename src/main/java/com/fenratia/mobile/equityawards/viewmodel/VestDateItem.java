/*
 * Wraps one vesting date, picked by index from a VestDateDetails, for a DataPairViewHolder row.
 * The constructor copies the date and detail strings out once, while getBuiltVestDate builds a
 * fresh BuiltVestDate through VestDateBuilder on each call. Missing details or a missing entry
 * leave the getters returning null.
 */
package com.fenratia.mobile.equityawards.viewmodel;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.grantui.DataPairViewHolder;
import com.fenratia.mobile.equityawards.settings.VestDateBuilder;
import com.fenratia.mobile.retail.equityawards.model.vestdate.BuiltVestDate;
import com.fenratia.mobile.retail.equityawards.model.vestdategroup.VestDateDetails;
import com.fenratia.mobile.retail.equityawards.model.vestdategroup.VestingDate;

import org.apache.commons.lang.ArrayUtils;

public class VestDateItem extends ViewModel {

    private VestingDate vestingDate;
    private VestDateDetails details;
    /**
     * Kept even when no vesting date was found, so getIndex always returns the position that was
     * passed in.
     */
    private int index;

    private String date;
    private String detail;

    boolean highlighted;

    public VestDateItem(VestDateDetails details, int index, boolean highlighted) {
        this.index = index;
        this.highlighted = highlighted;
        if (details != null) {
            this.details = details;
            // isNotEmpty is false for both a null and a zero-length array. The index must still be
            // below the array length, otherwise the array access throws
            // ArrayIndexOutOfBoundsException.
            if (ArrayUtils.isNotEmpty(details.getVestingDates())) {
                vestingDate = details.getVestingDates()[index];
                if (vestingDate != null) {
                    date = vestingDate.getDate();
                    detail = vestingDate.getDetail();
                }
            }
        }
    }

    public String getTitle() {
        return details == null ? null : details.getTimestamp();
    }

    public String getDate() {
        return date;
    }

    public String getDetail() {
        return detail;
    }

    public BuiltVestDate getBuiltVestDate() {
        return details == null || vestingDate == null ? null : VestDateBuilder.buildVestDate(vestingDate, details);
    }

    public int getIndex() {
        return index;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new DataPairViewHolder(parent);
    }
}
