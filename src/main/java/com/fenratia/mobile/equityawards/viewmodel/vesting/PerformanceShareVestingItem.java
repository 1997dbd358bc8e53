/*
 * Wraps one performance share vesting row, giving its date, target, payout and earned values from
 * the schedule plus a position and an expanded flag, and declares the Callback2 parent interface
 * that this row and the cash row both use. notifyChanged is the path that updates the flag and
 * informs the parent, and it does nothing without a listener. setExpanded changes the flag
 * silently, and hasSubItems tells whether the row has details to expand at all.
 */
package com.fenratia.mobile.equityawards.viewmodel.vesting;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.vestingschedule.performance.PerformanceAltDataHolder;
import com.fenratia.mobile.retail.equityawards.model.schedule.PSVestingSchedule;

import org.apache.commons.lang.ArrayUtils;

public class PerformanceShareVestingItem extends ViewModel {

    /**
     * The schedule.
     */
    private PSVestingSchedule schedule;
    /**
     * The position of the table.
     */
    private int position3;
    /**
     * Indicates whether the sub items are expanded.
     */
    private boolean expanded;
    /**
     * The parent listener.
     */
    private Callback2 listener;

    /**
     * Rows start collapsed; pos is stored as given and returned by getPosition.
     */
    public PerformanceShareVestingItem(PSVestingSchedule schedule, int pos, Callback2 listener) {
        this.schedule = schedule;
        this.expanded = false;
        this.position3 = pos;
        this.listener = listener;
    }

    public boolean hasSubItems() {
        // False for a null or an empty details array.
        return ArrayUtils.isNotEmpty(this.schedule.getDetails());
    }

    public int getPosition() {
        return position3;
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
        // Returns the schedule's value as it is, null when the schedule has none; the payout and
        // earned getters below behave the same way.
        return this.schedule.getTargetValue() != null ? this.schedule.getTargetValue() : null;
    }

    public String getPayoutValue() {
        return this.schedule.getPayoutValue() != null ? this.schedule.getPayoutValue() : null;
    }

    public String getEarnedValue() {
        return this.schedule.getEarnedValue() != null ? this.schedule.getEarnedValue() : null;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new PerformanceAltDataHolder(parent);
    }

    public void notifyChanged(int row, int pos, boolean isExpand) {
        if(listener != null) {
            // With a null listener this line never runs, so both the flag and the parent stay as
            // they were.
            expanded = isExpand;
            listener.onUpdate(row, pos, isExpand);
        }
    }

    /**
     * Implemented by the parent list; each calling row sets its own expanded flag first, then
     * passes its arguments through unchanged.
     */
    public interface Callback2 {
        /**
         * Called when an item is expanded or collapsed.
         * @param row the row position.
         * @param position the position.
         * @param isExpand expanded.
         */
        void onUpdate(int row, int position, boolean isExpand);
    }

}
