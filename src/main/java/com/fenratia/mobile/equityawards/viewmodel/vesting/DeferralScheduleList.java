/*
 * Takes deferral schedules in its constructor but stores nothing and exposes nothing.
 */
package com.fenratia.mobile.equityawards.viewmodel.vesting;

import com.fenratia.mobile.retail.equityawards.model.schedule.DeferralSchedule;

public class DeferralScheduleList {

    public DeferralScheduleList(DeferralSchedule[] schedules) {
    }
}
