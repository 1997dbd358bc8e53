/*
 * Wraps one cash vesting schedule entry as a list row: vest date, cash value and cash units are
 * read from the schedule on each call rather than copied, and createHolder supplies a
 * CashDataHolder for the parent view.
 */
package com.fenratia.mobile.equityawards.viewmodel.vesting;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.vestingschedule.CashDataHolder;
import com.fenratia.mobile.retail.equityawards.model.schedule.EquiviewCashVestingSchedule;

public class CashVestingItem extends ViewModel {

    private EquiviewCashVestingSchedule schedule;

    /**
     * The schedule must not be null, since every getter dereferences it.
     */
    public CashVestingItem(EquiviewCashVestingSchedule schedule) {
        this.schedule = schedule;
    }

    public String getVestDate() {
        return this.schedule.getVestDate();
    }

    public String getCashValue() {
        return this.schedule.getCashValue();
    }

    public String getCashUnits() {
        return this.schedule.getCashUnits();
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new CashDataHolder(parent);
    }
}
