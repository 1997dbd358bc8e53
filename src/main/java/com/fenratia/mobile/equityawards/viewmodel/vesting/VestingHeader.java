/*
 * Gives the three column titles of the vesting table, vest date, units vested and value, each
 * looked up in string resources through the held context on every call rather than cached.
 * createHolder makes a new ThreeColumnHeaderHolder for the parent view, and the context is kept
 * for as long as the header lives.
 */
package com.fenratia.mobile.equityawards.viewmodel.vesting;

import com.fenratia.mobile.R;

import android.content.Context;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.vestingschedule.ThreeColumnHeaderHolder;

public class VestingHeader extends ViewModel {
    /**
     * The context.
     */
    private Context context;

    public VestingHeader(Context context) {
        this.context = context;
    }

    public String getVestDateHeader() {
        return this.context.getResources().getString(R.string.vesting_schedule_header_vest_date);
    }

    public String getUnitsVestedHeader() {
        return this.context.getResources().getString(R.string.vesting_schedule_header_units_vested);
    }

    public String getValueHeader() {
        return this.context.getResources().getString(R.string.vesting_schedule_header_value);
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new ThreeColumnHeaderHolder(parent);
    }
}
