/*
 * Wraps one performance cash vesting row, reading its date, target, payout and percentage straight
 * from the schedule and adding a position and an expanded flag. Expanding goes through
 * notifyChanged, which updates the flag and tells the listener, and does nothing when no listener
 * was given; setExpanded changes the flag without telling anyone. The listener type is the
 * Callback2 declared by PerformanceShareVestingItem, so cash and share rows report to the same
 * kind of parent.
 */
package com.fenratia.mobile.equityawards.viewmodel.vesting;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.vestingschedule.performance.PerformanceDataHolder;
import com.fenratia.mobile.retail.equityawards.model.schedule.EquiviewPerformanceCashVestingSchedule;

import org.apache.commons.lang.ArrayUtils;

public class PerformanceCashVestingItem extends ViewModel {

    /**
     * The schedule.
     */
    private EquiviewPerformanceCashVestingSchedule schedule;
    /**
     * The position of the table.
     */
    private int position2;
    /**
     * Indicates whether the sub items are expanded.
     */
    private boolean expanded;
    /**
     * The parent listener.
     */
    private PerformanceShareVestingItem.Callback2 listener;

    /**
     * Rows start collapsed; pos is kept as given and returned unchanged by getPosition.
     */
    public PerformanceCashVestingItem(EquiviewPerformanceCashVestingSchedule schedule, int pos,
                                      PerformanceShareVestingItem.Callback2 listener) {
        this.schedule = schedule;
        this.expanded = false;
        this.position2 = pos;
        this.listener = listener;
    }

    public int getPosition() {
        return position2;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public String getVestDate() {
        return this.schedule.getVestDate();
    }

    public String getTargetValue() {
        return this.schedule.getTargetValue();
    }

    public String getPayoutValue() {
        return this.schedule.getPayoutValue();
    }

    public String getPayoutPercentage() {
        return this.schedule.getPayoutPercentage();
    }

    /**
     * ArrayUtils.isNotEmpty is false for both a null and a zero-length details array, so a row
     * without details has nothing to expand.
     */
    public boolean hasSubItems() {
        return ArrayUtils.isNotEmpty(this.schedule.getDetails());
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new PerformanceDataHolder(parent);
    }

    public void notifyChanged(int section, int position, boolean isExpand) {
        if(listener != null) {
            // Set only together with the callback, so with a null listener the flag keeps its old
            // value.
            expanded = isExpand;
            listener.onUpdate(section, position, isExpand);
        }
    }

}
